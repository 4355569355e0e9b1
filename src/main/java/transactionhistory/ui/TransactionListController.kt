/*
 * Drives a transaction history RecyclerView from a TransactionListToolVM. init must run before
 * anything else because it fills the lateinit fields, registers the observers and builds the list.
 * A scroll listener asks the view model for the next page when the last row comes into view.
 * List-state results toggle the shimmer, the empty view and the adapter contents. Tapping a row
 * asks the view model for that transaction's details, and the detail result opens either the order
 * details screen or the transaction details screen, chosen by the transaction type string.
 */
package transactionhistory.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.TransactionListBinding

import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.UITransactionHistoryItem
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.utils.AppUtils2

import common.android.arch.resource.ResourceWrapper

import my.lorlelin.app.R

class TransactionListController {

    /**
     * Both listeners are created lazily and hold this controller. setupRecyclerView attaches just
     * one of them, chosen by the list type.
     */
    private val scrollListener by lazy { PagingScrollListener(this) }
    private val endReachedListener by lazy { EndReachedScrollListener(this) }

    lateinit var viewmodel: TransactionListToolVM
    lateinit var transactionListType: TransactionListType

    private lateinit var context: Context
    private lateinit var binding: TransactionListBinding
    private lateinit var owner: ViewModelStoreOwner

