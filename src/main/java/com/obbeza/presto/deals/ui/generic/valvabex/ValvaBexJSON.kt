/*
 * Parsed JSON root whose optional cart list defaults to null when absent.
 */
package com.obbeza.presto.deals.ui.generic.valvabex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvaBexJSON (
    val cart: List<ValvaBexItemJSON>? = null
)
