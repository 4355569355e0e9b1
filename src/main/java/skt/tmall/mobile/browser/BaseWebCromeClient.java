/*
 * Connects a WebView's page events to native UI: load progress drives an optional ProgressBar,
 * page console output goes to the trace log, and JavaScript alert and confirm calls become native
 * dialogs that report the user's choice back through JsResult. When a page exceeds its database or
 * application-cache quota, the request is handed to a WebStorageSizeManager. That manager is built
 * from the WebView's context on first use and then kept in a field. If the manager answers true,
 * all web storage and geolocation permissions are wiped and its out-of-space notification time is
 * reset.
 */
package skt.tmall.mobile.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import my.lorlelin.app.R;

import skt.tmall.mobile.manager.WebStorageSizeManager;
import skt.tmall.mobile.util.Trace;

/**
 * <pre>
 * 기본 WebChromeClient.
 *  - Javascript alert dialog 재정의
 *  - Progress 표시
 *  - alert, console output
 *
 */
public final class BaseWebCromeClient extends WebChromeClient {

    private final String TAG = "11st-BaseWebCromeClient";

    /**
     * Source of the Context used to build the storage size manager; when null,
     * getWebStorageSizeManager returns null and the quota callbacks only log.
     */
    WebView     mWebView;
    /**
     * May be null, in which case progress updates are ignored.
     */
    ProgressBar mProgressBar;
    /**
     * Created on the first quota callback and reused afterwards; see getWebStorageSizeManager.
     */
    WebStorageSizeManager mWebStorageSizeManager;

    public BaseWebCromeClient(WebView webview, ProgressBar progressBar) {
        this.mWebView = webview;
        mProgressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if(mProgressBar == null)
            return;

        // Progress 0 marks a new load, so the bar is shown from empty; 100 or more hides it and
        // resets it to 0 so the next load does not start from a full bar. For example, 45 only
        // calls setProgress(45) and leaves visibility as it is.
        if (newProgress == 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
        } else if (newProgress >= 100) {
            mProgressBar.setVisibility(View.GONE);
            mProgressBar.setProgress(0);
        } else {
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        Trace.v(TAG, cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
        // Returning true marks the message as handled, so the WebView does not report it again
        // itself.
        return true;
    }


    @Override
    /**
     * Javascript alert 재정의.
     *
     * 1. Dialog Box Style
     *  - Title
     *  - Message
     *  - OK button
     */
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
        alert.setIcon(R.drawable.ic_icon);
        alert.setTitle(R.string.app_name);
        alert.setMessage(message);
        // Every exit path must settle the JsResult, since the page's script waits on it; the
        // cancel listener covers closing the dialog without pressing OK, such as with the back
        // key.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });

        // Showing a dialog from a finishing Activity fails, so it is shown only for a live
        // Activity context; otherwise the alert is cancelled so the page does not wait.
        if (view.getContext() instanceof Activity
                && ((Activity) view.getContext()).isFinishing() == false) {
            alert.show();
        } else {
            result.cancel();
        }

        // True tells the WebView the alert is handled here, so its own default dialog is not
        // shown.
        return true;
    }


    @Override
    /**
     * Javascript confirm 재정의
     *
     * 1. Dialog Box Style
     *  - Title
     *  - Message
     *  - OK / Cancel button
     */
    public final boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
        alert.setIcon(R.drawable.ic_icon);
        alert.setTitle(R.string.app_name);
        alert.setMessage(message);
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        alert.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // For confirm(), confirm makes the script's call return true and cancel makes it
                // return false.
                result.confirm();
            }
        });

        alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        });

        // Same live-Activity check as in onJsAlert; cancelling here makes the script's confirm()
        // return false.
        if (view.getContext() instanceof Activity
                && ((Activity) view.getContext()).isFinishing() == false) {
            alert.show();
        } else {
            result.cancel();
        }

        return true;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        Trace.e(TAG, "onExceededDatabaseQuota url:" + url + " databaseIdentifier:" + databaseIdentifier + " quota:" + quota + " estimatedDatabaseSize:" + estimatedDatabaseSize + " totalQuota:" + totalQuota);

        // The manager decides whether the quota may grow through quotaUpdater; a true result is
        // taken as the signal to clear storage.
        WebStorageSizeManager webStorageSizeManager = getWebStorageSizeManager();

        // 저장소 관리자가 요청하면 web storage 전체를 비운다
        if (webStorageSizeManager != null && webStorageSizeManager.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)) {
            // Clears web storage for every origin, not only the one over quota, along with saved
            // geolocation permissions.
            WebStorage.getInstance().deleteAllData();
            GeolocationPermissions.getInstance().clearAll();
            WebStorageSizeManager.resetLastOutOfSpaceNotificationTime();
        }
    }

    @Override
    public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        Trace.e(TAG, "onReachedMaxAppCacheSize requiredStorage:" + requiredStorage + " quota:" + quota);

        // Same hand-off as the database quota case, applied to the application cache.
        WebStorageSizeManager webStorageSizeManager = getWebStorageSizeManager();

        // 저장소 관리자가 요청하면 web storage 전체를 비운다
        if (webStorageSizeManager != null && webStorageSizeManager.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)) {
            WebStorage.getInstance().deleteAllData();
            GeolocationPermissions.getInstance().clearAll();
            WebStorageSizeManager.resetLastOutOfSpaceNotificationTime();
        }
    }

    private WebStorageSizeManager getWebStorageSizeManager() {
        // Built only once and only when a WebView exists; both the disk statistics and the app
        // cache information read the app's cache directory path.
        if (mWebStorageSizeManager == null && mWebView != null) {
            Context context = mWebView.getContext();
            String appCacheDir = context.getCacheDir().getAbsolutePath();

            mWebStorageSizeManager = new WebStorageSizeManager(
                    context,
                    new WebStorageSizeManager.StatFsDiskInfo(appCacheDir),
                    new WebStorageSizeManager.WebKitAppCacheInfo(appCacheDir));
        }

        return mWebStorageSizeManager;
    }
}
