/*
 * Model of one task entry, in which expiryDate alone may be absent or null.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsTaskItemJson(
    val taskType: String,
    val taskStatus: String,
    val carrots: Int,
    val taskName: String,
    val message: String,
    val expiryDate: String?,
    val bonusGameChance: Int,
)
