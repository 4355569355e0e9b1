/*
 * Selects one combined payment method: every item in the view model's current list gets its flag
 * set by equality with the chosen one, and that list is returned.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import common.android.arch.resource.ResourceWrapper

internal fun PaymentDetailsViewModel.selectCombinedPaymentMethod(
    state: ResourceWrapper<List<UIPaymentMethod>>?,
    selectedCombinedPaymentMethod: UIPaymentMethod
): List<UIPaymentMethod> {
    // A null state passes; only a loading one throws.
    if (state != null && state.isLoading) throw IllegalStateException("Unable to select combined payment")

    uiCombinedPaymentMethodsListState.postLoading()

    // Only the chosen method stays marked as selected
    return uiCombinedPaymentMethodsListState.value?.data?.let { methods ->
        methods.forEach { it.isSelected = it == selectedCombinedPaymentMethod }
        // Returns the same list mutated in place; with no current data the elvis throws instead.
        methods
    } ?: throw IllegalStateException("Unable to select combined payment")

}
