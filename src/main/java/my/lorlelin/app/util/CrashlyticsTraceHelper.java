package my.lorlelin.app.util;

import com.crashlytics.android.Crashlytics;

import my.lorlelin.app.data.ServerNoticeJSON;

/**
 * Logs through LogHelper and leaves the same line in the Crashlytics log, so a crash report
 * carries the trail that led to it. A message with arguments is a String.format pattern.
 */
public final class CrashlyticsTraceHelper {

    private CrashlyticsTraceHelper() {
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0 || msg == null) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    public static void d(String tag, String msg, Object... args) {
        String line = format(msg, args);
        LogHelper.d(tag, line);
        Crashlytics.log("D/" + tag + ": " + line);
    }

    public static void i(String tag, String msg, Object... args) {
        String line = format(msg, args);
        LogHelper.i(tag, line);
        Crashlytics.log("I/" + tag + ": " + line);
    }

    public static void w(String tag, String msg, Object... args) {
        String line = format(msg, args);
        LogHelper.w(tag, line);
        Crashlytics.log("W/" + tag + ": " + line);
    }

    public static void e(String tag, String msg, Object... args) {
        String line = format(msg, args);
        LogHelper.e(tag, line);
        Crashlytics.log("E/" + tag + ": " + line);
    }

    public static void logException(Throwable throwable) {
        LogHelper.e("CrashlyticsTraceHelper", String.valueOf(throwable), throwable);
        Crashlytics.logException(throwable);
    }

    public static void setKey(String key, String value) {
        Crashlytics.setString(key, value);
    }

    /** The API answered, but not with what the caller could use. */
    public static void apiFailed(String tag, String url, String rawResponse, String errMessage) {
        e(tag, "API failed: url=%s, error=%s, response=%s", url, errMessage, rawResponse);
        logException(new RuntimeException("API failed: " + url + " : " + errMessage));
    }

    /** The API reported the server as under maintenance. */
    public static void apiServerDown(String tag, String url, ServerNoticeJSON serverNoticeJSON) {
        w(tag, "API server down: url=%s, notice=%s", url, serverNoticeJSON);
    }

    /** The request itself failed (network, timeout or HTTP error). */
    public static void apiVolleyError(String tag, String url) {
        e(tag, "API volley error: url=%s", url);
    }
}
