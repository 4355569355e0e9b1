/*
 * Holds an error code and message, defaulting to -1 and an empty string.
 */
package com.obbeza.presto.deals.bean.exception

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonNetworkError(
    val errorCode: Int = -1,
    val errorMessage: String? = ""
)
