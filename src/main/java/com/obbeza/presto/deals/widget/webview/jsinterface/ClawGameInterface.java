/*
 * Exposes six methods to page JavaScript, each passing its call straight to the Callback given at
 * construction, while the static templates are JavaScript snippets for answering the page. WebView
 * runs these methods on its bridge thread, not the main thread.
 */
package com.obbeza.presto.deals.widget.webview.jsinterface;

import android.webkit.JavascriptInterface;

public class ClawGameInterface {

  private final Callback callback;

  /**
   * The %s slot sits inside single quotes, so the value given to String.format reaches the page
   * function as one string argument.
   */
  public static final String CALLBACK_GET_PLAYER_INFO = "callbackGetPlayerInfo('%s')";
  public static final String CALLBACK_REFRESH_COIN_BALANCE = "callbackRefreshCoinBalance('%s')";

  public ClawGameInterface(final Callback clawGameMainActivity) {
    this.callback = clawGameMainActivity;
  }

  @JavascriptInterface
  public void displayError(final String errMessage) {
    callback.displayError(errMessage);
  }

  @JavascriptInterface
  public void displayLoginScreen() {
    callback.displayLoginScreen();
  }

  @JavascriptInterface
  public void displayMyPrizesScreen() {
    callback.displayMyPrizesScreen();
  }

  @JavascriptInterface
  public void enterGame() {
    callback.enterGame();
  }

  @JavascriptInterface
  public void startGame() {
    callback.startGame();
  }

  @JavascriptInterface
  public void startReloadFlow() {
    callback.startReloadFlow();
  }

  public interface Callback {
    void displayError(final String errMessage);

    void displayLoginScreen();

    void displayMyPrizesScreen();

    void enterGame();

    void startGame();

    void startReloadFlow();
  }
}
