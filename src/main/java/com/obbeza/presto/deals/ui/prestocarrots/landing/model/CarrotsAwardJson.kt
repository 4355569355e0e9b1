/*
 * Holds the carrots just awarded and the resulting balance; both fields are required.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsAwardJson(
        val carrotAwarded: Int,
        val carrotBalance: Int
)
