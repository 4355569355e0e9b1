/*
 * Holds the OTP resend period parsed from the OTP request response.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPRequestResponse(
    val resendPeriod: Int
)
