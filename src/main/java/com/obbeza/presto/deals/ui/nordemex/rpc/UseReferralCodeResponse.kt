/*
 * Result of applying a referral code: a required success flag and an optional message.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UseReferralCodeResponse(
    val success: Boolean,
    val message: String?
)
