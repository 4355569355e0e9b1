/*
 * Shows month options as data-bound rows in a RecyclerView list and reports the tapped row's item
 * to the delegate passed in. Each row gets a MonthViewHolder that shares that delegate. Its bind
 * puts the item on the binding and sets a click listener. DiffCallback decides how a newly
 * submitted list is matched against the previous one.
 */
package com.obbeza.presto.deals.ui.calvovia

import app.binding.MonthSelectionBinding
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener
import adapter.BindingAdapter
import adapter.BindingViewHolder

class MonthSelectionAdapter(val delegate: OnItemClickListener<MonthSelectionItem>):
BindingAdapter<MonthSelectionItem, MonthSelectionBinding>(DiffCallback()) {

    override fun getLayoutId(): Int = R.layout.item_month_selection

     private class MonthViewHolder(binding: MonthSelectionBinding, val delegate: OnItemClickListener<MonthSelectionItem>) :
            BindingViewHolder<MonthSelectionItem, MonthSelectionBinding>(binding) {
        override fun bind(item: MonthSelectionItem, position: Int) {
            binding.model = item
            // The listener is set again on each bind, so a reused row reports the item it was last
            // bound to.
            binding.root.setOnClickListener {
                delegate.onItemClick(item)
            }
        }
    }


    override fun onCreateTypedViewHolder(binding: MonthSelectionBinding): BindingViewHolder<MonthSelectionItem, MonthSelectionBinding> {
        return MonthViewHolder(binding, delegate)
    }

    private class DiffCallback: DiffUtil.ItemCallback<MonthSelectionItem>() {

        override fun areItemsTheSame(
            oldItem: MonthSelectionItem,
            newItem: MonthSelectionItem
        ): Boolean {
            // Data class equality covers text, value and isSelected, so an item whose isSelected
            // flag has changed does not match its old self here.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MonthSelectionItem,
            newItem: MonthSelectionItem
        ): Boolean {
            return oldItem.text == newItem.text &&
                    oldItem.isSelected == newItem.isSelected && oldItem.value == newItem.value
        }

    }
}
