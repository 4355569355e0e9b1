package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserCard

/**
 * A (List<UserCard>) -> Unit callback handing the received card list, as is, to the fragment's
 * update-success handler.
 */
private class UserCardsUpdateSuccessListener(
    private val fragment: PaymentDetailsFragment
) : (List<UserCard>) -> Unit {
    override fun invoke(userCards: List<UserCard>) {
        fragment.userCardsUpdateSuccess(userCards)
    }
}
