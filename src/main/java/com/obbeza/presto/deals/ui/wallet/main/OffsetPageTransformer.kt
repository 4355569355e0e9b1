/*
 * Shifts each ViewPager2 page sideways in proportion to its position, using the sum of two
 * dimension resources as the pixel distance per page.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.viewpager2.widget.ViewPager2

class OffsetPageTransformer(
    context: Context,
    @DimenRes leftSpaceDimenId: Int,
    @DimenRes rightSpaceDimenId: Int
) : ViewPager2.PageTransformer {

    private val leftOffset = context.resources.getDimension(leftSpaceDimenId).toInt()
    private val rightOffset = context.resources.getDimension(rightSpaceDimenId).toInt()

    // Pulls neighbouring pages inwards so their edges stay visible
    override fun transformPage(page: View, position: Float) {
        val offset = leftOffset + rightOffset
        // With offsets of 20 px and 30 px, a page at position 1 moves to -50 px, a page at -1
        // moves to +50 px, and the current page (0) stays in place.
        page.translationX = -offset * position
    }
}
