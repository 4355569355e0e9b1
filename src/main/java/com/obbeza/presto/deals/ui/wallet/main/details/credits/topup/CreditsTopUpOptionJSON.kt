/*
 * Holds one top-up choice: an Int value, two display strings and a recommended flag, JSON-mapped
 * by Moshi.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditsTopUpOptionJSON(
        val value: Int,
        val displayName: String,
        val displayText: String,
        val recommended: Boolean
)
