/*
 * Checked Exception subclass carrying only a caller-supplied message, with no added state.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment.exception

class AllNonLoyaltyPaymentMethodsUnavailableException(message: String) : Exception(message)
