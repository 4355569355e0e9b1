/*
 * Shows filter category rows in a RecyclerView, and ListAdapter diffs list updates with
 * DiffCallback. Each bound row puts its model on the binding, sends taps to the supplied listener
 * with that row, and is indented from the row's indentation value.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryRevampBinding
import com.obbeza.presto.deals.search.Common
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow
import scrollprogress.OnItemClickListener

class CategoryRevampAdapter(private val itemAction: OnItemClickListener<UIFilterCategoryRow>)
    : ListAdapter<UIFilterCategoryRow, CategoryRevampAdapter.CategoryRevampVH>(DiffCallback()) {

    override fun onBindViewHolder(holder: CategoryRevampVH, position: Int) {
        val category = getItem(position)
        holder.binding.apply {
            this.category = category
            // The listener is set again on each bind so that a recycled view reports the row it
            // shows now, not an earlier one.
            categoryLayout.setOnClickListener { itemAction.onItemClick(category) }
            categoryLayout.apply {
                // Indent the row according to its category depth
                val dpPaddingStart = category.indexedIndentation.indentationInDp
                val pxPaddingStart = Common.dpToPx(dpPaddingStart)
                val pxPaddingEnd = Common.dpToPx(4)
                // Top and bottom padding are reset to 0 on every bind.
                setPadding(pxPaddingStart, 0, pxPaddingEnd, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryRevampVH {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = CategoryRevampBinding.inflate(inflater, parent, false)
        return CategoryRevampVH(binding)
    }

    class CategoryRevampVH(val binding: CategoryRevampBinding)
        : RecyclerView.ViewHolder(binding.root)
}
