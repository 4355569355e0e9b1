/*
 * Detects whether the installed WebView's major version equals CT_PROBLEM_MAJOR_VERSION and can
 * open that WebView's Play Store page. Both public methods resolve the package through
 * currentWebViewPackage. It uses the public API from Android O, reflection on Lollipop through N,
 * and gives null below Lollipop or when reflection fails.
 */
package my.lorlelin.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

/**
 * WebView builds of major version 53 reject valid certificates once the build is a few weeks old
 * (their certificate transparency data expires), so the shop's https pages fail to load; such a
 * WebView has to be updated from the Play Store.
 */
public final class WebViewVersionChecker {
    private static final String TAG = WebViewVersionChecker.class.getSimpleName();
    private static final int CT_PROBLEM_MAJOR_VERSION = 53;
    /**
     * Used for the store link when the current WebView package cannot be determined.
     */
    private static final String DEFAULT_WEBVIEW_PACKAGE = "com.google.android.webview";

    private WebViewVersionChecker() {
    }

    private static PackageInfo currentWebViewPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Before O there is no public accessor, so the static getLoadedPackageInfo of the
                // hidden WebViewFactory is invoked by reflection; any exception is logged and
                // yields null.
                Class<?> factory = Class.forName("android.webkit.WebViewFactory");
                return (PackageInfo) factory.getMethod("getLoadedPackageInfo").invoke(null);
            } catch (Exception e) {
                LogHelper.d(TAG, "WebView package lookup failed: " + e);
            }
        }
        return null;
    }

    public static boolean currentWebViewHasCTProblem() {
        PackageInfo webView = currentWebViewPackage();
        // An unknown package or version name counts as no problem.
        if (webView == null || webView.versionName == null) {
            return false;
        }
        LogHelper.d(TAG, "WebView " + webView.packageName + " " + webView.versionName);
        // Takes the text before the first dot; e.g. 53.0.2785.124 gives 53 and returns true, while
        // 54.0.1 gives 54 and returns false.
        String major = webView.versionName.split("\\.")[0];
        try {
            // A non-numeric major part returns false instead of throwing.
            return Integer.parseInt(major.trim()) == CT_PROBLEM_MAJOR_VERSION;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void invokePlayStoreToUpdateWebView(Activity activity) {
        PackageInfo webView = currentWebViewPackage();
        // The package actually in use may be something other than the default, so its own store
        // page is opened when it is known.
        String packageName = webView != null ? webView.packageName : DEFAULT_WEBVIEW_PACKAGE;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
