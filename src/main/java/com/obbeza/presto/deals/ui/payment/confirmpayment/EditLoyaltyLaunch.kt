/*
 * Forwards the given input argument to the fragment's editLoyaltyLaunchTool launch call and
 * returns whatever that call returns.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment

internal fun PaymentDetailsFragment.launchEditLoyalty(launchArg: EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg) =
    editLoyaltyLaunchTool.launch(launchArg)
