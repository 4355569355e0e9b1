/*
 * Replaces a view's top padding with a dimension resource converted to whole pixels, keeping left,
 * right and bottom padding unchanged.
 */
package com.obbeza.presto.deals.utils

import android.content.Context
import android.view.View

object ViewPaddingHelper {

    @JvmStatic
    fun updateTopPadding(context: Context, view: View, dimenRes: Int) {
        val topPadding = context.resources.getDimensionPixelSize(dimenRes)
        view.setPadding(
            view.paddingLeft,
            topPadding,
            view.paddingRight,
            view.paddingBottom
        )
    }
}
