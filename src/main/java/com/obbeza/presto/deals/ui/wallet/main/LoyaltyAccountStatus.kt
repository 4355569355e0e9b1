/*
 * Lists the account states a wallet method can have, each paired with the string that
 * resolve(name) matches exactly.
 */
package com.obbeza.presto.deals.ui.wallet.main

enum class LoyaltyAccountStatus(val value: String) {
    UNLINKED("Unlinked"),
    NORMAL_PRINCIPAL("NormalPrincipal"),
    NORMAL_PRINCIPAL_PIN_REQUIRED("NormalPrincipalPINRequired"),
    NORMAL_PRINCIPAL_OTP_REQUIRED("NormalPrincipalOTPRequired"),
    NORMAL_SUPPLEMENTARY("NormalSupplementary"),
    MISSING_POINTS("MissingPoints");

    companion object {
        private val ARR by lazy { values() }

        /**
         * Both lookups scan the cached array and return null for null or unmatched input instead
         * of throwing.
         */
        @JvmStatic
        fun resolve(name: String?) = ARR.find { it.value == name }

        @JvmStatic
        fun resolve(ordinal: Int?) = ARR.find { it.ordinal == ordinal }
    }
}
