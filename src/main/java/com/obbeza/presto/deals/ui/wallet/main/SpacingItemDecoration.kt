/*
 * Gives every RecyclerView item the same horizontal padding on both sides, read once from a
 * dimension resource.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, and toInt drops any fraction.
     */
    private val spacing = context.resources.getDimension(spacingRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both sides are padded, so two neighbouring items sit 2 × spacing apart; top and bottom
        // are left at zero.
        outRect.left = spacing
        outRect.right = spacing
    }
}
