/*
 * Classifies a selected country name as MALAYSIA or OTHER; only the exact, case-sensitive string
 * "Malaysia" gives MALAYSIA.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.validation

enum class CountryValidityRule {

    MALAYSIA,

    OTHER;

    companion object {
        fun countryValidation(selectedCountry: String): CountryValidityRule {
            return when (selectedCountry) {
                "Malaysia" -> CountryValidityRule.MALAYSIA
                else -> CountryValidityRule.OTHER
            }
        }
    }
}
