/*
 * Classifies a possibly null IC number string as EMPTY, INVALID or VALID. Null or empty is checked
 * first, before AppUtils2.isIcNumber decides the format.
 */
package com.obbeza.presto.deals.ui.kyc.flow.kycvalidation

import com.obbeza.presto.deals.utils.AppUtils2

enum class ICNumberOCRValidityRule {

    EMPTY,

    INVALID,

    VALID;

    companion object {
        @JvmStatic
        fun checkICNumberValidity(s: String?): ICNumberOCRValidityRule {
            return if (s.isNullOrEmpty()) {
                EMPTY
            } else {
                return if (AppUtils2.isIcNumber(s)) {
                    VALID
                } else {
                    INVALID
                }
            }
        }
    }

}
