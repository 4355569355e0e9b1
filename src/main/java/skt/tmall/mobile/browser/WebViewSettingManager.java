/*
 * Holds shared WebView setup helpers that hide the on-screen zoom buttons and resolve the
 * directories used for WebView databases and cache. The three helpers are static and need no
 * instance; getInstance creates a single object on its first call.
 */
package skt.tmall.mobile.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import my.lorlelin.app.util.LogHelper;

/**
 * <pre>
 *
 * <b>용도</b>
 *  - 공통으로 사용되는 setting 처리
 *
 *
 */
public final class WebViewSettingManager {
    private static WebViewSettingManager instance = null;

    public static WebViewSettingManager getInstance() {
        if (instance == null) {
            instance = new WebViewSettingManager();
        }
        return instance;
    }

    private WebViewSettingManager() {
    }

    /**
     * <pre>
     *
     * <b>용도</b>
     *  - Android Webkit이 제공하는 설정 Menu Layout 삭제 하는 메소드
     *(즉, 돋보기 tool button 삭제)
     *
     * </pre>
     * @param webView
     */
    @SuppressLint("NewApi")
    public static void removeZoomControls(WebView webView) {
        // From Honeycomb on, the zoom buttons can be hidden through settings while pinch zoom
        // keeps working. Older versions need reflection to reach the WebView's
        // ZoomButtonsController and hide its container, and any failure there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        } else {
            try {
                Object[] nullArgs = new Object[0];
                Object zoomButtonsController = webView.getClass().getMethod("getZoomButtonsController").invoke(webView, nullArgs);
                View zoomContainer = ((ZoomButtonsController) zoomButtonsController).getContainer();
                zoomContainer.setVisibility(View.GONE);
            } catch (RuntimeException e) {
                LogHelper.e("11st-WebViewSettingManager","Fail to removeZoomControls, "+ e.getLocalizedMessage());
            } catch (Exception e) {
                LogHelper.e("11st-WebViewSettingManager","Fail to removeZoomControls, "+ e.getLocalizedMessage());
            }
        }
    }

    public static String getDatabasePath(WebView webView) {
        // Goes two levels up from the path of a database named webview, giving the app's data
        // directory; for example, /data/data/<package>/databases/webview becomes
        // /data/data/<package>.
        return webView.getContext().getApplicationContext().getDatabasePath("webview").getParentFile().getParent();
    }

    public static String getAppCachePath(WebView webView) {
        // Stays null, and is returned as null, when no context or cache directory is available.
        String cachePath = null;
        Context context = webView.getContext().getApplicationContext();
        if (context != null && context.getCacheDir() != null) {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
