package webview;

/**
 * Told when the user taps the refresh button of the web-view error placeholder
 * (PucWebViewErrorView), so the screen can load the page again.
 */
public interface WebViewErrorListener {

    void onRefreshButtonClick();
}
