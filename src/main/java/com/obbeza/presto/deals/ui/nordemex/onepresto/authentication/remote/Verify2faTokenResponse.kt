/*
 * Holds the parsed result of a 2fa token verification: six required Boolean flags and three
 * nullable String values, converted to and from JSON by Moshi.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Verify2faTokenResponse (
    val validOtp: Boolean,
    val validToken: Boolean,
    val sessionToken: String?,
    val accountRefNum: String?,
    val requireResetPassword: Boolean,
    val txnPinCreated: Boolean,
    val walletEnabled: Boolean,
    val completeProfile: Boolean,
    val bioToken: String?
)
