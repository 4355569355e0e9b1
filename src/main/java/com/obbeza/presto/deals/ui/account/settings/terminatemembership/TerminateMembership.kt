/*
 * Moshi-generated adapter maps the termination response's single status string.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerminateMembership(
    val status: String
)
