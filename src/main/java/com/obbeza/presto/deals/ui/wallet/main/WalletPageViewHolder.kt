/*
 * Holds one WalletPageView as a RecyclerView row and passes bind straight to it, so that view's
 * binding root is the holder's item view.
 */
package com.obbeza.presto.deals.ui.wallet.main

import androidx.recyclerview.widget.RecyclerView

class WalletPageViewHolder(private val pageView: WalletPageView) : RecyclerView.ViewHolder(pageView.binding.root) {

    internal fun bind(layoutList: List<UIWalletLayout>, walletLayoutItemClickListener: WalletPageView.OnWalletMethodItemClickListener) {
        pageView.bind(layoutList, walletLayoutItemClickListener)
    }
}
