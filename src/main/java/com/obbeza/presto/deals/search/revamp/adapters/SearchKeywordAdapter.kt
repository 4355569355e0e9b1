/*
 * Lists keyword suggestions as text labels and passes the tapped keyword to listener. updateList
 * replaces the whole list and redraws every row without diffing.
 */
package com.obbeza.presto.deals.search.revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.KeywordSearchItemBinding

class SearchKeywordAdapter(
    private var keywords: List<String>,
    private val listener: (String) -> Unit
): RecyclerView.Adapter<SearchKeywordAdapter.SearchKeywordVH>() {

    override fun getItemCount(): Int {
        return keywords.size
    }

    fun updateList(newList: List<String>) {
        // Replaced by reference. An empty list leaves no rows.
        keywords = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchKeywordVH, position: Int) {
        val item = keywords[position]

        holder.binding.apply {
            textLabel = item
            // Each bind sets a fresh listener that captures this row's keyword, so a recycled row
            // never reports its old text.
            labelView.setOnClickListener {
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchKeywordVH {
        val binding = KeywordSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SearchKeywordVH(binding)
    }

    class SearchKeywordVH(val binding: KeywordSearchItemBinding): RecyclerView.ViewHolder(binding.root)

}
