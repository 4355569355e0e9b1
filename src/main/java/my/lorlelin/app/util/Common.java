package my.lorlelin.app.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import my.lorlelin.app.Mobile11stApplication;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;

/** Small helpers shared by the tabs, adapters and push code. */
public final class Common {

    private static final String TAG = Common.class.getSimpleName();
    /** Below this battery level a banner download waits for a scheduled task. */
    private static final int BATTERY_OKAY_PERCENT = 15;
    /** Columns of the product grids: one per this many inches of screen width. */
    private static final double INCHES_PER_COLUMN = 1.2;

    private Common() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A tablet-sized screen (large or xlarge), where the home grids show two products a row. */
    public static boolean isLargeLayout(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** How many product columns fit the screen width in the current orientation (at least 2). */
    public static int getNumColumns(Context context) {
        double[] inches = Mobile11stApplication.screenSizeInInches;
        boolean portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        double width = portrait ? Math.min(inches[0], inches[1]) : Math.max(inches[0], inches[1]);
        return Math.max(2, (int) (width / INCHES_PER_COLUMN));
    }

    /**
     * Left and right margins of a grid item so that the outer columns keep outMargin to the screen
     * edge and every gap between two items is outMargin too: each item gives up the same width.
     */
    public static Pair<Double, Double> getLeftRightMarginForGridItem(double outMargin, int spanIndex, int spanCount) {
        if (spanCount <= 1) {
            return new Pair<>(outMargin, outMargin);
        }
        double left = outMargin - spanIndex * outMargin / spanCount;
        double right = (spanIndex + 1) * outMargin / spanCount;
        return new Pair<>(left, right);
    }

    /** A cookie "expires" date: EEE, dd-MMM-yyyy HH:mm:ss GMT. */
    public static String getTimeInWebFormat(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /** An app:// link goes to the scheme manager, any other one opens in the hybrid browser. */
    public static void handleUrl(View sender, String url, Activity activity) {
        if (url == null || url.trim().length() == 0) {
            return;
        }
        if (url.startsWith("app://")) {
            HBSchemeManager.getInstance().openHybridScheme(sender, url, activity);
        } else {
            HBComponentManager.getInstance().loadUrl(url);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Charging, or the battery above BATTERY_OKAY_PERCENT. */
    public static boolean isBatteryOkay(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return true;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level >= 0 && scale > 0 && level * 100 / scale > BATTERY_OKAY_PERCENT;
    }

    /** Whether the system lets this app post notifications. */
    public static boolean isDeviceNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The app's notifications are blocked in the system settings. */
    public static boolean isNotificationTurnedOff() {
        Context context = Mobile11stApplication.getMyAppContext();
        return context != null && !isDeviceNotificationEnabled(context);
    }

    /** Opens the system screen of this app's settings, where notifications are turned on. */
    public static void showAppDeviceSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void registerExactAlarm(Context context, PendingIntent pendingIntent, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    /** Lower-case hex MD5 of the text, or null when the text is null or MD5 is missing. */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            LogHelper.e(TAG, "md5: " + e.getMessage());
            return null;
        }
    }

    /** A product's extras (such as its video) show unless it is marked for adults only ("Y"). */
    public static boolean shouldShowProductMinor(String minorYN) {
        return !"Y".equalsIgnoreCase(minorYN);
    }

    public static boolean shouldShowProductMinor(boolean minorYN) {
        return !minorYN;
    }

    /** Loads the image into the view, showing a tenth-size version first; tied to the fragment's life. */
    public static void loadImageWithThumbnail(Fragment fragment, String url, ImageView imageView) {
        if (fragment == null || fragment.getActivity() == null || imageView == null) {
            return;
        }
        Glide.with(fragment).load(url).thumbnail(0.1f).into(imageView);
    }

    /** Jumps near the top first when far down, then scrolls smoothly, and hides the top button. */
    public static void recyclerViewScrollToTop(View topButton, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null) {
            return;
        }
        int first = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            first = positions.length > 0 ? positions[0] : 0;
        }
        if (first > 10) {
            recyclerView.scrollToPosition(10);
        }
        recyclerView.smoothScrollToPosition(0);
        if (topButton != null) {
            topButton.setVisibility(View.GONE);
        }
    }
}
