/*
 * Model of a JSON object holding one required success flag.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsStartBonusGameJson(
    val success: Boolean
)
