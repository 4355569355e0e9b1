/*
 * Moshi-parsed layout item that may nest child items. Missing string fields default to empty and
 * counts to 0, while items has no default and can be null.
 */
package com.obbeza.presto.deals.widget.layoutwidget.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutItemJSON(
    val title: String = "",
    val widgetType: String = "",
    val contentUrl: String = "",
    val contentTypeRef: String = "",
    val apiUrl: String = "",
    val imageUrl: String = "",
    val widgetRefNum: String = "",
    val iconUrl: String = "",
    val contentType: String = "",
    val apiType: String = "",
    val customContentName: String = "",
    val items: List<LayoutItemJSON>?,
    val numItems: Int = 0,
    val numColumns: Int = 0,
)
