/*
 * Lists the payment method types with their string value, display-name resource and loyalty and
 * removable flags, and converts names or ordinals back to types. Name lookup checks the SubWallet
 * prefix first and then looks for an exact match, so every prefixed name collapses to SUB_WALLET.
 */
package com.obbeza.presto.deals.ui.wallet.main.details

import androidx.annotation.StringRes
import my.lorlelin.app.R

enum class PaymentMethodType(
    val value: String,
    @StringRes val displayNameId: Int,
    val isLoyalty: Boolean,
    val isRemovable: Boolean
) {
    PRESTO_PAY("Wallet", R.string.app_presto_pay, false, true),
    CREDITS("Credits", R.string.app_cash_back, false, true),
    CARDS("Cards", R.string.app_debit_credit_card, false, true),
    AAB_LOYALTY("BigLife", R.string.app_aab_loyalty, true, true),
    RISE_LOYALTY("RISE", R.string.app_rise_loyalty, true, false),

    PLUS_MILES("PlusMiles", R.string.app_plus_miles, true, true),
    VSING_LOYALTY("VSing", R.string.app_vsing, true, true),
    KLEAN_LOYALTY("KLEAN", R.string.app_klean, true, true),

    BONUS_LINK("BonusLink", R.string.bonus_link_title, true, true),

    SUB_WALLET("SubWallet", R.string.app_subwallet_prefix, false, true);

    companion object {
        /**
         * values() returns a new array on each call; the lazy cache builds that array once for
         * name lookups.
         */
        private val cachedValues: Array<PaymentMethodType> by lazy { values() }

        private fun String.startsWithSubWallet(): Boolean {
            return this.startsWith(SUB_WALLET.value, true)
        }

        @JvmStatic
        fun resolveFromValue(value: String): PaymentMethodType? {
            // The prefix check ignores case, so "subwallet_abc" and "SUBWALLET" both give
            // SUB_WALLET.
            if (value.startsWithSubWallet()) {
                return SUB_WALLET
            }
            // This match is case-sensitive: "Cards" gives CARDS, but "cards" gives null.
            return cachedValues.firstOrNull { it.value == value }
        }

        @JvmStatic
        fun resolveFromOrdinals(ordinal: Int): PaymentMethodType {
            val types = values()
            // With ten constants, ordinal 9 returns SUB_WALLET, and 10 or above throws
            // IllegalStateException.
            if (ordinal >= types.size) {
                throw IllegalStateException("Unknown ordinal for ${PaymentMethodType::class.java.canonicalName}")
            }
            return types[ordinal]
        }

        fun isSubWalletCarrot(paymentMethodType: String): Boolean {
            // Both sides are lowercased, so "SUBWALLET_carrots" matches, while
            // "Subwallet_CARROTS_2" does not.
            return paymentMethodType.lowercase() == "Subwallet_CARROTS".lowercase()
        }
    }
}
