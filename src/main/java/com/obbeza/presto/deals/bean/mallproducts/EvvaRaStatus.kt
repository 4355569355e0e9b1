/*
 * Status payload whose absent fields default to empty text or zero.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvvaRaStatus(
    val message: String = "",
    val code: Int = 0,
    val error: String = ""
)