    /**
     * Runs on every scroll event. The `== true` check makes a null visibility result count as not
     * visible. The isLoading guard stops the same page being requested again while a load is in
     * flight.
     */
    class PagingScrollListener(private val controller: TransactionListController
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val historyList = controller.viewmodel.transactionHistoryListState.value

            if (historyList != null && !historyList.isLoading && AppUtils2.isLastItemVisible(recyclerView) == true) {
                controller.viewmodel.nextPage(controller.transactionListType)
            }
        }
    }

    /**
     * Checks only when the scroll state changes rather than on every scrolled pixel, so fewer page
     * requests can start during a single fling.
     */
    class EndReachedScrollListener(private val controller: TransactionListController
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val historyList = controller.viewmodel.transactionHistoryListState.value

            if (historyList != null && !historyList.isLoading) {
                // This cast throws if the layout manager is not a LinearLayoutManager.
                // setupRecyclerView always installs one.
                val recyclerLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Null when the last adapter position has no laid-out view, in which case no page
                // is requested.
                val lastItem = recyclerLayoutManager.findViewByPosition(recyclerLayoutManager.itemCount - 1)
                val rect = Rect()
                recyclerView.getHitRect(rect)

                // getLocalVisibleRect returns true if any part of the last row is on screen, so a
                // row that is only partly visible already triggers the next page.
                if (lastItem != null && lastItem.getLocalVisibleRect(rect)) {
                    controller.viewmodel.nextPage(controller.transactionListType)
                }
            }
        }
    }

    /**
     * This is the public hook for list-state results. It passes them straight to handleListState.
     */
    fun forwardListState(result: ResourceWrapper<*>) {
        handleListState(result)
    }

    fun forwardTxnDetailState(listState: ResourceWrapper<*>) {
        handleTxnDetailResult(listState)
    }

    /**
     * Errors are ignored here. On success the data must be a TxnDetailRequest, or the cast throws.
     * A screen opens only when it carries a JSON response, which openTransactionDetail relies on
     * for its non-null assertion.
     */
    private fun handleTxnDetailResult(listState: ResourceWrapper<*>) {
        if (listState.isError) {
        } else if (listState.isSuccessful) {
            val response = listState.data as TxnDetailRequest?
            response?.run {
                if (txnDetailResponse != null) {
                    openTransactionDetail(this)
                }
            }
        }
    }

    private fun onActionClicked(view: View) {
        // No id has its own branch, so every click on imageView opens the full history screen.
        when (view.id) {
            else -> onEmptyAction()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // WALLET_LIST pages on scroll-state changes. Every other list type pages on each
            // scroll event.
            if (transactionListType == TransactionListType.WALLET_LIST) {
                addOnScrollListener(endReachedListener)
            } else {
                addOnScrollListener(scrollListener)
            }

            // Row taps start a detail fetch. The result comes back later through
            // uiGetTxnDetailState rather than from this call.
            adapter = TransactionListAdapter(TransactionListAdapter.ItemClickListener(
                    this@TransactionListController::onClickTransactionItem
            ))
        }
    }

    private fun onEmptyAction() {
        context.startActivity(Intent(context, TxnHistoryActivity::class.java))
    }

    private fun onClickTransactionItem(item: UITransactionHistoryItem) {
        viewmodel.getTransactionDetail(item.payload)
    }

    private fun handleListState(listState: ResourceWrapper<*>) {
        if (listState.isLoading) {
            // The shimmer appears only while the first page loads, so loading a later page leaves
            // the existing rows visible. Any state that is not loading hides it.
            if (viewmodel.pagination.isFirstPage()) {
                binding.shimmerLayout.setVisibility(View.VISIBLE)
            }
        } else {
            binding.shimmerLayout.setVisibility(View.GONE)
        }

        if (listState.isError) {
            // A failure on a later page keeps the rows already shown. Only a first-page failure
            // switches to the empty view.
            if (viewmodel.pagination.isFirstPage()) {
                setEmptyStateVisibility(View.VISIBLE)
            }
        } else if (listState.isSuccessful) {
            // Only a non-null flag matters here; its true or false value is never read. The rows
            // themselves come from the view model. For example, a successful first page with zero
            // rows shows the empty view, and any other success hides it.
            val response = listState.data as Boolean?
            response?.run {
                val transactionHistoryList = viewmodel.uiTransactionHistoryList.list

                if (viewmodel.pagination.isFirstPage() && transactionHistoryList.isEmpty()) {
                    setEmptyStateVisibility(View.VISIBLE)
                } else {
                    setEmptyStateVisibility(View.GONE)
                }

                val rvAdapter = binding.recyclerView.adapter

                if (rvAdapter is TransactionListAdapter) {
                    rvAdapter.submitList(transactionHistoryList)
                }
            }
        }
    }

    /**
     * errorView doubles as the empty state. Its background, message and icon are set again each
     * time it is shown.
     */
    private fun setEmptyStateVisibility(visibility: Int) {
        binding.errorView.visibility = visibility
        if (visibility == View.VISIBLE) {
            binding.errorView.changeBackground(R.drawable.transparence)
            binding.errorView.initData(R.string.no_transaction_msg, R.drawable.ic_empty_transactions)
        }
    }

    private fun openOrderDetails(request: TxnDetailRequest) {
        // Does nothing when there is no response. Otherwise the JSON text is passed under the
        // "json" extra.
        request.txnDetailResponse?.run {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("json", toJSONString())
            context.startActivity(intent)
        }
    }

    private fun openTransactionDetail(request: TxnDetailRequest) {
        // Seven type strings route to order details. Each return stops the generic transaction
        // details screen from opening as well. Any other type, including the empty default, falls
        // through to TransactionDetailsActivity.
        when(request.transactionType) {
            "Group" -> {
                openOrderDetails(request)
                return
            }

            "DealPurchase" -> {
                openOrderDetails(request)
                return
            }

            "DealCashBack" -> {
                openOrderDetails(request)
                return
            }
            "Product" -> {
                openOrderDetails(request)
                return
            }

            "TDealPurchase" -> {
                openOrderDetails(request)
                return
            }

            "HCashBack" -> {
                openOrderDetails(request)
                return
            }

            "HDealPurchase" -> {
                openOrderDetails(request)
                return
            }
        }

        val intent = Intent(context, TransactionDetailsActivity::class.java)
        intent.putExtra("transactionType", request.transactionType)
        intent.putExtra("refNum", request.refNum)
        intent.putExtra("isOtherInfoAvail", request.isOtherInfoAvail)
        // The !! assertion throws if the response is null. handleTxnDetailResult calls this method
        // only with a non-null response.
        intent.putExtra("json", request.txnDetailResponse!!.toJSONString())
        context.startActivity(intent)
    }

    fun init(lifecycleOwner: LifecycleOwner, owner: ViewModelStoreOwner, binding: TransactionListBinding, transactionListType: TransactionListType) {
        // The fields are set first because setupRecyclerView, the listeners and the observers all
        // read them.
        this.owner = owner;
        this.transactionListType = transactionListType
        this.binding = binding;
        this.context = binding.root.context;

        // The view model is scoped to owner, so other code using the same owner gets the same
        // instance and the same pagination state.
        this.viewmodel = ViewModelProvider(owner).get(TransactionListToolVM::class.java)

        viewmodel.transactionHistoryListState.observeNonNull(lifecycleOwner, HistoryListObserver(this))
        viewmodel.uiGetTxnDetailState.observeNonNullConsuming(lifecycleOwner, TxnDetailObserver(this))

        binding.setListType(transactionListType)
        binding.imageView.setOnClickListener { v -> onActionClicked(v) }

        setupRecyclerView()
    }

    fun onRefresh() {
        // Delegates to the view model with the current list type. It requires init to have run,
        // because the lateinit fields it reads are set there.
        viewmodel.onRefresh(transactionListType)
    }
}
