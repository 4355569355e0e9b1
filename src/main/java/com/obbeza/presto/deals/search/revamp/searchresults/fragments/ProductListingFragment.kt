/*
 * Shows one merchant's product search results in a fragment, as a list or a two-column grid with
 * endless paging, sorting and a filter screen. A PageModel arrives through the fragment arguments
 * and is stored on ProductListingVM, where filter, sort, layout and page changes are all recorded
 * before the view model is asked to search again. Search results come back through the view
 * model's searchProductsState. The first page builds the adapter, updates the empty state and
 * publishes a tab title. Later pages are appended to the existing adapter, and every delivered
 * page is logged as an analytics item list.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import com.obbeza.presto.deals.search.revamp.adapters.ProductListingAdapter
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity
import com.obbeza.presto.deals.search.revamp.filter.sortby.SearchSortByAdapter
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.Product
import com.obbeza.presto.deals.search.revamp.model.ProductList
import com.obbeza.presto.deals.search.revamp.model.UITabTitle
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProductListingBinding
import app.livedata.LiveDataBus
import app.deals.MiniAppAccessor
import my.lorlelin.app.R
import ui.widget.AppToast
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class ProductListingFragment : Hilt_ProductListingFragment() {
  private lateinit var binding: ProductListingBinding

  @Inject
  lateinit var pucToast: AppToast

  @Inject
  lateinit var progressDialogTool: ProgressDialogTool

  @Inject
  lateinit var analyticsTool: AnalyticsTool

  @Inject
  lateinit var miniAppAccessingTool: MiniAppAccessor

  private val viewModel: ProductListingVM by viewModels()

  /**
   * Holds the listener added by the most recent initAdapter call, so that the next call can remove
   * it before adding a new one.
   */
  private var scrollListener: RecyclerView.OnScrollListener? = null


  /**
   * Registered as a field initializer because Activity Result launchers must be registered before
   * the fragment reaches STARTED. Only an OK result that carries a PageModel extra replaces the
   * view model's page model. For example, three active filters set the title to "(3)". The view
   * model is then told the filters changed.
   */
  private val filterActivityResultLauncher =
    registerForActivityResult(StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data != null) {
          data.getParcelableExtra<PageModel>("ARGS_PAGE_MODEL")?.let {
            viewModel.pageModel = it
            binding.titleText.text = "(${it.filterModel.getFilterCount()})"
            viewModel.onFiltersChanged()
          }
        }
      }
    }

  /**
   * Returns null when no adapter is set yet or the adapter is of another type, so callers using ?.
   * simply skip the update.
   */
  private fun getListingAdapter() = binding.productList.adapter as? ProductListingAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Passes the fragment's lifecycle to the mini app accessor before any product click can reach
    // accessMiniApp.
    miniAppAccessingTool.init(lifecycle)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_product_listing, container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
  }

  /**
   * The order matters: initViewModelLogic stores the PageModel that initSortByAdapter reads for
   * sortMethods, and it attaches the observer before searchProducts starts the request.
   */
  private fun init() {
    initViewModelLogic()
    initClickListeners()
    initSortByAdapter()
    viewModel.searchProducts()
  }

  /**
   * Replaces the layout manager and adapter each time it runs, using the current isGridLayout flag
   * to choose two grid columns or a single list column.
   */
  private fun initAdapter(productList: List<Product>) {

    val recyclerView = binding.productList
    val isGridLayout = viewModel.pageModel.filterModel.isGridLayout

    recyclerView.layoutManager = if (isGridLayout) {
      GridLayoutManager(requireContext(), 2)
    } else {
      LinearLayoutManager(requireContext())
    }

    // Removes the previous listener first, so that reaching the end triggers only one nextPage
    // call instead of one per earlier rebuild.
    scrollListener?.let { recyclerView.removeOnScrollListener(it) }
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // canScrollVertically(1) is false once the list cannot move further down, so the next page
        // is requested whenever the scroll state changes at the bottom.
        if (!recyclerView.canScrollVertically(1)) {
          //end reached
          viewModel.nextPage()
        }
      }
    }.also { scrollListener = it })

    // The adapter gets a mutable copy of the list, which addItems later appends to. A tapped
    // product opens its prdUrl through the mini app accessor.
    recyclerView.adapter =
      ProductListingAdapter(productList.toMutableList(), isGridLayout) {
        miniAppAccessingTool.accessMiniApp(
          requireContext(),
          "MINI00001",
          it.prdUrl
        )
      }

  }

  private fun initClickListeners() {

    binding.filterBar.setOnClickListener {
      filterActivityResultLauncher
        .launch(
          FilterRevampActivity.getStartIntent(
            requireContext(),
            viewModel.pageModel
          )
        )
    }

    // Toggles between grid and list. The icon is set to the mode the next tap will switch to, and
    // the adapter is rebuilt from pageModel.products.
    binding.contentFrame.setOnClickListener {
      if (viewModel.pageModel.filterModel.isGridLayout) {
        viewModel.pageModel.filterModel.isGridLayout = false
        binding.imageView.setImageResource(R.drawable.grid_iv)
      } else {
        viewModel.pageModel.filterModel.isGridLayout = true
        binding.imageView.setImageResource(R.drawable.list_iv)
      }
      initAdapter(viewModel.pageModel.products)
    }
  }

  private fun initSortByAdapter() {
    binding.sortSpinner.adapter =
      SearchSortByAdapter(requireContext(), viewModel.pageModel.merchant.sortMethods)
    binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
      ) {
        viewModel.onSortChanged(position)
      }

      // When nothing is selected, the sort falls back to position 0.
      override fun onNothingSelected(parent: AdapterView<*>?) {
        viewModel.onSortChanged(0)
      }
    }
  }

  private fun initViewModelLogic() {
    // Observing with viewLifecycleOwner ties the observer to the view, so updates stop when the
    // view is destroyed.
    viewModel
      .searchProductsState
      .observeNonNull(
        viewLifecycleOwner
      ) { searchProductsStateUpdate(it) }

    // This runs on every view creation, so pageModel is reset from the arguments each time, or to
    // a default PageModel when no arguments were given.
    viewModel.pageModel =
      arguments?.getParcelable("ARGS_PAGE_MODEL") ?: PageModel()
  }

  /**
   * Builds one Bundle per product inside the logEventAsync lambda. Text fields are lowercased with
   * Locale.ENGLISH so the result does not depend on the device locale.
   */
  private fun logViewItemList(productList: List<Product>) {
    analyticsTool.logEventAsync(AnalyticsConstants.Events.VIEW_ITEM_LIST.eventName) {
      val itemsBundleArray = Array<Bundle?>(productList.size) {
        val product = productList[it]
        val itemBundle = Bundle()
        // The discount is rounded to a whole percent, so a discountRate of 12.6 becomes "13%".
        val itemCategory4 = product.discountRate.roundToInt().toString() + "%"
        itemBundle.apply {
          putString("item_id", product.productNo)
          putString(
            "item_name", product.productName.lowercase(Locale.ENGLISH)
          )
          putString(
            "item_category",
            product.lctgrNm.lowercase(Locale.ENGLISH)
          )
          putString(
            "item_category2",
            product.sellingPrice.toString()
          )
          putString(
            "item_category3",
            product.numOfReview.toString()
          )
          putString("item_category4", itemCategory4)
          putString(
            "item_category5",
            product.storeName.lowercase(Locale.ENGLISH)
          )
          putString("item_brand", product.brandName)
          putString("item_variant", "")
          putInt("quantity", 1)
          putDouble(
            "price",
            AppUtils2.getDoubleAmount(product.discountedPrice.toDouble())
          )
          putString("currency", "MYR")
          putString(
            "item_list_name",
            "keyword - search results"
          )
        }

        return@Array itemBundle
      }

      val productListBundle = Bundle()
      productListBundle.apply {
        putString("screenName", AnalyticsConstants.Params.HOME.param)
        putParcelableArray(AnalyticsConstants.Params.ITEMS.param, itemsBundleArray)
      }

      return@logEventAsync productListBundle
    }
  }

  /**
   * pageNum is read when the state arrives. A value of 1 marks the first request, and only that
   * request shows and dismisses the progress dialog, so later pages load without blocking the
   * screen.
   */
  private fun searchProductsStateUpdate(resourceWrapper: ResourceWrapper<*>) {
    val pageNum = viewModel.pageModel.pageNum
    val isFirstRequest = pageNum == 1

    if (isFirstRequest) {
      if (resourceWrapper.isLoading) {
        progressDialogTool.show(activity)
      } else {
        progressDialogTool.dismiss(activity)
      }
    }

    if (resourceWrapper.isError) {
      pucToast.setTextAndShow(resourceWrapper.error?.localizedMessage)
    } else if (resourceWrapper.isSuccessful) {
      // A null data value on success leaves the screen unchanged and logs nothing.
      val productList = resourceWrapper.data as ProductList?

      productList?.let {
        binding.countText.text = productList.totalCount.toString()

        // The first page sets visibility, builds a fresh adapter and updates the tab title. Later
        // pages are appended to the adapter that already exists.
        if (isFirstRequest) {
          updateVisibility(productList.totalCount)
          initAdapter(productList.productList)
          updateTabTitle(productList.totalCount)
        } else {
          getListingAdapter()?.addItems(productList.productList)
        }
        logViewItemList(productList.productList)
      }
    }
  }

  /**
   * Publishes on LiveDataBus under this page's tabPosition. For example, a merchant named Store
   * with 42 results gets the title "Store (42)".
   */
  private fun updateTabTitle(productListSize: Int) {
    LiveDataBus.publish(
      viewModel.pageModel.tabPosition,
      UITabTitle(
        viewModel.pageModel.tabPosition,
        viewModel.pageModel.merchant.merchantName + " ($productListSize)"
      )
    )
  }

  /**
   * A count of zero hides the list and shows topBar instead.
   */
  private fun updateVisibility(size: Int) {
    if (size > 0) {
      binding.productList.visibility = View.VISIBLE
      binding.topBar.visibility = View.GONE
    } else {
      binding.productList.visibility = View.GONE
      binding.topBar.visibility = View.VISIBLE
    }
  }

  companion object {
    val TAG: String = ProductListingFragment::class.java.simpleName

    @JvmStatic
    fun newInstance(pageModel: PageModel): Fragment {
      val fragment = ProductListingFragment()
      val args = Bundle()
      // Uses the same "ARGS_PAGE_MODEL" key that initViewModelLogic reads and the filter result
      // extra uses.
      args.putParcelable("ARGS_PAGE_MODEL", pageModel)
      fragment.arguments = args
      return fragment
    }
  }
}
