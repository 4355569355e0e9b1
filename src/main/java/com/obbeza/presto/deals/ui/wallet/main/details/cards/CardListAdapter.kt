/*
 * Shows card items in a RecyclerView, each inflated from the item_cards data-binding layout.
 * ListAdapter diffs every submitted list against the current one with CardDiffCallback.
 * CardViewHolder puts the item into the binding's model and sends clicks on the expiry text to the
 * delegate given to the adapter.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import scrollprogress.OnItemClickListener
import app.binding.CardsItemBinding
import base.BaseBindingViewHolder
import my.lorlelin.app.R

class CardListAdapter constructor(
    val setAsPrimaryClickDelegate: OnItemClickListener<UICardsItem?>
) : ListAdapter<UICardsItem, RecyclerView.ViewHolder>(CardDiffCallback()) {

    /**
     * Every holder comes from onCreateViewHolder, so the cast to CardViewHolder holds for all
     * positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CardViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_cards,
            parent,
            false
        ) as CardsItemBinding
        return CardViewHolder(binding, setAsPrimaryClickDelegate)
    }

    override fun submitList(list: List<UICardsItem?>?) {
        // A fresh ArrayList is passed because ListAdapter skips diffing when handed the same list
        // instance it already holds, so a caller that mutates and resubmits one list would
        // otherwise see no update.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class CardViewHolder constructor(
        dataBinding: CardsItemBinding,
        val onSetPrimaryClickDelegate: OnItemClickListener<UICardsItem?>
    ) : BaseBindingViewHolder(dataBinding) {

        fun bind(item: UICardsItem) {
            val itemBinding = (binding as CardsItemBinding)
            itemBinding.model = item
            // Rebinding replaces the listener, so a recycled holder reports the item it now shows
            // rather than an earlier one.
            itemBinding.expiryText.setOnClickListener {
                onSetPrimaryClickDelegate.onItemClick(item)
            }
        }
    }

    class CardDiffCallback : DiffUtil.ItemCallback<UICardsItem>() {
        override fun areItemsTheSame(
            oldItem: UICardsItem,
            newItem: UICardsItem
        ): Boolean {
            // Identity is UICardsItem's equals, so whether an edited card shows as a change or as
            // a removal plus insertion depends on that equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UICardsItem,
            newItem: UICardsItem
        ): Boolean {
            // Reached only for pairs already matched by areItemsTheSame; a difference in any of
            // these six shown fields makes the row rebind.
            return (oldItem.isPrimaryCard == newItem.isPrimaryCard
                    && oldItem.cardBackgroundUrl == newItem.cardBackgroundUrl
                    && oldItem.cardIconUrl == newItem.cardIconUrl
                    && oldItem.cardRefNum == newItem.cardRefNum
                    && oldItem.cardTitle == newItem.cardTitle
                    && oldItem.maskedCardNum == newItem.maskedCardNum)
        }
    }
}
