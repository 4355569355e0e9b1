/*
 * A RecyclerView adapter that lists the loyalty programs a user has chosen to redeem at payment
 * confirmation. Each row pairs a program's static data (Info: payment method plus wallet balance)
 * with how much is being redeemed from it (Selected: cents and points). Rows show the wallet's
 * icon, the method title with the redeemed value as currency, and the redeemed points with their
 * unit. A tap on a row passes that row's item to the OnItemClickListener given to the constructor.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import android.view.View
import adapter.BindingAdapter
import adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.binding.PaymentLoyaltySelectedBinding
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class SelectedLoyaltyAdapter(private val itemDelegate: OnItemClickListener<UISelectedLoyaltyItem>) :
        BindingAdapter<SelectedLoyaltyAdapter.UISelectedLoyaltyItem, PaymentLoyaltySelectedBinding>(SelectedLoyaltyDiffCallback()) {

    override fun getLayoutId() = R.layout.item_payment_loyalty_selected

    override fun onCreateTypedViewHolder(binding: PaymentLoyaltySelectedBinding): BindingViewHolder<UISelectedLoyaltyItem, PaymentLoyaltySelectedBinding> {
        return SelectedLoyaltyViewHolder(binding, itemDelegate)
    }

    /**
     * Identity is the Info pair and content is the whole item, so changing only the redemption
     * (say redeemedCents 500 to 800 for the same program) rebinds the existing row instead of
     * replacing it.
     */
    class SelectedLoyaltyDiffCallback : DiffUtil.ItemCallback<UISelectedLoyaltyItem>() {

        override fun areItemsTheSame(oldItem: UISelectedLoyaltyItem, newItem: UISelectedLoyaltyItem): Boolean {
            return oldItem.info == newItem.info
        }

        override fun areContentsTheSame(oldItem: UISelectedLoyaltyItem, newItem: UISelectedLoyaltyItem): Boolean {
            return oldItem == newItem
        }
    }

    class SelectedLoyaltyViewHolder(binding: PaymentLoyaltySelectedBinding,
                                    private val itemDelegate: OnItemClickListener<UISelectedLoyaltyItem>)
        : BindingViewHolder<UISelectedLoyaltyItem, PaymentLoyaltySelectedBinding>(binding) {

        override fun bind(item: UISelectedLoyaltyItem, position: Int) {
            // The listener is reset on every bind so a recycled row reports the item it currently
            // shows, not the one it was first bound to.
            binding.root.setOnClickListener { view -> handleItemClick(this, item, view) }

            val context = binding.root.context
            ImageLoader.load(context, item.info.walletBalanceLoyalty.iconUrl, binding.secondaryImage)

            // The raw redeemedCents value is passed as a Double to AppUtils2 for currency
            // formatting next to the method title.
            binding.secondaryText.text = context
                    .getString(R.string.payment_selected_loyalty_name_and_amount,
                            item.info.userLoyaltyPaymentMethod.title,
                            AppUtils2.getCorrectAmountWithCurrency(context, item.selection.redeemedCents.toDouble()))
            val points = item.selection.redeemedPoints
            // A null unit on the payment method falls back to the literal "Points".
            val pointsUnit = item.info.userLoyaltyPaymentMethod.unit ?: "Points"
            binding.primaryText.text = context
                    .getString(R.string.payment_selected_loyalty_points, points, pointsUnit)
        }

        private fun handleItemClick(holder: SelectedLoyaltyAdapter.SelectedLoyaltyViewHolder,
                                    item: UISelectedLoyaltyItem, view: View) {
            holder.itemDelegate.onItemClick(item)
        }

    }

    data class UISelectedLoyaltyItem(
            val info: Info,
            val selection: Selected
    ) {
        /**
         * Declared in the class body, so it is left out of the data class equals, hashCode and
         * copy, and it is read from info once, when the item is created.
         */
        val loyaltyType = info.userLoyaltyPaymentMethod.type

        data class Info(
                val userLoyaltyPaymentMethod: UserLoyaltyPaymentMethod,
                val walletBalanceLoyalty: WalletBalanceLoyalty
        )

        data class Selected(
                val redeemedCents: Int,
                val redeemedPoints: Int
        )
    }
}
