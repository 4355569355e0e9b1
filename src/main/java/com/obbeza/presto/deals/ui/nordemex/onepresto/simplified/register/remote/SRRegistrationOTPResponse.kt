/*
 * OTP registration response with two optional strings that stay null when absent.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SRRegistrationOTPResponse(
    val idpExists: String? = null,
    val registrationRefNum: String? = null
)
