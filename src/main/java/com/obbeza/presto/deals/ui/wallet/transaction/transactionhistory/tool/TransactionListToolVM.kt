/*
 * Keeps a paged transaction history list for one screen and loads its pages and single-transaction
 * details with Rx on the IO scheduler. A page load sets the list state to loading and fetches a
 * page with the current pagination. It parses the page by listing type, turns each row into a UI
 * item and appends it to the list, then posts success or error. nextPage moves the pagination on
 * from the last row's date before loading. onRefresh bumps a generation counter, cancels the
 * running load, clears the list and starts again from fresh pagination. Details use their own
 * state, so a detail request can run alongside a page load.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import transactionhistory.ui.TransactionHistoryList
import transactionhistory.ui.TxnDetailRequest
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionListToolVM(
    application: Application,
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val transactionHistoryListState: ResourceEventLiveData<Boolean>,
    val uiGetTxnDetailState : ResourceEventLiveData<TxnDetailRequest>,
) : CompositeDisposableViewModel() {

    private val application = application
    /**
     * Each change builds a new TransactionHistoryList rather than editing the old one.
     */
    var uiTransactionHistoryList = TransactionHistoryList(emptyList())
        private set

    /**
     * Locale.ENGLISH keeps month and AM/PM text in English whatever the device locale; the
     * formatter is created on first use by the mapping step.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.ENGLISH) }

    /**
     * The object is passed to the API call, and parseTransactions writes the response total into
     * it; onRefresh replaces it.
     */
    var pagination = TxnHistoryPagination(0, 10, 10, 0L)

    /** The running page load, which a refresh cancels. */
    private var listLoad: Disposable? = null

    /** Counts refreshes, so a load started before one never merges its rows after it. */
    private var loadGeneration = 0


    /**
     * Copies the shown rows, adds the new page after them and swaps in the result; it is called
     * only under the lock and only when the load's generation still matches.
     */
    private fun mergeWithCurrentList(list: List<UITransactionHistoryItem>) {
        val newList = uiTransactionHistoryList.list.toMutableList()
        newList.addAll(list)
        uiTransactionHistoryList = TransactionHistoryList(newList)
    }

    /**
     * Returns null when the JSON does not parse into the listing type's response class, while a
     * missing row list yields an empty list; each parsed response also stores its total in
     * pagination.
     */
    private fun parseTransactions(json: JSONObject, listingType: TransactionListType): List<Transaction>? {
        val transactionList: List<Transaction>? = when (listingType) {
            TransactionListType.WALLET_LIST -> {
                val response = JsonObjectUtils.parseObject(json, TxnCombinedHistoryResponse::class.java)
                if (response != null) {
                    pagination.totalItems = response.total
                    response.vm ?: emptyList()
                } else null
            }
            TransactionListType.PAYMENT_METHOD_DETAIL_LIST -> {
                val response = JsonObjectUtils.parseObject(json, TxnHistoryResponse::class.java)
                if (response != null) {
                    pagination.totalItems = response.total
                    response.txnHistoryList ?: emptyList()
                } else null
            }
        }
        return transactionList
    }

    private fun buildDetailRequest(transaction: Transaction): TxnDetailRequest =
        transaction.createDetailRequest()

    /**
     * Skips the call while a load is still running, so two pages are never requested at once. A
     * null state counts as not loading, so the first load goes ahead. Loading is set at once (all
     * callers are on the main thread), so a second call in the same turn already sees it.
     */
    private fun loadTransactionList(listingType: TransactionListType) {
        if (transactionHistoryListState.value?.isLoading != true) {
            transactionHistoryListState.value = ResourceWrapper.loading()
            // The generation is captured at start; if onRefresh bumps it before the page arrives,
            // doOnSuccess drops the rows.
            val generation = synchronized(this) { loadGeneration }
            // defer builds the request only on subscription, which subscribeOn moves to the IO
            // thread.
            val disposable = Single.defer {
                // singleOrError fails unless exactly one item is emitted; a null parse then throws
                // at the !! in the next step, and both errors end in postError.
                apiModelUtil.getTransactionHistoryGeneric(listingType, user.loginToken, pagination).singleOrError()
            }
                .map { parseTransactions(it, listingType)!! }
                .map { transactions ->
                    transactions.map { UITransactionHistoryItem.create(application, dateFormat, it) }
                }
                .doOnSuccess { items ->
                    synchronized(this) { if (generation == loadGeneration) mergeWithCurrentList(items) }
                }
                .map { true }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { success -> transactionHistoryListState.postSuccess(success) },
                    { exception -> transactionHistoryListState.postError(exception) })
            // Kept so onRefresh can dispose it.
            listLoad = disposable
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Setting success rather than loading matters: a disposed load never posts, so without this
     * the state would stay loading and block the load that onRefresh starts next.
     */
    fun clearTransactionHistoryItems() {
        uiTransactionHistoryList = TransactionHistoryList(emptyList())
        transactionHistoryListState.value = ResourceWrapper.success(true)
    }

    /**
     * A second call while a detail is loading is ignored.
     */
    fun getTransactionDetail(transaction: Transaction) {
        if (uiGetTxnDetailState.value?.isLoading != true) {
            uiGetTxnDetailState.postLoading()
            val requestObject = buildDetailRequest(transaction)
            val disposable =
                Single.fromObservable(
                    apiModelUtil.getTransactionDetailGeneric(
                        user.loginToken, transaction, requestObject
                    )
                )
                    .flatMap { jsonObject ->
                        requestObject.txnDetailResponse = jsonObject
                        // The response JSON is stored on the request object itself, and that same
                        // object is posted as the success value.
                        Single.just(requestObject)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { success -> uiGetTxnDetailState.postSuccess(success) },
                        { exception -> uiGetTxnDetailState.postError(exception) })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Unlike loadTransactionList, this needs an explicit false, so a null state (nothing loaded
     * yet) fetches no next page.
     */
    fun nextPage(transactionListType: TransactionListType) {
        if (transactionHistoryListState.value?.isLoading == false && pagination.canLoadMore()) {
            pagination.moveNextPage(uiTransactionHistoryList.lastTransactionDate)
            loadTransactionList(transactionListType)
        }
    }

    /**
     * A running load is cancelled, so its rows never join the new list. Items are cleared (which
     * itself sets a success), pagination is reset and the first page loaded.
     */
    fun onRefresh(transactionListType: TransactionListType) {
        // This uses the same lock as the doOnSuccess merge, so a merge under way finishes before
        // the clear, and a page arriving later sees the new generation and is dropped.
        synchronized(this) {
            loadGeneration++
            listLoad?.dispose()
            clearTransactionHistoryItems()
        }
        // The fifth argument is true only for WALLET_LIST.
        pagination = TxnHistoryPagination(0, 10, 10, 0L, transactionListType == TransactionListType.WALLET_LIST)
        loadTransactionList(transactionListType)
    }

    companion object
}
