/*
 * Fetches the wallet balance and updates the loyalty flags of the given list with it. If no
 * non-loyalty payment method data is present, it posts true to refreshFinalPaymentListEvent;
 * otherwise it resets the selected non-loyalty method.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.payment.confirmpayment.SelectedLoyaltyAdapter.UISelectedLoyaltyItem

internal suspend fun PaymentDetailsViewModel.reselectLoyaltyWithUpdatedList(updatedList: List<UISelectedLoyaltyItem>) {
    val balance = fetchWalletBalance()
    updateLoyaltyFlags(updatedList, balance)
    val hasPaymentMethod = uiNonLoyaltyPaymentMethodState.value?.data
    if (hasPaymentMethod == null) {
        refreshFinalPaymentListEvent.postValue(true)
    } else {
        resetSelectedNonLoyaltyPaymentMethod()
    }
}
