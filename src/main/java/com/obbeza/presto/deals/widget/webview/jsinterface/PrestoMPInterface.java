/*
 * Exposes five page-callable methods that forward to a Callback; VCMPInterface extends both this
 * class and its Callback. The templates below answer the page through its PMP object.
 */
package com.obbeza.presto.deals.widget.webview.jsinterface;

import android.webkit.JavascriptInterface;

public class PrestoMPInterface {
  private final Callback  callback;

  /*
  Callback for the native library to call JS
  */
  public static final String
      CALLBACK_REFRESH_INFO     = "PMP.callbackRefreshInfo();",
      CALLBACK_PMP_CONSUMER_INFO = "PMP.callbackPMPConsumerInfo('%s');",
      CALLBACK_ERROR             = "PMP.callbackError('%s');";


  public PrestoMPInterface(final Callback callback) {
    this.callback = callback;
  }

  @JavascriptInterface
  public void closeMP() {
    callback.closeMP();
  }

  @JavascriptInterface
  public void getConsumerInfo() {
    callback.getConsumerInfo();
  }

  @JavascriptInterface
  public void startGuestLoginFlow() {
    callback.startGuestLoginFlow();
  }

  @JavascriptInterface
  public void startWalletTopUpFlow() {
    callback.startWalletTopUpFlow();
  }

  /**
   * The array from the page arrives as a String[] and is handed on as the same reference.
   */
  @JavascriptInterface
  public void displayInfo(final String[] info) {
    callback.displayInfo(info);
  }

  public interface Callback {
    void closeMP();

    void getConsumerInfo();

    void startGuestLoginFlow();

    void startWalletTopUpFlow();

    void displayInfo(String[] info);
  }
}
