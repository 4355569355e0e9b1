/*
 * Lists the additional CDD flow variants, which travel between screens as ordinals and are decoded
 * through resolveFromOrdinals.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

enum class CDDFlowType {
    KYC_MALAYSIAN,
    KYC_PASSPORT,
    KYC_REJECTED_CDD_UNVERIFIED,
    PREMIUM_USER,
    REJECTION;

    companion object {
        fun resolveFromOrdinals(value: Int) : CDDFlowType {
            val types = CDDFlowType.values()

            // An ordinal at or beyond the number of constants throws instead of indexing past the
            // array.
            if (value >= CDDFlowType.values().size) {
                throw IllegalStateException("Unknown ordinal for ${CDDFlowType::class.java.canonicalName}")
            }

            return types[value]
        }

    }
}
