/*
 * Runs a search screen that first requests search info from a URL read from a cache, then builds
 * one popular-keywords page per merchant in a tabbed pager. The selected page decides which
 * merchant's autocomplete endpoint is queried as the user types. Suggestions arrive through a
 * view-model state and fill the recycler list. Every way of picking a query ends in
 * launchSearchResultsActivity: the search key on the keyboard, a tapped suggestion, a recent
 * search, or a keyword sent back by a child page. That method logs the query and saves it to
 * recent searches. It opens the results screen only when viewModel.searchInfo is non-null.
 */
package com.obbeza.presto.deals.search.revamp.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.obbeza.presto.deals.search.Common
import com.obbeza.presto.deals.search.recentsearchtool.RecentSearchListTool
import com.obbeza.presto.deals.search.revamp.adapters.SearchKeywordAdapter
import com.obbeza.presto.deals.search.revamp.model.PageContainerModel
import com.obbeza.presto.deals.search.revamp.model.SearchMerchant
import com.obbeza.presto.deals.search.revamp.model.SearchRevampAutoComplete
import com.obbeza.presto.deals.search.revamp.model.SearchRevampInfo
import com.obbeza.presto.deals.search.revamp.searchresults.activity.SearchResultsActivity
import com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ViewHelper
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSearchRevampBinding
import javax.inject.Inject
import app.login.LoginTabsPagerAdapter
import my.lorlelin.app.R
import ui.widget.AppToast
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool

@AndroidEntryPoint
class SearchRevampFragment: Hilt_SearchRevampFragment() {

    private val viewModel: SearchRevampVM by viewModels()
    private lateinit var binding: FragmentSearchRevampBinding
    @Inject lateinit var recentSearchListTool: RecentSearchListTool
    @Inject lateinit var pucToast: AppToast
    @Inject lateinit var progressDialogTool: ProgressDialogTool
    @Inject lateinit var analyticsTool: AnalyticsTool
    /**
     * Null until search info holds merchants, and null whenever the pager index has no matching
     * merchant or endpoint. For example, page 0 with a merchant lacking the endpoint gives null,
     * so getAutoComplete hides the list instead of querying.
     */
    private val autoCompleteUrl: String?
        get() = viewModel.searchInfo?.merchants?.getOrNull(binding.viewPager.currentItem)?.endpoints?.searchProductAutocomplete

    /**
     * The cast holds only after initAutoCompleteAdapter has installed the adapter during initView.
     */
    private fun autoCompleteAdapter(): SearchKeywordAdapter =
        binding.recyclerView.adapter as SearchKeywordAdapter

