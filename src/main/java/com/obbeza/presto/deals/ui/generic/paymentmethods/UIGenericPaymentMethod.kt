/*
 * Payment method item whose fields default to empty strings and a zero balance, so callers set
 * only what they need.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

data class UIGenericPaymentMethod(
    override val iconUrl: String = "",
    override val displayName: String = "",
    override val groupType: String = "",
    override val paymentMethod: String = "",
    override var paymentMethodBalance: Int= 0,
) : PaymentMethodItem
