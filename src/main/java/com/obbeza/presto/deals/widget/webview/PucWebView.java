/*
 * A WebView that, before Android O, swaps its context for a ContextThemeWrapper holding that
 * context's theme, and that is set up by a separate init call after construction. init stores the
 * WebViewListener, builds the page and chrome clients around it, then sets cache, storage,
 * JavaScript, scrollbar and cookie options. The same listener field later receives scroll changes,
 * so scrolls before init are only logged. onHostDestroy, onHostPause and onHostResume map the
 * host's lifecycle onto destroy and the timer calls.
 */
package com.obbeza.presto.deals.widget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obbeza.presto.deals.utils.Logger;

import android.view.ContextThemeWrapper;

import webclient.PucWebChromeClient;
import webclient.PucWebViewClient;
import webclient.WebViewListener;

public class PucWebView extends WebView {

  private        PucWebViewClient    webViewClient;
  private        PucWebChromeClient webChromeClient;
  private WebViewListener            scrollListener;

  public PucWebView(final Context context) {
    super(wrapContext(context));
  }

  /**
   * Manually passes in a context that has a theme.
   *
   * @param context context to wrap
   * @return wrapped context
   */
  private static Context wrapContext(final Context context) {
    // only on pre-O
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return new ContextThemeWrapper(context, context.getTheme());
    }
    return context;
  }

  private void initChromeClient() {
    webChromeClient = new PucWebChromeClient(scrollListener);
    setWebChromeClient(webChromeClient);
  }

  private void initWebViewClient() {
    webViewClient = new PucWebViewClient(scrollListener);
    setWebViewClient(webViewClient);
  }

  /**
   * The listener is stored first because both client constructors read the field; in the other
   * order they would get the previous value, null on first use. Calling init again replaces both
   * clients with new instances.
   */
  public void init(final Context context, final WebViewListener scrollListener) {
    this.scrollListener = scrollListener;
    initWebViewClient();
    initChromeClient();
    WebSettings webSettings = getSettings();
    // LOAD_CACHE_ELSE_NETWORK serves any cached copy even when it has expired, and uses the
    // network only when nothing is cached.
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSaveFormData(false);
    setVerticalScrollBarEnabled(false);
    setHorizontalScrollBarEnabled(false);
    // 第三方cookie（跨域）domain与启动的地址domain不一致的情况
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
  }

  public void onHostDestroy() {
    destroy();
  }

  /**
   * pauseTimers and resumeTimers act on the JavaScript and layout timers of every WebView in the
   * process, not only this one.
   */
  public void onHostPause() {
    pauseTimers();
  }

  public void onHostResume() {
    resumeTimers();
  }

  @Override
  protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    Logger.info("web scroll", l + "--" + t + "===" + oldl + "--" + oldt);
    if (scrollListener != null) {
      scrollListener.onScroll(l, t);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // A press at or above the top edge (scrollY 0 or less) first moves the content to y = 1;
    // WebView then handles the event as usual and its result is returned.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
      scrollTo(0, 1);
    }
    return super.onTouchEvent(ev);
  }

  public PucWebView(final Context context, final AttributeSet attributeSet) {
    super(wrapContext(context), attributeSet);
  }

  public PucWebView(final Context context, final AttributeSet attributeSet, final int defStyleRes) {
    super(wrapContext(context), attributeSet, defStyleRes);
  }

  public PucWebView(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final boolean privateBrowsing) {
    super(wrapContext(context), attributeSet, defStyleAttr, privateBrowsing);
  }

}
