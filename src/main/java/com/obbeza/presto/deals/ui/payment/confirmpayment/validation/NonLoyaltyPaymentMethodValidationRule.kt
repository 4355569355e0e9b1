/*
 * Picks which kind of payment method to default to from a PaymentInfo's allowedMethod list. Two
 * lazily built name sets drive the choice: the loyalty method names, and a non-card set made of
 * those names plus CashBack and Wallet. defaultPaymentMethodValidation checks its cases in a fixed
 * order and returns the first match, so an earlier allowed method hides any later ones.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment.validation

import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType

enum class NonLoyaltyPaymentMethodValidationRule {
  CREDITS,
  PRESTO_PAY,
  CARD,
  OTHER,
  NONE;

  companion object {

    private val loyaltyMethodNames by lazy { createLoyaltyMethodNames() }
    private val nonCardMethodNames by lazy { createNonCardMethodNames() }

    private fun createNonCardMethodNames() =
        setOf("CashBack", "Wallet") + allLoyaltyMethodNames()

    private fun createLoyaltyMethodNames() = setOf(
        PaymentMethodType.AAB_LOYALTY.value,
        PaymentMethodType.BONUS_LINK.value,
        PaymentMethodType.RISE_LOYALTY.value,
        PaymentMethodType.PLUS_MILES.value,
        PaymentMethodType.VSING_LOYALTY.value,
        PaymentMethodType.KLEAN_LOYALTY.value
    )

    // Card counts only when it is the first remaining method and the user has saved cards.
    private fun PaymentInfo.isCardAvailable(): Boolean {
      // List minus set drops every entry found in the set and keeps the rest in order, so
      // ["Wallet", "Card", "X"] becomes ["Card", "X"]; a null list gives an empty result.
      val allowedNonCardMethods = (allowedMethod ?: emptyList()) - allNonCardMethodNames()
      return allowedNonCardMethods.isNotEmpty() && allowedNonCardMethods[0] == "Card" &&
          !userInfo?.availableCards.isNullOrEmpty()
    }

    private fun PaymentInfo.hasOtherAllowedMethods(): Boolean {
      val allowedNonCardMethods = (allowedMethod ?: emptyList()) - allNonCardMethodNames()
      return allowedNonCardMethods.isNotEmpty()
    }

    private fun PaymentInfo.allowsMethod(methodType: String) =
        allowedMethod?.contains(methodType) ?: false

    private fun PaymentInfo.allowsWallet() = allowsMethod("Wallet")

    private fun allNonCardMethodNames() = nonCardMethodNames

    private fun allLoyaltyMethodNames() = loyaltyMethodNames

    fun defaultPaymentMethodValidation(walletBalance: WalletBalance, paymentInfo: PaymentInfo) =
        when {
          // Order matters: ["Wallet", "Card"] yields PRESTO_PAY even when saved cards exist, and a
          // null allowedMethod falls through every case to NONE.
          paymentInfo.allowsMethod("CashBack") -> CREDITS
          paymentInfo.allowsWallet() -> PRESTO_PAY
          paymentInfo.isCardAvailable() -> CARD
          paymentInfo.hasOtherAllowedMethods() -> OTHER
          else -> NONE
        }
  }
}
