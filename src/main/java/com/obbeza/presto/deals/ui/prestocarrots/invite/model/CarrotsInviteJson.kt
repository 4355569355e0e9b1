/*
 * Holds the invite response: url and referralCode are nullable, while the dates, active flag and
 * usageCount are required by the Moshi adapter.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrotsInviteJson(
    val url: String?,
    val referralCode: String?,
    val startDate: Long,
    val endDate: Long,
    val active: Boolean,
    val usageCount: Int
)
