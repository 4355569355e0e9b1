/*
 * Collects device, OS, app version, screen and locale facts into final public fields that Gson
 * writes under their @SerializedName keys. Each getInstance call builds a new snapshot from the
 * application context, so nothing is cached and later changes appear only in a new instance.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import skt.tmall.mobile.manager.HBConfigManager;

/**
 * The device facts sent with the push key (PushModule: the "extras" parameter, as JSON).
 */
public final class DeviceDetails {
    @SerializedName("manufacturer")
    public final String manufacturer;
    @SerializedName("model")
    public final String model;
    @SerializedName("osVersion")
    public final String osVersion;
    @SerializedName("sdkInt")
    public final int sdkInt;
    @SerializedName("appVersion")
    public final String appVersion;
    @SerializedName("screenWidth")
    public final int screenWidth;
    @SerializedName("screenHeight")
    public final int screenHeight;
    @SerializedName("locale")
    public final String locale;

    /**
     * Every field is read once here and then stays fixed, so a rotation or locale change after
     * construction is not reflected in this object.
     */
    private DeviceDetails(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
        // The version name comes from HBConfigManager, given the same application context that
        // getInstance passes in.
        appVersion = HBConfigManager.getInstance().getVersionName(context);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Locale.toString joins language and country with an underscore, e.g. en_US, or gives just
        // the language when no country is set.
        locale = Locale.getDefault().toString();
    }

    /** The details as they are now (the screen size follows the orientation). */
    public static DeviceDetails getInstance(Context context) {
        // Handing over the application context means the resources and version lookup do not use
        // the calling activity.
        return new DeviceDetails(context.getApplicationContext());
    }
}
