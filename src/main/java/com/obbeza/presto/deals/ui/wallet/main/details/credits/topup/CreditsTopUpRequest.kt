/*
 * Request body holding amount and description, both strings, JSON-mapped by Moshi.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditsTopUpRequest(
        val amount: String,
        val description: String
)
