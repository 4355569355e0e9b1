/*
 * Holds the carrot balance, the harvest amount, state and message, the bonus game chance, flags,
 * URL and time, and a list of daily check-ins in the CarrotsDailyCheckInsJson shape.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsLandingInfoJson(
    val carrotBalance: Int,

    val carrotForHarvest: Int,

    val carrotHarvestState: String,

    val carrotHarvestStateMessage: String,

    val consecutiveHarvest: Int,

    val bonusGameChance: Int,

    val carrotGameEligible: Boolean,

    val bonusGameStarted: Boolean,

    val bonusGameUrl: String,

    val playedBonusGameBefore: Boolean,

    val bonusGameTimeInSeconds: Int,

    val dailyCheckIns: List<CarrotsDailyCheckInsJson>
)
