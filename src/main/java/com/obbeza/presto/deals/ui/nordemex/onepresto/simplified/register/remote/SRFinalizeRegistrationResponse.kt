/*
 * Result of finalizing a registration: two required flags, plus a session token and account
 * reference number that default to null.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SRFinalizeRegistrationResponse(
    val validOtp: Boolean,
    val sessionToken: String? = null,
    val accountRefNum: String? = null,
    val walletEnabled: Boolean
)
