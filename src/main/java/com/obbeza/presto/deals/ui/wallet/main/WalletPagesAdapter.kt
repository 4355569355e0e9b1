/*
 * Feeds wallet pages to a RecyclerView, such as the one inside ViewPager2. Each page key maps to
 * the layouts for that page, and every page gets its own WalletPageView.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class WalletPagesAdapter(
    private val pages: Map<Int, List<UIWalletLayout>>?,
    private val walletLayoutItemClickListener: WalletPageView.OnWalletMethodItemClickListener
) : RecyclerView.Adapter<WalletPageViewHolder>() {

    /**
     * A null map gives zero pages.
     */
    override fun getItemCount() = pages?.size ?: 0

    override fun onBindViewHolder(holder: WalletPageViewHolder, position: Int) {
        // The map is looked up by adapter position, so keys need to run from 0 to size − 1; a
        // missing key leaves the holder unbound.
        pages?.get(position)?.let { layouts ->
            holder.bind(layouts, walletLayoutItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val pageView = WalletPageView(inflater, parent)
        return WalletPageViewHolder(pageView)
    }
}
