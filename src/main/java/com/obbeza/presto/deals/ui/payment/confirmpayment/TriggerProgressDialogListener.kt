package com.obbeza.presto.deals.ui.payment.confirmpayment

/**
 * A (Boolean) -> Unit callback whose flag directly sets the fragment's progress visibility.
 */
private class TriggerProgressDialogListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.setProgressVisible(visible)
    }
}
