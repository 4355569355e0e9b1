/*
 * Country dialing entry read from JSON with Moshi, holding a name, a code, an image URL and length
 * bounds.
 */
package com.obbeza.presto.deals.ui.generic.countrycode

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileCountryCodeItem(
    val countryName: String = "",
    val mobileCountryCode: String = "",
    val imageUrl: String = "",
    val minLength: Int = 0,
    val maxLength: Int = 0
) {
    /**
     * Always prefixes "+", so "60" gives "+60" and a stored "+60" would give "++60".
     */
    fun getSignedMobileCountryCode(): String {
        return "+$mobileCountryCode"
    }
}
