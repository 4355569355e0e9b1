/*
 * Holds the parsed screen layout, which is the list of layout items under the getRichLayout key.
 */
package com.obbeza.presto.deals.ui.calvovia.widget

import com.obbeza.presto.deals.widget.layoutwidget.remote.LayoutItemJSON
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalvoViaWidgetLayout(
    val `getRichLayout`: List<LayoutItemJSON>
)
