/*
 * Asks walletBalanceRepository for its latest value and discards it. Then, only when a loyalty
 * method is given, re-caches it through the PIN or OTP success update, so a null input does
 * nothing further.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod

internal suspend fun PaymentDetailsViewModel.reselectInputLoyaltyAfterBalanceUpdate(inputLoyalty: UserLoyaltyPaymentMethod?) {
    walletBalanceRepository.latest()
    if (inputLoyalty != null) {
        updateCachedUserLoyaltyPaymentMethodOnPinOrOTPEntrySuccessFul(inputLoyalty)
    }
}
