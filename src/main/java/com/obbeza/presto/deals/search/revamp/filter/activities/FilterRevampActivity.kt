/*
 * Edits a search filter held in a PageModel and hands it back to the caller. The caller's
 * PageModel arrives as an intent extra, is kept in the view model and is bound to the layout.
 * Brand and category choices are made in separate screens, and their results are written back into
 * that same model. Apply copies the form's shipping, category and price values into the model and
 * returns it with RESULT_OK. Back returns RESULT_CANCELED with no data, so the caller's filter is
 * left unchanged.
 */
package com.obbeza.presto.deals.search.revamp.filter.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandRevampActivity
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity
import com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.SearchFilterJSON
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import app.binding.ActivityFilterRevampBinding
import ui.widget.AppToast

@AndroidEntryPoint
class FilterRevampActivity : Hilt_FilterRevampActivity() {

    private lateinit var binding: ActivityFilterRevampBinding
    @Inject
    lateinit var pucToast: AppToast
    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    private val viewModel: FilterRevampVM by viewModels()

    /**
     * The category screen returns a whole PageModel, which replaces the view model's model
     * outright rather than merging into it. Only the category view is then redrawn.
     */
    private val categoryActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<PageModel>("ARGS_PAGE_MODEL")?.let {
                viewModel.pageModel = it
                binding.categoryFilter.setSelectedCategories(it.filterModel.categoriesList)
            }
        }
    }

    /**
     * Unlike the category result, the brand result replaces only the searchFilter inside the
     * current model, so every other field is kept.
     */
    private val brandActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<SearchFilterJSON>("ARGS_SEARCH_FILTER")?.let { searchFilterJson ->
                viewModel.pageModel.filterModel.searchFilter = searchFilterJson
                binding.brandFilter.setSelectedBrands(searchFilterJson.brandList)
            }
        }
    }

    private fun init() {
        initViewModelLogic()
        initView()
    }

    private fun initClickListeners() {
        binding.brandFilter.setOnClickListener {
            // When no searchFilter exists yet, an empty SearchFilterJSON is passed, so the brand
            // screen never receives null.
            brandActivityResultLauncher.launch(
                FilterBrandRevampActivity.getStartIntent(this, viewModel.pageModel.filterModel.searchFilter ?: SearchFilterJSON())
            )
        }

        binding.categoryFilter.setOnClickListener {
            // The categories shown on screen are copied into the model before launch, so the
            // category screen starts from what the user currently sees.
            viewModel.pageModel.filterModel.categoriesList = binding.categoryFilter.categoryList
            categoryActivityResultLauncher.launch(
                FilterCategoryRevampActivity.getStartIntent(this, viewModel.pageModel)
            )
        }
    }

    /**
     * Pushes the model's state into the views. It runs at startup and again after a clear, so it
     * must read every value from viewModel.pageModel rather than keep state of its own.
     */
    private fun initDefaults() {
        binding.maxPriceInput.prefix = "RM"
        binding.minPriceInput.prefix = "RM"
        binding.maxPriceInput.setPrefixTextColor(Color.parseColor("#B2B2B2"))
        binding.minPriceInput.setPrefixTextColor(Color.parseColor("#B2B2B2"))

        binding.pageModel = viewModel.pageModel
        binding.shippingRadioGroup.setFilterShippingType(viewModel.pageModel.filterModel.shippingType)
        binding.shippingFromRadioGroup.setFilterShippingFromType(viewModel.pageModel.filterModel.shippingFromType)

        viewModel.pageModel.filterModel.searchFilter?.let {
            binding.brandFilter.setSelectedBrands(it.brandList)
        }

        binding.categoryFilter.setSelectedCategories(viewModel.pageModel.filterModel.categoriesList)
    }

    private fun initToolbar() = binding.searchBar.run {
        titleText.text = getString(R.string.filter_filters)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        subtitleText.visibility = View.VISIBLE
        subtitleText.text = getString(R.string.filter_clear)
        subtitleText.setOnClickListener {
            // The views are reset only when clearFilters invokes this callback, not at the moment
            // of the click.
            viewModel.clearFilters {
                initDefaults()
            }
        }
    }

    private fun initView() {
        initToolbar()
        initDefaults()
        initClickListeners()
    }

    /**
     * The observer is attached before the model is set. A missing extra falls back to an empty
     * PageModel, so later code can rely on pageModel being present.
     */
    private fun initViewModelLogic() {
        viewModel.getFilterState.observeNonNull(this, ::onGetFilterStateUpdate)
        viewModel.pageModel = intent.getParcelableExtra<PageModel>("ARGS_PAGE_MODEL") ?: PageModel()
    }

    /**
     * The progress dialog follows the loading flag. On success with non-null data, the brand view
     * is redrawn from the model's current searchFilter, and other states only affect the dialog.
     */
    private fun onGetFilterStateUpdate(result: ResourceWrapper<Boolean>) {
        progressDialogTool.showOrHide(this, result.isLoading)
        when {
            result.isError -> pucToast.setTextAndShow(result.error?.localizedMessage)
            result.isSuccessful && result.data != null ->
                viewModel.pageModel.filterModel.searchFilter?.let {
                    binding.brandFilter.setSelectedBrands(it.brandList)
                }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Only RESULT_OK carries the model back, so a cancel leaves the caller with no extra to read.
     */
    private fun setResultAndFinish(resultCode: Int) = Intent().apply {
        if (resultCode == RESULT_OK) {
            putExtra("ARGS_PAGE_MODEL", viewModel.pageModel)
        }
        setResult(resultCode, this)
        finish()
    }

    override fun onBackPressed() {
        setResultAndFinish(RESULT_CANCELED)
    }

    fun onClickApply(view: View) = viewModel.pageModel.run {
        this.filterModel.categoriesList = binding.categoryFilter.categoryList
        this.filterModel.shippingType = binding.shippingRadioGroup.shippingType
        this.filterModel.shippingFromType = binding.shippingFromRadioGroup.shippingFromType

        // An empty price field is stored as -1. For example, min "50" with max left empty gives
        // minPrice 50 and maxPrice -1.
        if (!binding.minPriceInput.text.isNullOrEmpty()) {
            this.filterModel.minPrice = binding.minPriceInput.text.toString().toInt()
        } else {
            this.filterModel.minPrice = -1
        }

        if (!binding.maxPriceInput.text.isNullOrEmpty()) {
            this.filterModel.maxPrice = binding.maxPriceInput.text.toString().toInt()
        } else {
            this.filterModel.maxPrice = -1
        }

        setResultAndFinish(RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init(), since the defaults, listeners and result callbacks
        // all use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_revamp)
        init()
        // The load starts only after init(), so the observer is attached and pageModel is already
        // set when results arrive.
        viewModel.getFilters()
    }

    companion object {
        /**
         * The extra key matches the one read back in initViewModelLogic.
         */
        @JvmStatic
        fun getStartIntent(context: Context, pageModel: PageModel): Intent =
            Intent(context, FilterRevampActivity::class.java).putExtra("ARGS_PAGE_MODEL", pageModel)
    }
}
