/*
 * Wraps WebViewClient and forwards page start, finish, main-frame errors, SSL errors and URL
 * overrides to an optional WebViewListener. The mainFrameFailed flag is cleared in onPageStarted,
 * set in onReceivedError and read in onPageFinished, so the success value depends on the WebView
 * reporting a page's events in that order.
 */
package webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page events of a PucWebView to its WebViewListener. A page counts as loaded unless
 * its main frame reported an error between start and finish.
 */
public class PucWebViewClient extends WebViewClient {

    /** Lets the listener decide on an SSL error later: proceed or cancel the load. */
    public interface SslErrorCallback {
        void onProceed();

        void onCancel();
    }

    private final WebViewListener listener;
    private boolean mainFrameFailed;

    public PucWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mainFrameFailed = false;
        if (listener != null) listener.start(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) listener.finish(view, url, !mainFrameFailed);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of subresources such as images or scripts neither mark the page failed nor reach
        // the listener.
        if (request.isForMainFrame()) {
            mainFrameFailed = true;
            if (listener != null) listener.onPageError(request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Without a listener the load is cancelled rather than proceeding past the SSL error.
        if (listener == null) {
            handler.cancel();
            return;
        }
        // The callback closes over the handler, so the listener can decide after this method
        // returns, for example after asking the user.
        listener.onReceivedSslError(view, handler, error, new SslErrorCallback() {
            @Override
            public void onProceed() {
                handler.proceed();
            }

            @Override
            public void onCancel() {
                handler.cancel();
            }
        });
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Returning false lets the WebView load the URL itself, which is the outcome whenever no
        // listener is set.
        return listener != null && listener.shouldOverrideUrlLoading(view, uri, uri.toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The older String overload builds the Uri with Uri.parse, so the listener receives the
        // same pair of values as from the request-based overload.
        return listener != null && listener.shouldOverrideUrlLoading(view, Uri.parse(url), url);
    }
}
