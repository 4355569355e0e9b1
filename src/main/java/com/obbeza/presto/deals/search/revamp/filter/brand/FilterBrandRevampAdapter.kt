/*
 * Lists brands with a selection toggle and lets them be narrowed by name. originalList is the full
 * set and filteredList holds the rows on screen; the Filter rebuilds filteredList from
 * originalList by prefix match, and getItemCount and onBindViewHolder read only filteredList. A
 * tap flips isSelected on the shared FilterBrand object, so a choice made while filtered stays set
 * when the query changes and is seen by whoever owns originalList.
 */
package com.obbeza.presto.deals.search.revamp.filter.brand

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterBrandItemBinding
import com.obbeza.presto.deals.search.revamp.model.FilterBrand
import my.lorlelin.app.R
import java.util.Locale

class FilterBrandRevampAdapter(
    val originalList: List<FilterBrand>
) : RecyclerView.Adapter<FilterBrandRevampAdapter.FilterBrandRevampVH>() {
    /**
     * Starts as a copy of originalList, so every brand shows before any query.
     */
    private var filteredList = mutableListOf<FilterBrand>()

    init {
        filteredList.addAll(originalList)
    }

    /**
     * Matches are brand names that start with the query, both lowercased with the default locale,
     * in originalList order; for example, the query "ad" keeps "Advance" but drops "Nomad".
     */
    private fun getQueryItems(query: String): List<FilterBrand> {
        val queryItems = mutableListOf<FilterBrand>()
        originalList.forEach { filterBrandItem ->
            if (filterBrandItem.brandName.lowercase(Locale.getDefault())
                    .startsWith(query.lowercase(Locale.getDefault()))) {
                queryItems.add(filterBrandItem)
            }
        }
        return queryItems
    }

    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The matching brands are returned in the results. publishResults rebuilds
             * filteredList from them and triggers a redraw.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // Queries of zero or one character return the full list, so typing "a" still shows
                // every brand and narrowing starts at the second character.
                val filteredItems = if (TextUtils.isEmpty(charSequence) || charSequence.length <= 1) {
                    originalList
                } else {
                    getQueryItems(query)
                }
                return FilterResults().apply {
                    values = filteredItems
                    count = filteredItems.size
                }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Clearing and then refilling makes the rows exactly the published matches, and
                // notifyDataSetChanged redraws all of them.
                filteredList.clear()
                @Suppress("UNCHECKED_CAST")
                filteredList.addAll(filterResults.values as List<FilterBrand>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    fun getOriginalList() {

    }

    override fun onBindViewHolder(
        holder: FilterBrandRevampVH,
        position: Int
    ) {
        val filterBrandItem = filteredList[position]
        with(holder.binding) {
            brand = filterBrandItem
            root.setOnClickListener {
                // The new state comes from the bound item. The filteredList entry at position is
                // that same object, and the matching originalList entry is found with indexOf;
                // then only this row is rebound.
                val selectStatus = !filterBrandItem.isSelected
                filteredList[position].isSelected = selectStatus
                originalList[originalList.indexOf(filterBrandItem)].isSelected = selectStatus
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
        , viewType: Int): FilterBrandRevampVH {
        val view = DataBindingUtil.inflate<FilterBrandItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_filter_brand_revamp,
            parent, false
        )
        return FilterBrandRevampVH(
            view
        )
    }

    class FilterBrandRevampVH(
        var binding:
        FilterBrandItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
