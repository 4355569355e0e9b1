/*
 * Parsed cart item holding a required label and url, with a Moshi-generated adapter.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvaBexItemJSON (
    val label: String,
    val url: String
)
