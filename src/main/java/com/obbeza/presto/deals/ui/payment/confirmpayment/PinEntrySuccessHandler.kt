/*
 * Runs after a PIN or OTP entry succeeds. It first updates the view model's cached loyalty method
 * with the output. It then asks the view model whether that loyalty type is usable, passing three
 * dialog callbacks. Only when the type is usable does it prepare edit input and launch the edit
 * tool.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentDetailsFragment.handlePinEntrySuccess(output: UserLoyaltyPaymentMethod) {
    viewModel.updateCachedUserLoyaltyPaymentMethodOnPinOrOTPEntrySuccessFul(output)

    val isUsable = viewModel.isLoyaltyUsableOrFail(
        output.type,
        ::showLoyaltyIsTransactionLimitedDialog,
        ::showTransactionBalanceBelowLoyaltyMinimumDialog,
        ::showLoyaltyHasInsufficientBalanceDialog
    )
    if (!isUsable) return

    val inputArg = viewModel.prepareInputArgForEditingNewLoyalty(
        output.type,
        output
    )

    // The launch switches to the main dispatcher, so callers may run this function from any
    // dispatcher.
    withContext(Dispatchers.Main) {
        editLoyaltyLaunchTool.launch(
            inputArg
        )
    }
}
