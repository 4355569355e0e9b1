/*
 * Receives 3DS authorisation results, a mall payment finalize signal and a back-home request from
 * page JavaScript, and forwards each to its Callback.
 */
package com.obbeza.presto.deals.widget.webview.jsinterface;

import android.webkit.JavascriptInterface;

public class WebviewJsInterface {

  private final Callback callback;

  /*
  Callback for the native library to call JS
  */
  public static final String
      CALLBACK_AUTHORISE_3DS_COMPLETE = "window.Authorise3DSInterface.authorise3DSComplete();";

  public WebviewJsInterface(final Callback callback) {
    this.callback = callback;
  }

  /**
   * MD and PaRes are passed through untouched, in that order.
   */
  @JavascriptInterface
  public void authorise3DSComplete(final String MD, final String PaRes) {
    callback.authorise3DSComplete(MD, PaRes);
  }

  @JavascriptInterface
  public void authoriseMallPaymentFinalize() {
    callback.authoriseMallPaymentFinalize();
  }

  @JavascriptInterface
  public void navBackHome() {
    callback.navBackHome();
  }

  public interface Callback {
    void authorise3DSComplete(String MD, String PaRes);

    void authoriseMallPaymentFinalize();

    void navBackHome();
  }
}
