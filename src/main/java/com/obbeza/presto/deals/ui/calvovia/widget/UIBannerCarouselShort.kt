/*
 * Holds one short banner carousel entry for the UI, copied field by field from a LayoutItemJSON.
 */
package com.obbeza.presto.deals.ui.calvovia.widget

import com.obbeza.presto.deals.widget.layoutwidget.remote.LayoutItemJSON
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UIBannerCarouselShort(
    val imageUrl: String = "",
    val contentType: String = "",
    val contentUrl: String = "",
    val contentTypeRef: String = "",
    val miniAppTitle: String = "",
) {
    /**
     * miniAppTitle comes from the item's customContentName, while the other fields are copied from
     * properties of the same name.
     */
    constructor(layoutItemJSON: LayoutItemJSON): this (
        imageUrl = layoutItemJSON.imageUrl,
        contentType = layoutItemJSON.contentType,
        contentUrl = layoutItemJSON.contentUrl,
        contentTypeRef = layoutItemJSON.contentTypeRef,
        miniAppTitle = layoutItemJSON.customContentName
    )
}
