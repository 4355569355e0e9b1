/*
 * A profile record where every property has a default, so its Moshi adapter accepts JSON that
 * lacks any key.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrestoMallProfile(
    val fullName: String = "",
    val email: String = "",
    val dateOfBirth: Long = 0,
    val gender: String = "",
    val contactNo: String = "",
    val partnerAccountReference: String = ""
)
