/*
 * Drives the recent-search panel by attaching a flexbox layout and a RecentSearchGenericAdapter to
 * the binding's RecyclerView. It loads the saved keywords from preferences and hides the panel
 * when there are none. initShowRecentSearch must run first, because it stores the click delegate
 * and creates the adapter that later updates look up from the binding. Clearing asks for
 * confirmation, removes the saved list and rebuilds the panel.
 */
package com.obbeza.presto.deals.search.recentsearchtool

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.RecentSearchFragmentBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.obbeza.presto.deals.utils.PreferenceUtils
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class RecentSearchListTool {

    /**
     * Row clicks are forwarded through this delegate; it stays null until initShowRecentSearch
     * runs.
     */
    private var delegate: OnItemClickListener<String>? = null

    fun initShowRecentSearch(
        recentSearchFragmentBinding: RecentSearchFragmentBinding,
        delegate: OnItemClickListener<String>
    ) {
        this.delegate = delegate
        initSearchUI(recentSearchFragmentBinding)
    }

    private fun initSearchUI(binding: RecentSearchFragmentBinding) {
        binding.actionButton.setOnClickListener {
            showAlertToClearAll(binding)
        }
        val recyclerView = binding.itemsRecyclerView
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        recyclerView.layoutManager = layoutManager
        val adapter =
            RecentSearchGenericAdapter { keyword -> itemClickHandler(keyword) }
        recyclerView.adapter = adapter
        val context = binding.root.context
        val value = PreferenceUtils.getString(context, "user", "recent_search_list", null)
        // An absent preference gives an empty list, which hides the panel; "a,b" gives [a, b].
        val list = value?.split(",")?.map { it.trim() } ?: mutableListOf()
        updateRecentSearchAdapter(binding, list)
    }

    private fun itemClickHandler(str: String) {
        delegate?.onItemClick(str)
    }

    private fun clearAllSharedPref(binding: RecentSearchFragmentBinding) {
        RecentSearchInputManager.clearAllRecentSearchList(binding.root.context)
        // The rebuild reads the now-removed key, gets an empty list and so hides the panel; it
        // also replaces the adapter and the layout manager.
        initSearchUI(binding)
    }

    private fun showAlertToClearAll(binding: RecentSearchFragmentBinding) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(binding.root.context)
        builder
            .setMessage(R.string.clear_all_recent_prompt)
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                clearAllSharedPref(binding)
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun updateRecentSearchAdapter(
        binding: RecentSearchFragmentBinding,
        list: List<String>
    ) {

        if (list.isNotEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            val adapter = binding.itemsRecyclerView.adapter
            if (adapter is RecentSearchGenericAdapter) {
                adapter.submitList(list)
            }
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }


    fun updateNewKeywordToPrefAndListAdapterUI(
        context: Context,
        recentSearchFragmentBinding: RecentSearchFragmentBinding,
        newKeyword: String
    ) {
        RecentSearchInputManager.updateRecentSearchList(context, newKeyword)
        val adapter = recentSearchFragmentBinding.itemsRecyclerView.adapter
        if (adapter is RecentSearchGenericAdapter) {
            // The shown list is updated in memory instead of being reread from preferences; for
            // example, current [a, b] with new b becomes [b, a, b], and distinct then keeps [b,
            // a].
            val items = adapter.currentList.toMutableList()
            // An empty keyword changes neither the list nor the panel.
            if (newKeyword.isNotEmpty()) {
                items.add(0, newKeyword)
                adapter.submitList(items.distinct())
                recentSearchFragmentBinding.rootLayout.visibility = View.VISIBLE
            }
        }
    }
}
