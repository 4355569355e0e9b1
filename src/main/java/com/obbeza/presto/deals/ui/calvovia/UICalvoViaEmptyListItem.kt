/*
 * Holds an image URL, a message and a flag, each defaulted, with a Moshi codegen JSON adapter.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UICalvoViaEmptyListItem(
    val imageUrl: String = "",
    val message: String = "",
    val showHowToGetRich: Boolean = false
)
