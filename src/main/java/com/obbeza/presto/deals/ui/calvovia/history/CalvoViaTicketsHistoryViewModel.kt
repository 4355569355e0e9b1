/*
 * Loads a paged ticket history for the logged-in user and an empty-list layout, and publishes both
 * as resource states for the UI. A ticket request fetches JSON through apiModelUtil on an IO
 * thread, parses it, maps each ticket to a UI item and merges the page with the items already
 * shown, then posts success or error on the main thread. The shared pagination object sets which
 * page is requested and is updated from each response. While the ticket list state is loading,
 * every entry point returns without doing anything. The empty-list layout is built from cached
 * general info rather than from a network call.
 */
package com.obbeza.presto.deals.ui.calvovia.history

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.LotteryTicketListLayout
import com.obbeza.presto.deals.ui.calvovia.CalvoViaTicketListingType
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketList
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaEmptyListItem
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import com.obbeza.presto.deals.ui.calvovia.validation.CalvoViaEmptyListingRule
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TxnHistoryPagination
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.User

class CalvoViaTicketsHistoryViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiTicketListState: MutableResourceLiveData<List<UICalvoViaInfoItem>>,
    val uiEmptyListLayoutState: MutableResourceLiveData<UICalvoViaEmptyListItem>
) : CompositeDisposableViewModel() {

    /**
     * Shared across requests: refreshTicketList replaces it with this same starting value,
     * getNextPageTicketList advances it, and toInfoItems writes the server total into it.
     */
    var pagination: TxnHistoryPagination = TxnHistoryPagination(0, 10, 10, 0L)

    fun refreshTicketList(userSpendingType: String?) {
        val oldState = uiTicketListState.value
        // A null state counts as not loading, so the very first call goes ahead.
        if (oldState?.isLoading == true) {
            // ignored calling too fast
        } else {
            // The pagination is reset before fetching, so mergeWithCurrentItems treats the result
            // as a first page and replaces the old items instead of appending to them.
            pagination = TxnHistoryPagination(0, 10, 10, 0L)
            getTicketList(userSpendingType)
        }
    }

    fun getEmptyListLayout(
        context: Context,
        listingType: CalvoViaTicketListingType,
        userSpendingType: String
    ) {
        val oldState = uiTicketListState.value
        // The guard checks the ticket list's loading state, not the empty-layout state, so the
        // layout is not built while a ticket request is running.
        if (oldState?.isLoading == true) {
            // ignored calling too fast
        } else {
            // get empty list info
            val disposable = Single.fromCallable {
                    // Runs on the IO thread; a missing cache gives a default empty item instead of
                    // an error.
                    createEmptyListItem(
                        listingType,
                        userSpendingType,
                        readCachedLayout()
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postEmptyListSuccess(it) },
                    { postEmptyListError(it) }
                )
            compositeDisposable.add(disposable)
        }
    }

    fun getNextPageTicketList(userSpendingType: String?) {
        val oldState = uiTicketListState.value
        if (oldState?.isLoading == true) {
            // ignored calling too fast
        } else {
            // When no more pages are available, the call does nothing and posts no new state.
            if (pagination.canLoadMore()) {
                // The last shown item's dateTime is passed as a cursor; "12345" gives 12345L,
                // while a non-numeric value or an empty list gives 0L.
                val lastTicketDate =
                    oldState?.data?.lastOrNull()?.dateTime?.toLongOrNull() ?: 0L
                pagination.moveNextPage(lastTicketDate)
                getTicketList(userSpendingType)
            }
        }
    }

    fun getTicketList(userSpendingType: String?) {
        val oldState = uiTicketListState.value
        if (oldState?.isLoading == true) {
            // ignored calling too fast
        } else {
            // post the new state
            uiTicketListState.postValue(ResourceWrapper.loading(oldState))

            // get ticket list
            val disposable = Single.defer {
                fetchTicketListSource(this, userSpendingType)
            }.map {
                parseTicketList(it)
            }.map {
                toInfoItems(it)
            }.map {
                // Runs on the IO thread and reads the current LiveData value to find the items
                // already displayed.
                mergeWithCurrentItems(it)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postTicketListSuccess(it) },
                    { postTicketListError(it) }
                )
            compositeDisposable.add(disposable)
        }
    }

    private fun createEmptyListItem(
        type: CalvoViaTicketListingType,
        userSpendingType: String,
        layout: LotteryTicketListLayout?
    ): UICalvoViaEmptyListItem {
        // Without a cached layout, a default UICalvoViaEmptyListItem is returned whatever the tab
        // or spending type.
        return if (layout != null) {
            val rule =
                CalvoViaEmptyListingRule.emptyListingRuleValidation(type, userSpendingType)
            // The rule is computed from the listing type and the spending type together. The three
            // all-tab cases share one image, differ only in their text and show the find-deals
            // action; the won and no-win tabs use their own text and image and hide that action.
            when (rule) {
                CalvoViaEmptyListingRule.ALL_TAB_NO_SPEND -> UICalvoViaEmptyListItem(
                    emptyTitle = layout.allTabsTextNoSpend,
                    emptyIconUrl = layout.allTabsImageUrl,
                    showFindDeals = true
                )
                CalvoViaEmptyListingRule.ALL_TAB_NON_ELIGIBLE_SPEND -> UICalvoViaEmptyListItem(
                    emptyTitle = layout.allTabsTextNonEligibleSpend,
                    emptyIconUrl = layout.allTabsImageUrl,
                    showFindDeals = true
                )
                CalvoViaEmptyListingRule.ALL_TAB_ELIGIBLE_SPEND -> UICalvoViaEmptyListItem(
                    emptyTitle = layout.allTabsTextEligibleSpend,
                    emptyIconUrl = layout.allTabsImageUrl,
                    showFindDeals = true
                )
                CalvoViaEmptyListingRule.WON_TAB -> UICalvoViaEmptyListItem(
                    emptyTitle = layout.wonTabsText,
                    emptyIconUrl = layout.wonTabsImageUrl,
                    showFindDeals = false
                )
                CalvoViaEmptyListingRule.NO_WIN_TAB -> UICalvoViaEmptyListItem(
                    emptyTitle = layout.noWinTabsText,
                    emptyIconUrl = layout.noWinTabsImageUrl,
                    showFindDeals = false
                )
            }
        } else {
            UICalvoViaEmptyListItem()
        }
    }

    private fun parseTicketList(json: JSONObject): LotteryTicketList {
        // The raw response is logged before parsing, so a parse failure still leaves the payload
        // in the log.
        Logger.json(json.toJSONString())
        return MoshiJsonLibUtil.parseObject(json, LotteryTicketList::class.java)
    }

    private fun toInfoItems(list: LotteryTicketList): List<UICalvoViaInfoItem> {
        val items = mutableListOf<UICalvoViaInfoItem>()
        for (ticket in list.ticketList) {
            items.add(
                UICalvoViaInfoItem(
                    ticket.ticketTypeIconUrl,
                    ticket.title,
                    ticket.relatedRecordRefNum,
                    ticket.transactionDate,
                    ticket.ticketStatus,
                    ticket.prizeStatus
                )
            )
        }
        // total is narrowed to Int; a value above Int.MAX_VALUE would wrap around.
        pagination.totalItems = list.total.toInt()
        return items
    }

    private fun mergeWithCurrentItems(list: List<UICalvoViaInfoItem>): List<UICalvoViaInfoItem> {
        val oldState = uiTicketListState.value
        val result = mutableListOf<UICalvoViaInfoItem>()
        if (oldState != null) {
            // On a first page the new items replace the list; on later pages they are appended
            // after the old data, so the order across pages is kept. If the old state carries no
            // data, the merged list is empty.
            if (pagination.isFirstPage) {
                result.addAll(list)
            } else {
                oldState.data?.run {
                    result.addAll(this)
                    result.addAll(list)
                }
            }
        }
        return result
    }

    private fun postTicketListSuccess(list: List<UICalvoViaInfoItem>) {
        uiTicketListState.postValue(ResourceWrapper.success(list))
    }

    private fun postTicketListError(e: Throwable) {
        uiTicketListState.postValue(ResourceWrapper.error(e))
    }

    /**
     * model is always this ViewModel, so user, apiModelUtil and pagination all come from this
     * instance. The pagination object itself is passed, so the request carries whatever page it
     * currently points to.
     */
    private fun fetchTicketListSource(
        model: CalvoViaTicketsHistoryViewModel,
        userSpendingType: String?
    ): Single<JSONObject> {
        return model.run {
            Single.fromObservable(
                apiModelUtil.lotteryTicketList(
                    user.loginToken,
                    pagination,
                    userSpendingType
                )
            )
        }
    }

    private fun createLayoutObservable(context: Context): Single<LotteryTicketListLayout?> {
        return Single.fromCallable {
            readCachedLayout()
        }
    }

    /**
     * Reads the general info object cached under "acache_general_info" and parses its nested
     * lotteryTicketListLayout field. It returns null when nothing is cached.
     */
    private fun readCachedLayout(): LotteryTicketListLayout? {
        var result: LotteryTicketListLayout? = null
        val generalInfo = SharedInstanceProvider.get().getAsJSONObject(
            "acache_general_info"
        )
        if (generalInfo != null) {
            result = MoshiJsonLibUtil.parseObject(
                generalInfo,
                "lotteryTicketListLayout",
                LotteryTicketListLayout::class.java
            )
        }
        return result
    }

    /**
     * Posts through postValue, so the UI sees the item after the main thread next runs.
     */
    private fun postEmptyListSuccess(item: UICalvoViaEmptyListItem) {
        uiEmptyListLayoutState.postValue(ResourceWrapper.success(item))
    }

    private fun postEmptyListError(e: Throwable) {
        uiEmptyListLayoutState.postValue(ResourceWrapper.error(e))
    }

    companion object

}
