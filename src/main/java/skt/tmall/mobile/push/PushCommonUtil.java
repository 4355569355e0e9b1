/*
 * Derives and caches a device identifier for the install, and reads the app's version code and
 * name from the package manager. getDeviceId first looks in a private preferences file and
 * computes an ID only when none is stored, then writes it back so later calls return the same
 * value. On API 23 and above the ID is a UUID built from the bytes of ANDROID_ID and of build
 * fields. Below that it uses the IMEI, falling back to getUniqueID's MD5 digest of several device
 * values.
 */
package skt.tmall.mobile.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.util.Trace;

/**
 * PushCommonUtil
 * DeviceId, VersionCode 추출시 사용하는 유틸 클래스
 */

public final class PushCommonUtil {

    private static final String TAG = PushCommonUtil.class.getSimpleName();

    /**
     * DeviceId 값 추출
     *
     * @param context
     * @return
     */
    public static String getDeviceId(final Context context) {

        // Stays null when context is null, and that null is what the caller receives.
        String deviceID = null;

        if(context != null) {

            // The ID is cached under key deviceId in a private preferences file of the same name;
            // once stored it is returned unchanged, so the branches below run only when nothing is
            // cached yet.
            SharedPreferences pref = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
            deviceID = pref.getString("deviceId", null);

            if (deviceID == null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    final String tmpId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // An empty ANDROID_ID is replaced by a random UUID, which stays stable only
                    // because the result is cached below.
                    deviceID = TextUtils.isEmpty(tmpId) ? UUID.randomUUID().toString() : tmpId;
                    // getLong reads the first eight bytes, big-endian, as the UUID's high half.
                    // The eight-character suffix guarantees at least eight bytes, so it cannot
                    // underflow. For an ID of eight or more characters the suffix has no effect; a
                    // 16-hex-digit ANDROID_ID contributes only its first eight characters.
                    long a = ByteBuffer.wrap((deviceID + "11street").getBytes()).getLong();
                    // Concatenates whichever of serial, model and manufacturer are non-null; the
                    // same suffix keeps even an empty string long enough to give eight bytes for
                    // the low half.
                    String tmpId2 = "";
                    if (android.os.Build.SERIAL != null)
                        tmpId2 += android.os.Build.SERIAL;
                    if (android.os.Build.MODEL != null)
                        tmpId2 += android.os.Build.MODEL;
                    if (android.os.Build.MANUFACTURER != null)
                        tmpId2 += android.os.Build.MANUFACTURER;
                    long b = ByteBuffer.wrap((tmpId2 + "11street").getBytes()).getLong();
                    // UUID.toString gives the 36-character hyphenated form of the two halves.
                    deviceID = new UUID(a, b).toString();
                } else {
                    TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telManager != null) {
                        deviceID = telManager.getDeviceId(); // IMEI
                    }
                    if (deviceID == null || deviceID.trim().replace("0", "").length() <= 0) { // IMEI 값이 없으면. 혹시 0으로만 있어도...
                        // getUniqueID never returns null: it yields an uppercase hex digest, the
                        // uppercased raw concatenation, or a random UUID.
                        deviceID = getUniqueID(context); // 유니크키를 생성해본다
                    }
                }

                CrashlyticsTraceHelper.d("DEVICEID", deviceID);

                // apply writes in the background; the method returns the local value rather than
                // re-reading the preference.
                pref.edit().putString("deviceId", deviceID).apply();
            }
        }

        return  deviceID;
    }

    /**
     * 유니크 키 생성
     *
     * @param context
     * @return 유니크키
     */
    private static String getUniqueID(Context context) {
        String uniqueID = "";

        try {
            String tel = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // Fifteen characters: the literal 35 followed by thirteen digits, each the length of
            // one build field modulo 10. For example, a BOARD of length 7 contributes 7 and one of
            // length 12 contributes 2.
            String devIDShort = "35" + (Build.BOARD.length() % 10)
                    + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
                    + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                    + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                    + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                    + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                    + (Build.USER.length() % 10);
            String androidId = android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            String wifiMac = ((WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
                    .getMacAddress();
            // Concatenating a null adds the text null, so a missing IMEI, ANDROID_ID or MAC still
            // leaves a string to digest.
            String sumID = "";
            sumID += tel;
            sumID += devIDShort;
            sumID += androidId;
            sumID += wifiMac;

            MessageDigest md;
            try {
                // MD5 yields 16 bytes, which the loop below turns into 32 hex digits.
                md = MessageDigest.getInstance("MD5");
                md.update(sumID.getBytes(), 0, sumID.length());
                byte[] mb = md.digest();
                for (int i = 0; i < mb.length; i++) {
                    int v = mb[i] & 0xff;
                    // Integer.toHexString drops leading zeros, so values up to 0x0f get a 0
                    // prefix; byte 0x0A becomes 0a instead of a, keeping two digits per byte.
                    if (v <= 0x0f) {
                        uniqueID += "0";
                    }
                    uniqueID += Integer.toHexString(v);
                }
                uniqueID = uniqueID.toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                Trace.e(TAG, "Fail to get message digest." + e.getMessage(), e);
                // Without MD5, the uppercased raw concatenation itself becomes the ID.
                uniqueID = sumID.toUpperCase();
            }
        } catch (RuntimeException e) { // 널포인터 처리
            // Any runtime failure, such as a null service, yields a random ID that the caller caches.
            uniqueID = UUID.randomUUID().toString();
        }

        return uniqueID;
    }

    /**
     * VersionCode 값 추출
     *
     * @param context
     * @return version code
     */
    public static String getVersionCode(Context context) {
        // An empty string is returned when the package lookup fails.
        String verstionCode = "";
        try {
            verstionCode =  String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Trace.e(TAG, "Fail to getVersionCode." + e);
        }

        return verstionCode;
    }

    /**
     * VersionName 값 추출.
     *
     * @param context
     * @return version name
     */
    public static String getVersionName(Context context) {
        String verstionCode = "";
        try {
            verstionCode =  String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Trace.e(TAG, "Fail to getVersionCode." + e);
        }

        return verstionCode;
    }
}
