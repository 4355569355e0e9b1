/*
 * Holds the list of task items read from a JSON object's "tasks" array.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsTaskJson(
    val tasks: List<CarrotsTaskItemJson>
)
