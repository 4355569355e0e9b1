/*
 * Forwards the given input argument to the fragment's addLoyaltyLaunchTool launch call and returns
 * whatever that call returns.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment

internal fun PaymentDetailsFragment.launchAddLoyalty(launchArg: AddLoyaltyPaymentMethodsBottomSheetFragment.InputArg) =
    addLoyaltyLaunchTool.launch(launchArg)
