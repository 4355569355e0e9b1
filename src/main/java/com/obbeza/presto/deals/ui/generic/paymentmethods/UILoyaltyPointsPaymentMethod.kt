/*
 * Adds loyalty point balances to a generic payment method and exposes it as a PaymentMethodItem by
 * forwarding each item property to the wrapped paymentMethodInfo.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

data class UILoyaltyPointsPaymentMethod(
  val paymentMethodInfo: UIGenericPaymentMethod,
  val totalPaymentBalanceDisplay: String,
  val loyaltyPointBalance: Int,
  val loyaltyPointBalanceDisplay: String
) : PaymentMethodItem {
  override val displayName: String
    get() = paymentMethodInfo.displayName
  override val groupType: String
    get() = paymentMethodInfo.groupType
  override val iconUrl: String
    get() = paymentMethodInfo.iconUrl
  override var paymentMethodBalance: Int
    get() = paymentMethodInfo.paymentMethodBalance
    set(value) {
      // Writes through to the wrapped object, so anyone sharing that instance sees the new
      // balance.
      paymentMethodInfo.paymentMethodBalance = value
    }
  override val paymentMethod: String
    get() = paymentMethodInfo.paymentMethod
}
