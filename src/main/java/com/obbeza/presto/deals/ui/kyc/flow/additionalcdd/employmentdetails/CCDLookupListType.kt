/*
 * Lists the kinds of lookup list and maps an ordinal back to its constant.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails

enum class CCDLookupListType {

    EMPLOYMENT_TYPES,
    BUSINESS_NATURES,
    OCCUPATIONS,
    TRANSACTION_PURPOSES,
    COUNTRIES,
    STATES,
    CITIES;

    companion object {
        fun resolveFromOrdinals(i: Int): CCDLookupListType {
            val values = CCDLookupListType.values()
            // Ordinals 0 to 6 resolve; 7 or more throws IllegalStateException, and a negative
            // index fails at the array access instead.
            if (i >= values.size)
                throw IllegalStateException("Unknown ordinal for ${CCDLookupListType::class.java.canonicalName}")

            return values[i]
        }
    }
}
