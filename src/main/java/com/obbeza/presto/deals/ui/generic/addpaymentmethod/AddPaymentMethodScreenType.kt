/*
 * Names two screen types and maps an integer ordinal back to its constant; an ordinal at or beyond
 * the number of constants throws IllegalStateException.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod

enum class AddPaymentMethodScreenType {
    WALLET_LANDING_SCREEN,
    CREDITS_DETAILS_SCREEN;

    companion object {
        fun resolveFromOrdinals(ordinal: Int): AddPaymentMethodScreenType {
            return if (ordinal < values().size) {
                values()[ordinal]
            } else {
                throw IllegalStateException("Unknown ordinal for ${AddPaymentMethodScreenType::class.java.canonicalName}")
            }
        }
    }

}
