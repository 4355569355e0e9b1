/*
 * Shows UIPaymentMethod rows in a RecyclerView and reports a tapped row to the delegate. Each row
 * inflates item_add_payment_method through data binding, and the holder binds the item as the
 * layout's model. DiffCallback lets ListAdapter work out which rows changed when a new list is
 * submitted.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import scrollprogress.OnItemClickListener
import my.lorlelin.app.R
import app.binding.ItemAddPaymentMethodBinding
import viewholder.BaseBindingViewHolder

class AddPaymentMethodAdapter(val delegate: OnItemClickListener<UIPaymentMethod>) : ListAdapter<UIPaymentMethod, RecyclerView.ViewHolder>(AddPaymentMethodAdapter.DiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever returns
        // PaymentMethodViewHolder.
        val method: UIPaymentMethod = getItem(position)
        (holder as AddPaymentMethodAdapter.PaymentMethodViewHolder).bind(method)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemAddPaymentMethodBinding = DataBindingUtil.inflate<ItemAddPaymentMethodBinding>(layoutInflater, R.layout.item_add_payment_method, parent, false)
        return AddPaymentMethodAdapter.PaymentMethodViewHolder(binding, delegate)
    }

    /**
     * ListAdapter ignores a list that is the same instance it already holds, so copying makes a
     * caller's mutated and resubmitted list still get diffed; null clears all rows.
     */
    override fun submitList(list: List<UIPaymentMethod>?) {
        // Always pass in a new instance of the list instead of the original one.
        super.submitList(if (list == null) null else ArrayList<UIPaymentMethod>(list))
    }

    class DiffCallback : DiffUtil.ItemCallback<UIPaymentMethod>() {
        override fun areItemsTheSame(oldItem: UIPaymentMethod, newItem: UIPaymentMethod): Boolean {
            // Rows with the same type and title count as one item, so differences in other fields
            // show as a change to that row rather than a new row.
            return oldItem.type == newItem.type && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: UIPaymentMethod, newItem: UIPaymentMethod): Boolean {
            return oldItem == newItem
        }
    }

    class PaymentMethodViewHolder(dataBinding: ItemAddPaymentMethodBinding, val delegate: OnItemClickListener<UIPaymentMethod>) : BaseBindingViewHolder<ItemAddPaymentMethodBinding>(dataBinding) {
        fun bind(item: UIPaymentMethod) {
            binding.setModel(item)
            // Set on every bind so a recycled view calls back with the item it now shows, not one
            // it showed before.
            binding.getRoot().setOnClickListener { delegate.onItemClick(item) }
        }
    }
}
