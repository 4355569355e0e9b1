/*
 * Feeds a RecyclerView with a flat list where each entry carries either a header string or a
 * payment method. getItemViewType turns an entry into a layout resource id, onCreateViewHolder
 * inflates that id and wraps the binding in the matching holder, and onBindViewHolder pushes the
 * entry's non-null part into it. Taps on payment rows go to the delegate passed to the
 * constructor, and ListAdapter uses ItemDiffCallback to work out row changes when a new list is
 * submitted.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingViewHolder
import app.binding.AbstractPaymentMethodBinding as ItemPaymentMethodsBinding
import app.binding.GenericHeaderItemBinding as ItemGenericHeaderBinding
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class PaymentMethodsListAdapter(
    val delegate: OnItemClickListener<UIPaymentMethod>
) :
    ListAdapter<UIFlatPaymentMethodItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly. A
     * header wins when an entry has both parts, and an entry with neither throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item.header != null -> R.layout.item_generic_header
            item.paymentMethodItem != null -> R.layout.item_payment_methods
            else -> throw UndefinedLayoutLogicException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // If the field for the holder's kind is null, the bind is skipped and the holder keeps
        // whatever it showed before.
        when (holder) {
            is HeaderViewHolder -> item.header?.let(holder::bind)
            is PaymentMethodViewHolder -> item.paymentMethodItem?.let(holder::bind)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // Each cast assumes the layout inflated for that view type produces the binding class
        // named here.
        return when (viewType) {
            R.layout.item_generic_header -> HeaderViewHolder(itemBinding as ItemGenericHeaderBinding)
            R.layout.item_payment_methods -> PaymentMethodViewHolder(
                itemBinding as ItemPaymentMethodsBinding, delegate
            )
            else -> throw UndefinedLayoutLogicException()
        }
    }

    class HeaderViewHolder(dataBinding: ItemGenericHeaderBinding) :
        BaseBindingViewHolder(dataBinding) {

        fun bind(text: String) {
            (binding as ItemGenericHeaderBinding).titleText.text = text
        }
    }

    class PaymentMethodViewHolder(
        dataBinding: ItemPaymentMethodsBinding,
        val delegate: OnItemClickListener<UIPaymentMethod>
    ) :
        BaseBindingViewHolder(dataBinding) {

        private fun dispatchItemClick(
            holder: PaymentMethodViewHolder,
            item: UIPaymentMethod,
            view: View
        ) =
            holder.delegate.onItemClick(item)

        fun bind(
            item: UIPaymentMethod
        ) {
            with(binding as ItemPaymentMethodsBinding) {
                model = item
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // now shows rather than the one it was first bound to.
                root.setOnClickListener { view ->
                    dispatchItemClick(
                        this@PaymentMethodViewHolder,
                        item,
                        view
                    )
                }
            }
        }
    }

    class UndefinedLayoutLogicException : IllegalStateException("Logic reached without a matching layout")

    class ItemDiffCallback : DiffUtil.ItemCallback<UIFlatPaymentMethodItem>() {
        /**
         * Identity is the payment method. Two header rows compare null with null, so they count as
         * the same item.
         */
        override fun areItemsTheSame(
            oldItem: UIFlatPaymentMethodItem,
            newItem: UIFlatPaymentMethodItem
        ): Boolean = oldItem.paymentMethodItem?.paymentMethod == newItem.paymentMethodItem?.paymentMethod

        /**
         * Once areItemsTheSame has paired two entries, full equality of the flat entries decides
         * whether the row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: UIFlatPaymentMethodItem,
            newItem: UIFlatPaymentMethodItem
        ): Boolean =
            oldItem == newItem
    }
}
