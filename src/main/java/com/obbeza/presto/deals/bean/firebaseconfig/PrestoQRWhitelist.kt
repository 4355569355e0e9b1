/*
 * Describes the QR whitelist: a list of domain entries, each with four non-null strings, read and
 * written by Moshi adapters.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrestoQRWhitelist(
        val whitelistedDomains: List<WhitelistedDomain>
) {
    @JsonClass(generateAdapter = true)
    data class WhitelistedDomain(
            val type: String,
            val domain: String,
            val title: String,
            val miniAppRefNum: String
    )
}
