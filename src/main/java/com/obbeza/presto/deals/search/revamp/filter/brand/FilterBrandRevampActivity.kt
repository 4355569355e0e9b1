/*
 * Lets the user tick brands for a search filter and hands the filter back to the caller. The
 * SearchFilterJSON comes from the intent built by getStartIntent, and its brandList is passed as
 * is to FilterBrandRevampAdapter, which flips isSelected on those objects, so the filter returned
 * on Done carries the choices. Text typed in the search box narrows the visible rows through the
 * adapter's Filter. Done finishes with RESULT_OK and the filter, while back and the toolbar arrow
 * finish with RESULT_CANCELED.
 */
package com.obbeza.presto.deals.search.revamp.filter.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.FilterBrandBinding
import com.obbeza.presto.deals.search.LineDividingItemDecoration
import com.obbeza.presto.deals.search.revamp.model.SearchFilterJSON
import dagger.hilt.android.AndroidEntryPoint
import my.lorlelin.app.R

@AndroidEntryPoint
class FilterBrandRevampActivity : Hilt_FilterBrandRevampActivity() {
    /**
     * Read lazily on first use in initAdapter; a missing extra yields a default SearchFilterJSON,
     * so the screen still opens.
     */
    private val searchFilter by lazy {
        intent.getParcelableExtra<SearchFilterJSON>(ARGS_SEARCH_FILTER)
            ?: SearchFilterJSON()
    }
    private lateinit var binding: FilterBrandBinding

    /**
     * The cast holds only after initAdapter has installed the adapter, which initView does before
     * the text watcher is attached.
     */
    private fun getBrandsAdapter(): FilterBrandRevampAdapter {
        return binding.brandList.adapter as FilterBrandRevampAdapter
    }

    private fun init() {
        initView()
    }

    private fun initAdapter() {
        binding.brandList.apply {
            adapter =
                FilterBrandRevampAdapter(searchFilter.brandList)
            addItemDecoration(LineDividingItemDecoration(this@FilterBrandRevampActivity))
        }
    }

    private fun initToolbar() {
        binding.toolbarInclude.apply {
            titleText.text = getString(R.string.brands)
            subtitleText.visibility = View.VISIBLE
            subtitleText.text = getString(R.string.done)
            subtitleText.setOnClickListener {
                onClickDone()
            }
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun initView() {
        initToolbar()
        initAdapter()
        // Only afterTextChanged acts: each edit sends the whole current text to the adapter's
        // Filter, which matches off the main thread and publishes the results on it.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    getBrandsAdapter().getFilter().filter(it.toString())
                }
            }
        })
    }

    private fun onClickDone() {
        setResultAndFinish(RESULT_OK)
    }

    private fun setResultAndFinish(resultCode: Int) {
        val intent = Intent()
        // Only a successful result carries the filter; a cancelled one returns an intent with no
        // extra.
        if (resultCode == RESULT_OK) {
            intent.putExtra(
                ARGS_SEARCH_FILTER,
                searchFilter
            )
        }
        setResult(resultCode, intent)
        finish()
    }

    /**
     * The system back action and the toolbar arrow both end here as a cancel.
     */
    override fun onBackPressed() {
        setResultAndFinish(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before init(), since every init step reaches the views through it.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_filter_brand_revamp)
        init()
    }

    companion object {
        const val ARGS_SEARCH_FILTER = "ARGS_SEARCH_FILTER"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            searchFilter: SearchFilterJSON
        ): Intent {
            val intent = Intent(
                context,
                FilterBrandRevampActivity::class.java
            )
            intent.putExtra(
                ARGS_SEARCH_FILTER,
                searchFilter
            )
            return intent
        }
    }
}
