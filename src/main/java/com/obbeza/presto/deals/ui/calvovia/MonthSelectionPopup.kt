/*
 * Builds a focusable popup window sized to its content, showing a vertical list of month options
 * whose rows report taps to the given delegate. The constructor first sets the window's touch,
 * background, size and elevation settings. It then inflates the layout, fills the list once with
 * the given items and installs the inflated root as the content view.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalvoViaSelectionPopupBinding
import ui.decoration.EdgeSpacingItemDecoration
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class MonthSelectionPopup(context: Context, currentList: List<MonthSelectionItem>, delegate: OnItemClickListener<MonthSelectionItem>): PopupWindow(context) {

    init {
        isOutsideTouchable = true
        isFocusable = true
        // A background drawable is set, a transparent one here, so that with outside touch enabled
        // a tap outside the window closes it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = 8F
        setupRecyclerView(context, currentList, delegate)
    }

    private fun setupRecyclerView(ctx: Context, currentList: List<MonthSelectionItem>, delegate: OnItemClickListener<MonthSelectionItem>) {
        val binding = CalvoViaSelectionPopupBinding.inflate(
                LayoutInflater.from(ctx)
        )

        val adapter = MonthSelectionAdapter(delegate = delegate)

        binding.optionsList.run {
            // The list is submitted only once, at construction, and the adapter is kept in a local
            // variable. Nothing in this class calls dismiss when a row is tapped.
            adapter.submitList(currentList)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(
                    EdgeSpacingItemDecoration(
                            ctx,
                            R.dimen.dp_12,
                            R.dimen.dp_6)
            )
        }
        contentView = binding.root
    }

}
