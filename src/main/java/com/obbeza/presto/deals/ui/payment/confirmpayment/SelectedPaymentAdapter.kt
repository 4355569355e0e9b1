/*
 * A RecyclerView adapter that shows the final list of payment methods on the confirmation screen.
 * Each row binds a UIFinalPaymentListItem (name and formatted amount) straight into the layout's
 * data binding model. Item ids and view types both come from the row position.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import adapter.BindingAdapter
import adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.binding.SelectedPaymentItemBinding
import my.lorlelin.app.R

class SelectedPaymentAdapter : BindingAdapter<UIFinalPaymentListItem, SelectedPaymentItemBinding>(SelectedPaymentDiffCallback()) {

    override fun getLayoutId(): Int {
        return R.layout.item_selected_payment;
    }

    override fun onCreateTypedViewHolder(binding: SelectedPaymentItemBinding): BindingViewHolder<UIFinalPaymentListItem, SelectedPaymentItemBinding> {
        return SelectedPaymentViewHolder(binding)
    }

    private class SelectedPaymentViewHolder(binding: SelectedPaymentItemBinding)
        : BindingViewHolder<UIFinalPaymentListItem, SelectedPaymentItemBinding>(binding) {

        /**
         * The layout reads the name and amount from the model variable, so this view holder sets
         * no views directly.
         */
        override fun bind(item: UIFinalPaymentListItem, position: Int) {
            (binding as SelectedPaymentItemBinding).model = item
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for a row at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private class SelectedPaymentDiffCallback : DiffUtil.ItemCallback<UIFinalPaymentListItem>() {
        /**
         * Items match only when both fields are equal, so any change to the name or the amount is
         * treated as one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: UIFinalPaymentListItem, newItem: UIFinalPaymentListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UIFinalPaymentListItem, newItem: UIFinalPaymentListItem): Boolean {
            return oldItem.paymentMethodName == newItem.paymentMethodName &&
                    oldItem.paymentMethodBalanceDisplay == newItem.paymentMethodBalanceDisplay
        }
    }
}
