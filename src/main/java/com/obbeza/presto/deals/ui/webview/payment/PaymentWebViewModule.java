package com.obbeza.presto.deals.ui.webview.payment;

/**
 * Declares an empty abstract module class with no bindings or members.
 */
public abstract class PaymentWebViewModule {
}
