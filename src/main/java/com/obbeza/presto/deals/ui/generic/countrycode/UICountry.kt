/*
 * Country with a dial code and number length bounds, passed between screens as a Parcelable, with
 * a Malaysia check and a Malaysia default.
 */
package com.obbeza.presto.deals.ui.generic.countrycode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Country Data class for ui
 */
@Parcelize
data class UICountry(
    val name: String,
    val flagUrl: String,
    val code: String,
    val minLength: Int,
    val maxLength: Int
) : Parcelable {

    /**
     * Drops one leading "+": "+60" becomes "60", and a code without "+" is returned unchanged.
     */
    val unsignedCode: String
        get() {
            return if (code.startsWith("+")) {
                code.substring(1)
            } else {
                code
            }
        }

    /**
     * check the country is Malaysia or not
     */
    fun isMalaysia(): Boolean {
        // Comparing the unsigned form lets both "60" and "+60" count as Malaysia.
        return MALAYSIA_CODE.equals(unsignedCode, ignoreCase = true)
    }

    companion object {
        private const val MALAYSIA_CODE = "60"

        /**
         * default malaysia country
         */
        @JvmStatic
        fun defaultMalaysia(): UICountry {
            // The flag URL is left empty, and numbers must be 8 to 10 digits long.
            return UICountry(
                name = "Malaysia",
                flagUrl = "",
                code = MALAYSIA_CODE,
                minLength = 8,
                maxLength = 10
            )
        }
    }
}
