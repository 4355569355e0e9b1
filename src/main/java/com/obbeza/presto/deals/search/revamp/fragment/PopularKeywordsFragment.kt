/*
 * Shows a merchant's top keywords as a vertical list with dividers and reports a tapped keyword to
 * the parent fragment manager. getInstance puts the merchant in the arguments bundle. The list is
 * built in onViewCreated, after onCreateView has set the binding that initAdapter uses. The result
 * goes under the request key "REQUEST_POPULAR_KEYWORD_SELECTION" with the keyword stored at
 * "SELECTED_KEYWORD", so listeners must use those exact strings.
 */
package com.obbeza.presto.deals.search.revamp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PopularKeywordsBinding
import com.obbeza.presto.deals.search.revamp.adapters.SearchKeywordAdapter
import com.obbeza.presto.deals.search.revamp.model.SearchMerchant
import dagger.hilt.android.AndroidEntryPoint
import my.lorlelin.app.R

@AndroidEntryPoint
class PopularKeywordsFragment : Hilt_PopularKeywordsFragment() {

    /**
     * This is set in onCreateView and must be set before init runs.
     */
    private lateinit var binding: PopularKeywordsBinding

    /**
     * The merchant is read from the arguments once, on first access, and is null when no merchant
     * was passed.
     */
    private val merchant: SearchMerchant? by lazy { arguments?.getParcelable(ARGS_MERCHANT) }

    private fun init() {
        // Without a merchant the list gets no adapter and stays empty.
        val merchant = merchant ?: return

        initAdapter(merchant.topKeywords)
    }

    private fun initAdapter(keywords: List<String>) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())

            // Dividers are added only when the drawable resolves; otherwise the list has none.
            ContextCompat.getDrawable(requireContext(), R.drawable.list_item_divider)?.let { drawable ->
                val decor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                decor.setDrawable(drawable)
                addItemDecoration(decor)
            }

            adapter = SearchKeywordAdapter(keywords) { selectedKeyword ->
                val result = bundleOf("SELECTED_KEYWORD" to selectedKeyword)
                // If no listener is registered yet, the fragment manager keeps only the latest
                // result for this key until a listener is added.
                parentFragmentManager.setFragmentResult("REQUEST_POPULAR_KEYWORD_SELECTION", result)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popular_keywords, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    companion object {
        private val TAG = PopularKeywordsFragment::class.java.simpleName

        /**
         * This returns the class's simple name and can serve as a fragment transaction tag.
         */
        fun getTAG() = TAG

        private const val ARGS_MERCHANT = "ARGS_MERCHANT"

        /**
         * This is the only place the merchant argument is set, so instances created another way
         * show no keywords.
         */
        fun getInstance(merchant: SearchMerchant): Fragment {
            val fragment = PopularKeywordsFragment()
            val args = Bundle()
            args.putParcelable(ARGS_MERCHANT, merchant)
            fragment.arguments = args
            return fragment
        }
    }
}
