/*
 * Wraps WebChromeClient so a page's progress and dialogs reach an optional WebViewListener; every
 * callback checks the listener for null, so a client built with null behaves as the plain
 * WebChromeClient.
 */
package webclient;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the progress and the JavaScript dialogs of a PucWebView to its WebViewListener; a dialog
 * the listener does not take is shown the WebView's own way.
 */
public class PucWebChromeClient extends WebChromeClient {

    private final WebViewListener listener;

    public PucWebChromeClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The default handling runs first, then the listener sees the same 0 to 100 progress
        // value.
        if (listener != null) listener.onProgressChanged(newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The short-circuit order matters: when the listener returns true, super is never called,
        // so the listener owns the JsResult; with a null listener or a false answer the result of
        // super.onJsAlert is returned.
        return (listener != null && listener.onJsAlert(view, url, message, result))
                || super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return (listener != null && listener.onJsConfirm(view, url, message, result))
                || super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        return (listener != null && listener.onJsPrompt(view, url, message, defaultValue, result))
                || super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
