package com.obbeza.presto.deals.ui.generic.paymentmethods

/**
 * Common interface implemented by payment methods.
 */

interface PaymentMethodItem {

    val paymentMethod: String

    val iconUrl: String

    val displayName: String

    val groupType: String

    /**
     * The balance is an int and has a setter, so items can change after creation.
     */
    var paymentMethodBalance: Int


}
