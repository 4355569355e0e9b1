/*
 * Describes one login method entry, and every property has a default, so any key may be missing
 * from the JSON.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginMethodItemResponse(
    val displayText: String = "",
    val id: String = "",
    val visible: Boolean = false,
    val disabled: Boolean = false,
    val showByDefault: Boolean = false,
)
