/*
 * Adapts a list of SortMethod items for a spinner-style widget, showing each item's label both in
 * the closed view and in the drop-down rows. The closed view uses a data-bound layout whose
 * binding is cached on the row view, while drop-down rows are built by ArrayAdapter from the
 * item_sorting resource and then relabeled.
 */
package com.obbeza.presto.deals.search.revamp.filter.sortby

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.binding.SearchSortByBinding
import com.obbeza.presto.deals.search.revamp.model.SortMethod
import my.lorlelin.app.R

/**
 * SearchSortByAdapter
 * Binds {SortMethod} to [SearchSortByBinding]
 */
class SearchSortByAdapter(
        val searchContext: Context,
        val sortMethods: List<SortMethod>
) : ArrayAdapter<SortMethod>(searchContext, R.layout.item_search_sort_by, sortMethods) {

    init {
        // Drop-down rows use this layout, separate from the item_search_sort_by layout passed to
        // the constructor.
        setDropDownViewResource(R.layout.item_sorting)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter inflates or reuses the row and sets its text from the item's toString; the
        // next lines overwrite that text with the label.
        val view = super.getDropDownView(position, convertView, parent)
        // The !! throws if the drop-down layout has no TextView with the id android.R.id.text1.
        val tvListLabel = view.findViewById<TextView>(android.R.id.text1)!!
        tvListLabel.text = sortMethods[position].label
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: SearchSortByBinding

        if (convertView == null) {
            binding = SearchSortByBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            // The binding is kept in the tag so a recycled convertView can reach its views without
            // inflating again.
            binding.root.tag = binding
        } else {
            view = convertView
            // This cast assumes every convertView was created by the branch above.
            binding = view.tag as SearchSortByBinding
        }

        binding.sortLabel.text = sortMethods[position].label
        return view
    }
}
