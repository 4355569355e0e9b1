/*
 * Exposes a static switch for the payment feature that always reports true.
 */
package com.obbeza.presto.deals.ui.webview.payment;

public abstract class PaymentFeatureProvider {

    public static boolean provide(){
        return true;
    }

}
