/*
 * Carries the OTP login reply, whose two nullable fields default to null when absent from the
 * JSON.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SRLoginOTPResponse(
    val idpExists: String? = null,
    val relatedRefNum: String? = null,
)
