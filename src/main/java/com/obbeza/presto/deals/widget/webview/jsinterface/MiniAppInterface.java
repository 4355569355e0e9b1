/*
 * Bridges a mini-app page and native code: each annotated method can be called from page
 * JavaScript and forwards its arguments unchanged to the Callback, and WebView invokes it on its
 * bridge thread rather than the main thread. Results travel the other way through the string
 * templates below, which name functions on page objects and take values in quoted slots.
 */
package com.obbeza.presto.deals.widget.webview.jsinterface;

import android.webkit.JavascriptInterface;

public class MiniAppInterface {

  private final Callback callback;

  /*
  Callback for the native library to call JS
  */
  public static final String
      CALLBACK_USER_TOKEN                        = "PMP.callBackUserToken('%s');",
      CALLBACK_BASIC_PROFILE                     = "PrestoMPInterfaceCallback.getBasicProfile('%s');",
      CALLBACK_PA_GENERATE_USER_TOKEN            = "PrestoAccountVm.callbackGenerateUserToken('%s');",
      CALLBACK_PA_GENERATE_VERIFY_TOKEN          = "PrestoAccountVm.callbackGenerateVerifyToken('%s');",
      CALLBACK_PA_GENERATE_SSO_USER_TOKEN        = "PrestoAccountVm.callbackGenerateSSOUserToken('%s');",
      CALLBACK_PA_GENERATE_USER_TOKEN_FAILED     = "PrestoAccountVm.callbackGenerateUserTokenFailed('%s');",
      CALLBACK_PA_GENERATE_SSO_USER_TOKEN_FAILED = "PrestoAccountVm.callbackGenerateSSOUserTokenFailed('%s');",
      CALLBACK_PICTURE_AIR_DOWNLOAD_IMAGE        = "PictureAirVm.callbackStartDownloadImage('%b', '%s');";

  public MiniAppInterface(final Callback callback) {
    this.callback = callback;
  }

  @JavascriptInterface
  public void getUserToken() {
    callback.getUserToken();
  }

  @JavascriptInterface
  public void generateUserToken() {
    callback.generateUserToken();
  }

  @JavascriptInterface
  public void generateVerifyToken() {
    callback.generateVerifyToken();
  }

  @JavascriptInterface
  public void generateSSOUserToken() {
    callback.generateSSOUserToken();
  }

  @JavascriptInterface
  public void accountBindSuccess() {
  }

  @JavascriptInterface
  public void startDownloadImage(final String data) {
    callback.startDownloadImage(data);
  }

  @JavascriptInterface
  public void navBackHome() {
    callback.navBackHome();
  }

  @JavascriptInterface
  public void launchQRScanner() {
    callback.launchQRScanner();
  }

  /**
   * x and y come from the page and are forwarded as ints, with no scaling here.
   */
  @JavascriptInterface
  public void triggerTouch(final int x, final int y) {
    callback.triggerTouch(x, y);
  }

  @JavascriptInterface
  public void getBasicProfile() {
    callback.getBasicProfile();
  }

  @JavascriptInterface
  public void gameFinish(final String gameCode) {
    callback.gameFinish(gameCode);
  }

  /**
   * Arguments keep their order: the first reaches the callback's eventType parameter and the
   * second its eventData.
   */
  @JavascriptInterface
  public void proxyAnalytics(final String finishText, final String eventTracker) {
    callback.proxyAnalytics(finishText, eventTracker);
  }

  @JavascriptInterface
  public void launchGeneralHelp() {
    callback.launchGeneralHelp();
  }

  @JavascriptInterface
  public void requiresWebViewStyle(final String paymentGroupId, final String paymentId) {
    callback.requiresWebViewStyle(paymentGroupId, paymentId);
  }

  /**
   * The url string is passed as the callback's only argument, which that interface names
   * receiveCode.
   */
  @JavascriptInterface
  public void launchCombinedPayment(final String url) {
    callback.launchCombinedPayment(url);
  }

  public interface Callback {
    void getUserToken();

    void generateUserToken();

    void generateVerifyToken();

    void generateSSOUserToken();

    void accountBindSuccess();

    void startDownloadImage(String data);

    void navBackHome();

    void launchQRScanner();

    void triggerTouch(int x, int y);

    void getBasicProfile();

    void gameFinish(String gameCode);

    void proxyAnalytics(String eventType, String eventData);

    void launchGeneralHelp();

    void requiresWebViewStyle(String paymentGroupId, String paymentId);

    void launchCombinedPayment(String receiveCode);
  }
}
