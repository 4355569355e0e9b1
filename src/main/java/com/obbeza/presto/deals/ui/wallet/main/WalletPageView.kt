/*
 * Inflates one wallet page and fills it with a two-column grid of wallet layouts. bind is called
 * for each page shown. Each call stores the click listener, builds a new WalletLayoutsAdapter
 * whose clicks are forwarded to that listener, and sets up the grid. It then submits the page's
 * items.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemWalletPageLayoutBinding
import kotlin.math.roundToInt
import my.lorlelin.app.R

class WalletPageView(layoutInflater: LayoutInflater, parent: ViewGroup?) {

    val binding: ItemWalletPageLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_wallet_page_layout, parent, false)
    val mContext: Context = binding.root.context

    interface OnWalletMethodItemClickListener {
        fun onWalletMethodItemClick(wallet: UIWalletLayout)
    }

    /**
     * bind must run before any click, because the adapter lambda reads this field when the click
     * happens.
     */
    private lateinit var listener: OnWalletMethodItemClickListener

    fun bind(walletLayoutList: List<UIWalletLayout>, walletLayoutItemClickListener: OnWalletMethodItemClickListener) {
        listener = walletLayoutItemClickListener

        val adapter = WalletLayoutsAdapter(mContext) {
            listener.onWalletMethodItemClick(it)
        }

        val gridLayoutManager = GridLayoutManager(mContext, 2)

        val density = mContext.resources.displayMetrics.density
        // Converts 6 dp to pixels; at density 2.75 this is 16.5, which rounds to 17.
        val spacing = (6 * density).roundToInt()
        val itemDecoration = GridSpacingItemDecoration(2, spacing, true)
        binding.recyclerView.run {
            this.adapter = adapter
            this.layoutManager = gridLayoutManager
            // bind runs again whenever the view is reused, so the guard keeps item decorations
            // from piling up and widening the gaps on each pass.
            if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
        }
        // The list is copied with toMutableList before it is submitted.
        adapter.submitList(walletLayoutList.toMutableList())
    }
}
