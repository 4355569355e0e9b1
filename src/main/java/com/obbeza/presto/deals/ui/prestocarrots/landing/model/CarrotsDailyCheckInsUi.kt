/*
 * Display values for one daily check-in: day and carrot text, an enabled flag and an icon number.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsDailyCheckInsUi(
    val day: String,
    val carrots: String,
    val isEnabled: Boolean,
    val icon: Int
)