    private fun initAutoCompleteAdapter(keywords: List<String>) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_item_divider)
            // The divider is added only when the drawable resolves; otherwise the list has no
            // decoration.
            drawable?.apply {
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        .apply {
                            setDrawable(drawable)
                        }
                )
            }
            // The list starts with the given keywords, and tapping one runs a full search with it.
            adapter = SearchKeywordAdapter(keywords) { keyword ->
                launchSearchResultsActivity(keyword)
            }
        }
    }

    private fun autocompleteStateUpdate(resource: ResourceWrapper<SearchRevampAutoComplete>) {
        // On error the toast is shown and the list is left as it was.
        if (resource.isError) {
            pucToast.setTextAndShow(resource.error?.localizedMessage)
            return
        }
        if (resource.isSuccessful) {
            // Success without data changes nothing on screen.
            val value = resource.data ?: return
            binding.recyclerView.visibility = View.VISIBLE
            autoCompleteAdapter().updateList(value.keywords)
        }
    }

    /**
     * Pages are created in merchant order, so pager position i means merchants[i]. autoCompleteUrl
     * and the selectedMerchantIndex passed to the results screen both rely on this.
     */
    private fun initTabsAndViewPager(merchants: List<SearchMerchant>) {
        val popularKeywordFragments = ArrayList<Fragment>().apply {
            merchants.forEach { merchant ->
                add(PopularKeywordsFragment.getInstance(merchant))
            }
        }
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // With zero or one merchant the tab strip is hidden, but the pager still shows its page.
        tabLayout.visibility = if (merchants.size > 1) View.VISIBLE else View.GONE
        val adapter = LoginTabsPagerAdapter(
            requireContext(),
            childFragmentManager,
            lifecycle,
            popularKeywordFragments
        )
        viewPager.adapter = adapter
        TabLayoutMediator(
            tabLayout,
            viewPager,
        ) { tab, position ->
            tab.text = merchants[position]?.merchantName
        }.attach()
    }

    private fun onGetSearchInfoStateUpdate(resource: ResourceWrapper<SearchRevampInfo>) {
        // Any state other than loading dismisses the dialog, including error and success.
        if (resource.isLoading) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (resource.isError) {
            pucToast.setTextAndShow(resource.error?.localizedMessage)
            return
        }

        if (resource.isSuccessful) {
            resource.data?.let { searchInfo ->
                initTabsAndViewPager(searchInfo.merchants)
            }
        }
    }

    /**
     * Example: "a" shows titleText but hides the list. "ab" with an endpoint asks the view model
     * and leaves visibility to autocompleteStateUpdate. Empty text hides the list but does not
     * hide titleText.
     */
    private fun getAutoComplete(charSequence: CharSequence?) {
        charSequence ?: return
        if (charSequence.isNotEmpty()) binding.titleText.visibility = View.VISIBLE
        val url = autoCompleteUrl
        if (charSequence.length >= 2 && url != null) {
            viewModel.autoComplete(query = url, keyword = charSequence.toString())
            return
        }
        binding.recyclerView.visibility = View.GONE
    }

    private fun initView() {
        binding.backImage.setOnClickListener {
            activity?.finish()
        }
        // titleText works as a clear control: it empties the box, which also runs the text watcher
        // and hides the list, then closes the keyboard and hides itself.
        binding.titleText.setOnClickListener {
            binding.searchEditText.setText(null)
            Common.closeKeyboard(binding.searchEditText)
            binding.titleText.visibility = View.GONE
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                getAutoComplete(charSequence)
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    validateAndLaunchSearch()
                }
            }
            // Returning false does not mark the action as consumed, even for the search action.
            return@setOnEditorActionListener false
        }
        // Posting to the root defers focus and the keyboard until the posted task runs, after this
        // setup finishes; this happens only when the box starts blank.
        if (binding.searchEditText.text.isNullOrBlank()) {
            binding.root.post {
                binding.searchEditText.requestFocus()
                Common.openKeyboard(binding.searchEditText)
            }
        }

        // The adapter starts empty so that autocompleteStateUpdate can cast and update it once
        // suggestions arrive.
        initAutoCompleteAdapter(emptyList())
        recentSearchListTool.initShowRecentSearch(
            binding.emptyInclude
        ) { query ->
            launchSearchResultsActivity(query!!)
        }
        // A keyword from newInstance pre-fills the box; the same argument later makes a launched
        // search finish the host activity.
        arguments?.let {
            val keyword = it.getString(ARGS_KEYWORD)
            if (keyword != null) {
                ViewHelper.htmlText(binding.searchEditText, keyword)
            }
        }

        // Child popular-keyword pages report a choice under this request key with
        // SELECTED_KEYWORD; a result without that string is ignored.
        childFragmentManager.setFragmentResultListener(
            REQUEST_POPULAR_KEYWORD_SELECTION,
            this
        ) { _, bundle ->
            val keyword = bundle.getString(SELECTED_KEYWORD) ?: return@setFragmentResultListener
            launchSearchResultsActivity(keyword)
        }
    }

    private fun initViewModelLogic() {
        // Search info is observed with the consuming variant, while autocomplete uses the plain
        // non-null observer.
        viewModel.getSearchInfoState.observeNonNullConsuming(
            viewLifecycleOwner,
            ::onGetSearchInfoStateUpdate
        )
        viewModel.autocompleteState.observeNonNull(
            viewLifecycleOwner,
            ::autocompleteStateUpdate
        )
    }

    /**
     * Analytics and the recent-search list are updated even when searchInfo is null, although no
     * results screen opens in that case.
     */
    private fun launchSearchResultsActivity(query: String) {
        analyticsTool.logEvent(
            eventName = AnalyticsConstants.Events.SEARCH_INITIATED.eventName,
            bundle = bundleOf(
                "category" to AnalyticsConstants.Params.SEARCHBAR.param,
                "label" to query,
                "screenName" to AnalyticsConstants.Params.HOME.param
            )
        )
        recentSearchListTool.updateNewKeywordToPrefAndListAdapterUI(
            requireContext(),
            binding.emptyInclude,
            query
        )
        viewModel.searchInfo?.let { searchInfo ->
            Common.closeKeyboard(binding.searchEditText)
            SearchResultsActivity.start(
                requireContext(),
                PageContainerModel(
                    keyword = query,
                    merchants = searchInfo.merchants,
                    selectedMerchantIndex = binding.viewPager.currentItem
                )
            )
            // When the screen was opened with a preset keyword, the host activity closes after the
            // results screen starts.
            if (arguments?.getString(ARGS_KEYWORD) != null) {
                activity?.finish()
            }
        }
    }

    private fun validateAndLaunchSearch() {
        // Trimming stops whitespace-only input such as "   " from starting a search.
        val query = binding.searchEditText.text.toString().trim()
        if (query.isNotEmpty()) {
            launchSearchResultsActivity(query)
            Common.closeKeyboard(binding.searchEditText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_revamp, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard is closed while the view still exists to target.
        view?.let { Common.closeKeyboard(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        // Focus is dropped on pause before the superclass call.
        binding.searchEditText.clearFocus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the request so its states reach
        // onGetSearchInfoStateUpdate.
        initViewModelLogic()
        initView()
        // The search info URL is read from a cache under the key "searchInfoUrl" and passed to the
        // view model as is.
        val url = AppUtils2.getGeneralStringInfoFromAcache(
            requireContext(),
            "searchInfoUrl"
        )
        viewModel.getSearchInfo(url)
    }

    companion object {
        const val TAG = "SearchRevampFragment"
        const val REQUEST_POPULAR_KEYWORD_SELECTION = "REQUEST_POPULAR_KEYWORD_SELECTION"
        const val ARGS_KEYWORD = "ARGS_KEYWORD"
        const val SELECTED_KEYWORD = "SELECTED_KEYWORD"

        @JvmStatic
        fun newInstance(sampleString: String?): Fragment {
            val fragment = SearchRevampFragment()
            val args = Bundle()
            args.putString(ARGS_KEYWORD, sampleString)
            fragment.arguments = args
            return fragment
        }
    }
}
