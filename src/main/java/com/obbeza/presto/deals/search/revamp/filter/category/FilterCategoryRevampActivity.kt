/*
 * Shows filter categories for a PageModel received through the start intent, and returns the
 * possibly changed model to the caller. The model is read into the view model. The view model's
 * category state drives a progress dialog, an error toast or the adapter's list, and row taps go
 * to the view model's onClick. Done finishes with RESULT_OK and the model; back and the toolbar
 * arrow finish with RESULT_CANCELED and no extra.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.FilterCategoryBinding
import com.obbeza.presto.deals.search.LineDividingItemDecoration
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class FilterCategoryRevampActivity : Hilt_FilterCategoryRevampActivity() {

    companion object {

        /**
         * The "ARGS_PAGE_MODEL" key used here is also read in initViewModelLogic and written in
         * setResultAndFinish, so all three must stay in step.
         */
        fun getStartIntent(context: Context, pageModel: PageModel): Intent =
            Intent(context, FilterCategoryRevampActivity::class.java).apply {
                putExtra("ARGS_PAGE_MODEL", pageModel)
            }
    }

    private lateinit var binding: FilterCategoryBinding
    private val viewModel: CategoryRevampVM by viewModels()

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    /**
     * Casts the list's adapter on every read, so it only works after initAdapter has set a
     * CategoryRevampAdapter.
     */
    private val categoriesAdapter
        get() = binding.categoryList.adapter as CategoryRevampAdapter


    /**
     * The progress dialog follows isLoading on every update. Error is checked before success, so a
     * state flagged as both only shows the toast, and a successful state with null data leaves the
     * list unchanged.
     */
    fun getCategoriesStateUpdate(categoryState: ResourceWrapper<List<UIFilterCategoryRow>>) {
        progressDialogTool.showOrHide(this, categoryState.isLoading)
        when {
            categoryState.isError -> pucToast.setTextAndShow(categoryState.error?.localizedMessage)
            categoryState.isSuccessful -> categoryState.data?.let {
                categoriesAdapter.submitList(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_category_revamp)
        init()
    }

    /**
     * The observer and page model are set first, then the adapter is created, and only then are
     * categories requested, so a result handled after the request finds the adapter in place.
     */
    private fun init() {
        initViewModelLogic()
        initView()
        viewModel.getCategories(UIFilterCategoryRow.IndexedIndentation.Large(0, true))
    }

    private fun initViewModelLogic() {
        viewModel.apply {
            getCategoriesState.observeNonNull(
                this@FilterCategoryRevampActivity
            ) { getCategoriesStateUpdate(it) }
        }.also {

            viewModel.pageModel = (intent.getParcelableExtra("ARGS_PAGE_MODEL")) ?: PageModel()

        }

    }

    override fun onBackPressed() {
        setResultAndFinish(RESULT_CANCELED)
    }

    private fun initView() {
        initToolbar()
        initAdapter()
    }


    private fun initToolbar() {
        binding.toolbar.apply {
            titleText.text = getString(R.string.categories)

            subtitleText.apply {
                visibility = View.VISIBLE
                text = getString(R.string.done)
                setOnClickListener { onClickDone() }
            }

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
            toolbar.setNavigationOnClickListener { onBackPressed() }

        }
    }

    private fun onClickDone() = setResultAndFinish(RESULT_OK)

    private fun initAdapter() {
        binding.categoryList.apply {
            adapter = CategoryRevampAdapter(viewModel::onClick)
            addItemDecoration(
                LineDividingItemDecoration(this@FilterCategoryRevampActivity)

            )
        }
    }


    /**
     * Only RESULT_OK attaches the page model; any other code returns an empty intent.
     */
    private fun setResultAndFinish(resultCode: Int) {
        val resultIntent = Intent()

        if (resultCode == Activity.RESULT_OK) {
            resultIntent.putExtra("ARGS_PAGE_MODEL", viewModel.pageModel)
        }
        setResult(resultCode, resultIntent)
        finish()

    }

}
