package webclient;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * What a page in a PucWebView reports to its screen: PucWebViewClient calls the page events,
 * PucWebChromeClient the progress and JavaScript dialogs, PucWebView the scrolling.
 */
public interface WebViewListener {

    void start(WebView webView, String url);

    /** success is false when the main frame failed to load. */
    void finish(WebView webView, String url, boolean success);

    void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error,
            PucWebViewClient.SslErrorCallback callback);

    /** Returns true when the screen has handled the URL itself. */
    boolean shouldOverrideUrlLoading(WebView webView, Uri uri, String url);

    void onScroll(int left, int top);

    /** Returns true when the screen shows the dialog and confirms the result itself. */
    boolean onJsAlert(WebView webView, String url, String message, JsResult result);

    boolean onJsConfirm(WebView webView, String url, String message, JsResult result);

    boolean onJsPrompt(WebView webView, String url, String message, String defaultValue,
            JsPromptResult result);

    void onProgressChanged(int newProgress);

    void onPageError(String failedUrl);
}
