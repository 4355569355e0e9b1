/*
 * Adds transaction, payment and product calls to the PrestoMPInterface bridge. One Callback object
 * is stored twice, as the base type in the superclass and as the wider type here, so inherited and
 * new bridge methods all reach the same implementation. Replies to the page go through the PMPVC
 * templates, each filling one quoted %s.
 */
package com.obbeza.presto.deals.widget.webview.jsinterface;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class VCMPInterface extends PrestoMPInterface {

  private final Callback vcCallback;

  public static final String CALLBACK_VC_TXN_HISTORY   = "PMPVC.callbackVCTxnHistory('%s');",
                             CALLBACK_VC_TXN_DETAILS   = "PMPVC.callbackVCTxnDetails('%s');",
                             CALLBACK_QUERY_VC_TXN     = "PMPVC.callbackQueryVCTxn('%s');",
                             CALLBACK_PAYMENT          = "PMPVC.callbackPayment('%s');",
                             CALLBACK_VC_PRODUCTS       = "PMPVC.callbackVCProducts('%s');";

  public VCMPInterface(final Callback callback) {
    super(callback);
    this.vcCallback = callback;
  }

  @JavascriptInterface
  public void getVCTransactionHistory(final String txnPayload) {
    // The payload string is parsed with fastjson before forwarding; text that is not valid JSON
    // makes parseObject throw, so the callback is not reached.
    final JSONObject transactionPayload = JSON.parseObject(txnPayload);
    vcCallback.getVCTransactionHistory(transactionPayload);
  }

  @JavascriptInterface
  public void getVCTransactionDetails(final String txnId) {
    vcCallback.getVCTransactionDetails(txnId);
  }

  @JavascriptInterface
  public void queryVCTransaction(final String txnId) {
    vcCallback.queryVCTransaction(txnId);
  }

  /**
   * count arrives as an int and is forwarded with the four strings in the same order.
   */
  @JavascriptInterface
  public void doPayment(final String sku, final String merchantId, final int count, final String remarks, String deviceId) {
    vcCallback.doPayment(sku, merchantId, count, remarks, deviceId);
  }

  @JavascriptInterface
  public void getProducts(final String type) {
    vcCallback.getProducts(type);
  }

  public interface Callback extends PrestoMPInterface.Callback {
    void getVCTransactionHistory(JSONObject payload);

    void getVCTransactionDetails(String txnId);

    void queryVCTransaction(String txnId);

    void doPayment(String sku, String merchantId, int count, String remarks, String deviceId);

    void getProducts(String type);
  }
}
