/*
 * Connects a transaction list screen to TransactionListToolVM, and init must run first because it
 * fills the lateinit fields, gets the view model, observes its list and detail states and sets up
 * the RecyclerView. List-state updates go through TransactionListObserver into updateLoading,
 * which toggles the shimmer and the empty view and hands the view model's list to the adapter.
 * Tapping an item asks the view model for its details, and a successful result comes back through
 * TransactionDetailObserver to open one of two detail activities. One of two scroll listeners,
 * picked by list type, requests further pages.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity
import common.android.arch.resource.ResourceWrapper
import app.binding.TransactionListBinding
import common.android.arch.NonNullObserver
import transactionhistory.ui.TransactionListAdapter
import transactionhistory.ui.TxnDetailRequest
import my.lorlelin.app.R

class TransactionListTool {
  /**
   * Both scroll listeners read this to check the loading state and ask for pages, so using them
   * before init throws UninitializedPropertyAccessException.
   */
  internal lateinit var viewmodel: TransactionListToolVM
  private lateinit var binding: TransactionListBinding
  private lateinit var owner: ViewModelStoreOwner
  internal lateinit var transactionListType: TransactionListType
  private lateinit var context: Context

  /**
   * Lazy, so this listener is built only if setupRecyclerView picks it for the list type.
   */
  private val detailsListOnScrollListener by lazy {
    DetailsScrollListener(this)
  }

  private val walletCombinedListOnScrollListener by lazy {
    WalletScrollListener(this)
  }

  fun init(
    lifecycleOwner: LifecycleOwner, owner: ViewModelStoreOwner,
    binding: TransactionListBinding,
    transactionListType: TransactionListType
  ) {
    this.owner = owner
    this.transactionListType = transactionListType
    this.binding = binding
    this.context = binding.root.context
    // Scoped to owner, so tools that share one ViewModelStoreOwner also share one view model and
    // its pagination.
    viewmodel = ViewModelProvider(owner).get(TransactionListToolVM::class.java)
    viewmodel.transactionHistoryListState.observeNonNull(lifecycleOwner, TransactionListObserver(this))
    viewmodel.uiGetTxnDetailState.observeNonNullConsuming(lifecycleOwner, TransactionDetailObserver(this))
    binding.setListType(transactionListType)
    binding.imageView.setOnClickListener {
      onRetry()
    }
    setupRecyclerView()
  }

  fun onRefresh() {
    viewmodel.onRefresh(transactionListType)
  }

  private fun getDetailsListener(): DetailsScrollListener {
    return detailsListOnScrollListener
  }

  private fun getWalletListener(): WalletScrollListener {
    return walletCombinedListOnScrollListener
  }

  private fun setupRecyclerView() {
    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      // WALLET_LIST checks for more pages when the scroll state changes, while every other type
      // checks on each scroll event.
      if (transactionListType == TransactionListType.WALLET_LIST) {
        addOnScrollListener(getWalletListener())
      } else {
        addOnScrollListener(getDetailsListener())
      }
      adapter = TransactionListAdapter(TransactionListAdapter.ItemClickListener { it ->
        onClickTransactionItem(it)
      })
    }
  }

  private fun onRetry() {
  }

  private fun onClickTransactionItem(item: UITransactionHistoryItem) {
    viewmodel.getTransactionDetail(item.payload)
  }

  /**
   * Runs on each list-state change, and the shimmer and empty view appear only on the first page,
   * so loading or failing a later page never hides rows already shown.
   */
  private fun updateLoading(v: ResourceWrapper<Boolean>) {
    if (v.isLoading) {
      if (viewmodel.pagination.isFirstPage()) {
        binding.shimmerLayout.visibility = View.VISIBLE
      }
    } else {
      binding.shimmerLayout.visibility = View.GONE
    }
    if (v.isError) {
      if (viewmodel.pagination.isFirstPage()) {
        setEmptyViewVisibility(View.VISIBLE)
      }
    } else if (v.isSuccessful && v.data != null) {
      val list = viewmodel.uiTransactionHistoryList.list
      if (viewmodel.pagination.isFirstPage() && list.isEmpty()) {
        setEmptyViewVisibility(View.VISIBLE)
      } else {
        setEmptyViewVisibility(View.GONE)
      }
      val adapter = binding.recyclerView.adapter
      if (adapter is TransactionListAdapter) {
        adapter.submitList(list)
      }
    }
  }

  private fun setEmptyViewVisibility(visibility: Int) {
    binding.errorView.visibility = visibility
    // Message and illustration are set only when the view is shown, and hiding it changes
    // visibility alone.
    if (visibility == View.VISIBLE) {
      binding.errorView.changeBackground(R.drawable.transparence)
      binding.errorView.initData(R.string.no_transaction_msg, R.drawable.illustration_txn_empty)
    }
  }

  private fun openOrderDetails(detail: TxnDetailRequest) {
    val txnDetailResponse = detail.txnDetailResponse
    if (txnDetailResponse != null) {
      val intent = Intent(context, OrderDetailsActivity::class.java)
      intent.putExtra("json", txnDetailResponse.toJSONString())
      context.startActivity(intent)
    }
  }

  private fun navigateToDetails(detail: TxnDetailRequest) {
    // The listed order-type strings open OrderDetailsActivity with only the JSON extra. Any other
    // type opens TransactionDetailsActivity with the type, reference number, info flag and JSON.
    when (detail.transactionType) {
      "HDealPurchase",
      "DealPurchase",
      "Product",
      "Group",
      "DealCashBack",
      "HCashBack",
      "TDealPurchase" -> openOrderDetails(detail = detail)

      else -> {
        val intent = Intent(context, TransactionDetailsActivity::class.java)
        intent.putExtra("transactionType", detail.transactionType)
        intent.putExtra("refNum", detail.refNum)
        intent.putExtra("isOtherInfoAvail", detail.isOtherInfoAvail)
        // The !! relies on handleDetailResult having checked txnDetailResponse for null before
        // calling navigateToDetails.
        intent.putExtra("json", detail.txnDetailResponse!!.toJSONString())
        context.startActivity(intent)
      }
    }
  }

  private fun handleDetailResult(v: ResourceWrapper<TxnDetailRequest>) {
    // An error opens nothing, and only a success carrying a response navigates.
    if (v.isError) {
      // ignore
    } else if (v.isSuccessful) {
      val data = v.data
      if (data != null && data.txnDetailResponse != null) {
        navigateToDetails(data)
      }
    }
  }

  internal class TransactionDetailObserver(val tool: TransactionListTool) :
    NonNullObserver<ResourceWrapper<TxnDetailRequest>> {
    override fun onValueChanged(v: ResourceWrapper<TxnDetailRequest>) {
      tool.handleDetailResult(v)
    }
  }

  internal class TransactionListObserver(private val tool: TransactionListTool) : NonNullObserver<ResourceWrapper<Boolean>> {
    override fun onValueChanged(v: ResourceWrapper<Boolean>) {
      tool.updateLoading(v)
    }
  }
}
