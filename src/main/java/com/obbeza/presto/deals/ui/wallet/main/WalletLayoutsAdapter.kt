/*
 * Shows UIWalletLayout items in a RecyclerView with a single data-bound row layout, letting
 * ListAdapter and DiffUtil work out row updates. onCreateViewHolder inflates the row for the only
 * view type that getItemViewType returns. onBindViewHolder hands each item to its holder, which
 * sets the binding model and forwards row clicks to the delegate. submitList copies the incoming
 * list before ListAdapter diffs it.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import base.BaseBindingViewHolder
import app.binding.ItemWalletLayoutBinding
import scrollprogress.OnItemClickListener

import my.lorlelin.app.R

class WalletLayoutsAdapter(
    val context: Context,
    val delegate: OnItemClickListener<UIWalletLayout>
) : ListAdapter<UIWalletLayout, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {
    /**
     * The view type is the layout resource id itself, so any other value throws
     * UndefinedLayoutLogicException.
     */
    @Suppress("USELESS_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.item_wallet_layout -> WalletLayoutViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    viewType,
                    parent,
                    false
                ) as ItemWalletLayoutBinding,
                delegate
            )
            else -> throw UndefinedLayoutLogicException()
        }


    class WalletLayoutViewHolder(
        dataBinding: ItemWalletLayoutBinding,
        val delegate: OnItemClickListener<UIWalletLayout>
    ) : BaseBindingViewHolder(dataBinding) {

        /**
         * Each bind replaces the click listener, so a recycled row reports the item it now shows.
         */
        fun bind(item: UIWalletLayout) {
            with(binding as ItemWalletLayoutBinding) {
                itemModel = item
                root.setOnClickListener {
                    delegate.onItemClick(
                        item
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = R.layout.item_wallet_layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is WalletLayoutViewHolder -> holder.bind(item)
        }
    }

    class UndefinedLayoutLogicException : IllegalStateException(
        "Logic reached without a matching layout"
    )

    /**
     * A fresh ArrayList gives ListAdapter a different reference, so resubmitting the same list
     * after changing it is still diffed rather than skipped.
     */
    override fun submitList(list: MutableList<UIWalletLayout>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    /**
     * Identity and content both use data class equality, so any changed field is treated as a
     * removed item plus an inserted one rather than an in-place change.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<UIWalletLayout>() {
        override fun areContentsTheSame(
            oldItem: UIWalletLayout,
            newItem: UIWalletLayout
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: UIWalletLayout, newItem: UIWalletLayout) =
            oldItem == newItem
    }
}
