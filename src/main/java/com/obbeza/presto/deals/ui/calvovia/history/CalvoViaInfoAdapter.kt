/*
 * Feeds a list of UICalvoViaInfoItem rows into a RecyclerView through BindingAdapter, inflating
 * item_calvovia_info for each row. DiffCallback decides which rows changed, and each ViewHolder
 * puts its item on the binding as model and sends row taps to the delegate given at construction.
 */
package com.obbeza.presto.deals.ui.calvovia.history

import adapter.BindingAdapter
import adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import app.binding.CalvoViaInfoItemBinding
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class CalvoViaInfoAdapter() : BindingAdapter<UICalvoViaInfoItem, CalvoViaInfoItemBinding>(DiffCallback()) {

    /**
     * Read by onCreateTypedViewHolder, so the adapter must be built with the delegate constructor;
     * the no-argument one leaves it unset.
     */
    private lateinit var delegate: OnItemClickListener<UICalvoViaInfoItem>

    constructor(delegate: OnItemClickListener<UICalvoViaInfoItem>) : this() {
        setHasStableIds(true)
        this.delegate = delegate
    }

    /**
     * Stable ids are just row positions, so row 3 keeps id 3 whichever item sits there.
     */
    override fun getItemId(position: Int) = position.toLong()

    // Every position gets its own view type
    override fun getItemViewType(position: Int) = position

    override fun getLayoutId(): Int {
        return R.layout.item_calvovia_info
    }

    override fun onCreateTypedViewHolder(binding: CalvoViaInfoItemBinding): BindingViewHolder<UICalvoViaInfoItem, CalvoViaInfoItemBinding> {
        return ViewHolder(
            binding, delegate
        )
    }

    private class DiffCallback : DiffUtil.ItemCallback<UICalvoViaInfoItem>() {
        /**
         * Rows count as the same item only when the whole objects are equal.
         */
        override fun areItemsTheSame(oldItem: UICalvoViaInfoItem, newItem: UICalvoViaInfoItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UICalvoViaInfoItem,
            newItem: UICalvoViaInfoItem
        ): Boolean {
            // Once two rows match, only these five fields decide whether the row is rebound;
            // changes elsewhere are not redrawn.
            return oldItem.ticketTypeIconUrl == newItem.ticketTypeIconUrl &&
                    oldItem.ticketNumber == newItem.ticketNumber &&
                    oldItem.dateTime == newItem.dateTime &&
                    oldItem.ticketStatus == newItem.ticketStatus &&
                    oldItem.ticketClaimStatus == newItem.ticketClaimStatus
        }
    }

    private class ViewHolder(
        binding: CalvoViaInfoItemBinding,
        val delegate: OnItemClickListener<UICalvoViaInfoItem>
    ) : BindingViewHolder<UICalvoViaInfoItem, CalvoViaInfoItemBinding>(binding) {

        /**
         * The listener is set again on every bind, so a tap reports the item the holder shows now,
         * not one it showed before.
         */
        override fun bind(item: UICalvoViaInfoItem, position: Int) {
            binding.model = item
            binding.root.setOnClickListener { delegate.onItemClick(item) }
        }
    }
}
