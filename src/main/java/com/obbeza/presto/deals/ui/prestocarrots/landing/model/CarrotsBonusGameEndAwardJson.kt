/*
 * Holds the type and score reported when a bonus game ends.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsBonusGameEndAwardJson(
        val type: String,
        val score: Int)
