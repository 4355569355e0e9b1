/*
 * Lets RecyclerView's DiffUtil treat two category rows as the same item, with the same contents,
 * only when they are equal as whole values.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import androidx.recyclerview.widget.DiffUtil

import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow

class DiffCallback : DiffUtil.ItemCallback<UIFilterCategoryRow>() {
  override fun areContentsTheSame(oldItem: UIFilterCategoryRow, newItem: UIFilterCategoryRow): Boolean = oldItem == newItem
  override fun areItemsTheSame(oldItem: UIFilterCategoryRow, newItem: UIFilterCategoryRow): Boolean = oldItem == newItem
}
