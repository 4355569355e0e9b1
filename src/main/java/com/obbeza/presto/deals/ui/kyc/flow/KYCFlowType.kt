package com.obbeza.presto.deals.ui.kyc.flow

enum class KYCFlowType(val value: String) {
    MALAYSIAN_IC("IdentityCard"), PASSPORT("Passport");

    companion object {
        // Values array is created once and reused for lookups.
        private val cachedValues: Array<KYCFlowType> by lazy { values() }

        @JvmStatic
        fun resolveFromValue(value: String?): KYCFlowType? {
            return cachedValues.find { it.value == value }
        }
    }
}
