/*
 * Shows recent search keywords in a RecyclerView and diffs each submitted list with DiffCallback.
 * Each row is inflated from its binding, and its text is set through ViewHelper.htmlText. A click
 * on a row passes that row's keyword to the delegate given to the adapter.
 */
package com.obbeza.presto.deals.search.recentsearchtool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentSearchItemContainerBinding
import com.obbeza.presto.deals.utils.ViewHelper
import scrollprogress.OnItemClickListener

class RecentSearchGenericAdapter(
    val delegate: OnItemClickListener<String>
) : ListAdapter<String, RecentSearchGenericAdapter.ViewHolder>(DiffCallback()) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecentSearchItemContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, delegate)
    }

    class ViewHolder(
        val binding: RecentSearchItemContainerBinding,
        private val delegate: OnItemClickListener<String>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(keyword: String) {
            ViewHelper.htmlText(binding.searchText, keyword)
            // The listener is replaced on every bind, so a recycled row reports its current
            // keyword rather than the one it first showed.
            binding.root.setOnClickListener {
                delegate.onItemClick(keyword)
            }
            binding.executePendingBindings()
        }
    }


}
