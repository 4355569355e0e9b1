/*
 * Shows search results as one product-listing page per merchant in the parcelled
 * PageContainerModel, in a ViewPager2 whose tabs carry merchant names. onCreate sets the binding,
 * then init fills the keyword text, wires clicks and builds the pages. Each page and its
 * LiveDataBus subscription share the merchant's index, so a UITabTitle delivered for an index
 * renames that tab. Page changes write the index back into selectedMerchantIndex.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivitySearchResultsBinding
import app.livedata.LiveDataBus
import app.login.LoginTabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity
import com.obbeza.presto.deals.search.revamp.model.PageContainerModel
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.UITabTitle
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment
import com.obbeza.presto.deals.utils.ViewHelper
import dagger.hilt.android.AndroidEntryPoint
import my.lorlelin.app.R

@AndroidEntryPoint
class SearchResultsActivity : Hilt_SearchResultsActivity() {

    companion object {
        private const val ARGS_PAGE_MODEL = "ARGS_PAGE_MODEL"

        @JvmStatic
        fun start(context: Context, pageContainerModel: PageContainerModel) {
            val intent = Intent(context, SearchResultsActivity::class.java)
            intent.putExtra(ARGS_PAGE_MODEL, pageContainerModel)
            context.startActivity(intent)
        }
    }

    private val pageContainerModel by lazy {
        // Read lazily on first use in init; the !! throws if the activity was started without this
        // extra.
        intent.getParcelableExtra<PageContainerModel>(ARGS_PAGE_MODEL)!!
    }


    private lateinit var binding: ActivitySearchResultsBinding

    private fun init() {
        ViewHelper.htmlText(binding.emptyText, pageContainerModel.keyword)
        initClickListeners()
        initTabsAndViewPager()
    }

    private fun initClickListeners() {
        binding.emptyText.setOnClickListener {
            SearchRevampActivity.start(this, pageContainerModel.keyword)
        }

        binding.headerIcon.setOnClickListener { onBackPressed() }
    }

    private fun initTabsAndViewPager() {
        val merchants =
            pageContainerModel.merchants
        val fragments = ArrayList<Fragment>()
        // The index serves as both the PageModel tab position and the LiveDataBus key, so the
        // third merchant's page, tab and title updates all use 2.
        merchants.forEachIndexed { index, merchantModel ->
            fragments.add(
                ProductListingFragment.newInstance(
                    PageModel(
                        pageContainerModel.keyword,
                        merchantModel,
                        tabPosition = index
                    )
                )
            )

            subscribeToTitleChangeListener(index)
        }

        // With a single merchant the tab strip is hidden and only its page shows.
        binding.tabLayout.visibility =
            if (merchants.size > 1) View.VISIBLE else View.GONE

        val loginTabsPagerAdapter = LoginTabsPagerAdapter(
            this,
            supportFragmentManager,
            lifecycle,
            fragments
        )
        binding.viewPager.adapter = loginTabsPagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = merchants[position].merchantName
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSelectedMerchant(position)
            }
        })
        // Keeps every merchant page alive, not just the neighbours of the visible one.
        binding.viewPager.offscreenPageLimit = merchants.size
        // Set after the callback is registered, so a jump to a saved index such as 2 is written
        // back through updateSelectedMerchant.
        binding.viewPager.currentItem = pageContainerModel.selectedMerchantIndex
    }

    private fun subscribeToTitleChangeListener(index: Int) {
        // The payload is cast to UITabTitle, so any other type posted under this index throws
        // ClassCastException.
        LiveDataBus.subscribe(index, this) { data ->
            updateTabTitle(data as UITabTitle)
        }
    }
    private fun updateSelectedMerchant(position:Int) {
        pageContainerModel.selectedMerchantIndex = position
    }
    private fun updateTabTitle(uiTabTitle: UITabTitle) {
        // getTabAt returns null for a position outside the tab count, and the ?. then skips the
        // update.
        binding.tabLayout.getTabAt(uiTabTitle.tabPosition)?.text = uiTabTitle.tabTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, which reads the lateinit binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_results)
        init()
    }
}
