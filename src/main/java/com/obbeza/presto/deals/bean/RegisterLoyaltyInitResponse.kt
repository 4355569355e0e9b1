/*
 * Moshi-parsed response whose three properties fall back to empty strings or false when missing.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterLoyaltyInitResponse(
		val customContentName: String = "",
		val redirectUrl: String = "",
		val redirectExternal: Boolean = false
)
