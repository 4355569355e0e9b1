/*
 * Pairs a check-in day number with the carrots for that day.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsDailyCheckInsJson(
        val day: Int,
        val carrots: Int)
