/*
 * Carries an Int amount and a String paymentRefNum, mapped to JSON by Moshi.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditsInitializeTopUpResponse(
        val amount: Int,
        val paymentRefNum: String
)
