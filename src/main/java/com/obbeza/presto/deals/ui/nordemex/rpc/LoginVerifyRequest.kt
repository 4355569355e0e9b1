/*
 * Holds the login verification fields, all optional and null by default, which the generated Moshi
 * adapter converts to and from JSON.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginVerifyRequest (
    var mobileCountryCode: String? = null,
    var mobileNum: String? = null,
    var otpValue: String? = null,
    var email: String? = null,
    var password: String? = null,
    var loginMethod: String? = null
)
