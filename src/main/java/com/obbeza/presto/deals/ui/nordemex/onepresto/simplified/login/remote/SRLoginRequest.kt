/*
 * Login request body: loginMethod and password are required, while the email and mobile fields
 * default to null.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SRLoginRequest(
    val loginMethod: String,
    val email: String? = null,
    val mobileCountryCode: String? = null,
    val mobileNum: String? = null,
    val password: String
)
