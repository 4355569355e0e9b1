/*
 * Loads a paged list of lottery tickets from the API and, separately, builds the item shown when a
 * tab's list is empty, using a cached general-info configuration. getTicketList fetches the page
 * that pagination describes, parses it, turns it into UICalvoViaInfoItem rows, merges them with
 * the rows already in uiTicketListState, and posts the result. getNextPageTicketList first
 * advances pagination, using the last row's date as the cursor. refreshTicketList first resets
 * pagination to its starting values. The mutable pagination object is shared by these calls and by
 * the io-thread pipeline, which also writes its total item count. Every public entry point returns
 * early while the ticket list state is loading.
 */
package com.obbeza.presto.deals.ui.calvovia.history

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.LotteryTicketListLayout
import com.obbeza.presto.deals.ui.calvovia.CalvoViaTicketListingType
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketList
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaEmptyListItem
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import com.obbeza.presto.deals.ui.calvovia.validation.CalvoViaEmptyListingRule
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TxnHistoryPagination
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectParser
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.Maybe

class TicketHistoryViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiTicketListState: ResourceEventLiveData<List<UICalvoViaInfoItem>>,
    val uiEmptyListLayoutState: ResourceEventLiveData<UICalvoViaEmptyListItem>
) : CompositeDisposableViewModel() {
    /**
     * createTicketListSource reads this for each request. It is advanced by moveNextPage, its
     * totalItems is set by buildTicketItems, and refreshTicketList replaces it with the same
     * starting values.
     */
    var pagination: TxnHistoryPagination = TxnHistoryPagination(0, 10, 10, 0L)

    /**
     * The guard checks the ticket list's loading state, not uiEmptyListLayoutState, so this call
     * does nothing while a page is loading. The context argument is passed on to
     * createEmptyLayoutSource.
     */
    fun getEmptyListLayout(context: Context,listingType: CalvoViaTicketListingType,userSpendingType: String) {
        if (uiTicketListState.value?.isLoading == true) return

        // If no layout is cached, the Maybe completes empty and map is skipped. toSingle then
        // supplies a default UICalvoViaEmptyListItem, so a success is posted and not an error.
        compositeDisposable.add(
            createEmptyLayoutSource(context)
                .map { ticketListLayout ->
                    buildEmptyListItemFor(
                        listingType,
                        userSpendingType,
                        ticketListLayout
                    )
                }
                .toSingle(UICalvoViaEmptyListItem())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleEmptyLayoutSuccess,
                    ::handleEmptyLayoutError
                )
        )
    }


    fun getNextPageTicketList(spendingType: String?) {
        if (uiTicketListState.value?.isLoading == true) return
        if(pagination.canLoadMore()) {
            // The last loaded item's date is the cursor for the next page
            @Suppress("UNCHECKED_CAST") val currentList = uiTicketListState.value?.data as List<UICalvoViaInfoItem>?
            val endDate = currentList?.lastOrNull()?.dateTime?.toLongOrNull() ?: 0L
            // Pagination is advanced before the request starts. If the request fails, pagination
            // is not moved back, so a later getTicketList call asks for the advanced page.
            pagination.moveNextPage(endDate)
            getTicketList(spendingType)
        }
    }

    fun getTicketList(userSpendingType: String?) {
        if (uiTicketListState.value?.isLoading == true) return

        // The loading wrapper is built from the current value and posted, not set. The state
        // therefore changes only when the main thread handles the post.
        uiTicketListState.postValue(ResourceWrapper.loading(uiTicketListState.value))
        // Because of subscribeOn, parsing, mapping and merging all run on the io thread. The merge
        // step reads uiTicketListState.value from that thread.
        compositeDisposable.add(
            Single.defer { createTicketListSource(userSpendingType) }
                .map(::parseTicketListJson)
                .map(::mapTicketListToItems)
                .map(::mergeUiListWithExisting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleTicketListSuccess,
                    ::handleTicketListError
                )
        )
    }

    fun refreshTicketList(userSpendingType: String?) {
        if (uiTicketListState.value?.isLoading == true) return

        // The starting values here match the field initializer, so a refresh requests the same
        // page as the very first load.
        pagination = TxnHistoryPagination(0, 10, 10, 0L)
        getTicketList(userSpendingType)
    }

    private fun buildEmptyListItemFor(
        listingType: CalvoViaTicketListingType,
        spendingType: String,
        layout: LotteryTicketListLayout
    ): UICalvoViaEmptyListItem {
        return buildEmptyListItem(listingType, spendingType, layout)
    }

    private fun createEmptyLayoutSource(
        context: Context
    ): Maybe<LotteryTicketListLayout> {
        // Maybe.fromCallable completes empty when loadEmptyLayoutConfig returns null. This happens
        // when there is no cached general info or when the parse returns null.
        return Maybe.fromCallable {
            loadEmptyLayoutConfig()
        }
    }

    private fun loadEmptyLayoutConfig(): LotteryTicketListLayout? {
        // Reads the JSON cached under "acache_general_info" and parses only its
        // "lotteryTicketListLayout" member.
        val generalInfoDetails = SharedInstanceProvider.get()
            .getAsJSONObject("acache_general_info")

        return generalInfoDetails?.let {
            JsonObjectParser.parseObject(
                it,
                "lotteryTicketListLayout",
                LotteryTicketListLayout::class.java
            )
        }
    }

    private fun createTicketListSource(
        userSpendingType: String?
    ): Single<JSONObject> {
        // Single.fromObservable signals an error if the API observable emits no item or more than
        // one.
        return Single.fromObservable(
            apiModelUtil.lotteryTicketList(
                user.loginToken,
                pagination,
                userSpendingType
            )
        )
    }

    private fun parseTicketListJson(jsonResponse: JSONObject): LotteryTicketList {
        return decodeTicketList(jsonResponse)
    }

    private fun decodeTicketList(json: JSONObject): LotteryTicketList {
        Logger.json(json.toJSONString())
        // The raw reply is logged before parsing. A null parse result throws because of !!, and
        // handleTicketListError posts that error.
        return JsonObjectParser.parseObject(json, LotteryTicketList::class.java)!!
    }

    private fun buildEmptyListItem(
        listingType: CalvoViaTicketListingType,
        spendingType: String,
        layout: LotteryTicketListLayout?
    ): UICalvoViaEmptyListItem {

        // With no layout there are no texts or images to choose from, so a default item is
        // returned.
        if (layout == null) {
            return UICalvoViaEmptyListItem()
        }

        // The rule is chosen from the tab being shown and the user's spending type, and it selects
        // which layout fields fill the item.
        val rule = CalvoViaEmptyListingRule.emptyListingRuleValidation(
            listingType,
            spendingType
        )

        // Every CalvoViaEmptyListingRule value is handled. The three all-tab rules share
        // allTabsImageUrl and pass true, while the won and no-win tabs pass false.
        return when (rule) {

            CalvoViaEmptyListingRule.ALL_TAB_NO_SPEND ->
                UICalvoViaEmptyListItem(
                    layout.allTabsImageUrl,
                    layout.allTabsTextNoSpend,
                    true
                )

            CalvoViaEmptyListingRule.ALL_TAB_NON_ELIGIBLE_SPEND ->
                UICalvoViaEmptyListItem(
                    layout.allTabsImageUrl,
                    layout.allTabsTextNonEligibleSpend,
                    true
                )

            CalvoViaEmptyListingRule.ALL_TAB_ELIGIBLE_SPEND ->
                UICalvoViaEmptyListItem(
                    layout.allTabsImageUrl,
                    layout.allTabsTextEligibleSpend,
                    true
                )

            CalvoViaEmptyListingRule.WON_TAB ->
                UICalvoViaEmptyListItem(
                    layout.wonTabsImageUrl,
                    layout.wonTabsText,
                    false
                )

            CalvoViaEmptyListingRule.NO_WIN_TAB ->
                UICalvoViaEmptyListItem(
                    layout.noWinTabsImageUrl,
                    layout.noWinTabsText,
                    false
                )
        }
    }

    private fun buildTicketItems(list: LotteryTicketList): List<UICalvoViaInfoItem> {
        val uiItems = mutableListOf<UICalvoViaInfoItem>()

        for (item in list.ticketList) {
            uiItems.add(
                UICalvoViaInfoItem(
                    item.ticketTypeIconUrl,
                    item.title,
                    item.relatedRecordRefNum,
                    item.transactionDate,
                    item.ticketStatus,
                    item.prizeStatus
                )
            )
        }

        // This sets state on the shared pagination from inside the map chain, so it happens on the
        // io thread. It overwrites the total with the server's value on every page.
        pagination.totalItems = list.total.toInt()
        return uiItems
    }

    private fun mapTicketListToItems(list: LotteryTicketList): List<UICalvoViaInfoItem> {
        return buildTicketItems(list)
    }

    private fun mergeUiListWithExisting(uiList: List<UICalvoViaInfoItem>): List<UICalvoViaInfoItem> {
        return appendToExistingItems(uiList)
    }

    private fun appendToExistingItems(uiList: List<UICalvoViaInfoItem>): List<UICalvoViaInfoItem> {
        // This reads the current state on the io thread, after the loading value from
        // getTicketList may or may not have been applied.
        val currentState = uiTicketListState.value
        val finalList = mutableListOf<UICalvoViaInfoItem>()

        // The first page replaces the shown items, whether or not the loading state posted to
        // the main thread has been set yet. Later pages are appended after the existing items,
        // keeping server order.
        if (pagination.isFirstPage()) {
            finalList.addAll(uiList)
        } else if (currentState != null) {
            @Suppress("UNCHECKED_CAST")
            (currentState.data as List<UICalvoViaInfoItem>?)?.let { existingData ->
                finalList.addAll(existingData)
                // Example: 10 rows are shown and the next page brings 10 more, giving 20 rows with
                // the earlier 10 first.
                finalList.addAll(uiList)
            }
        }
        return finalList
    }

    private fun handleTicketListSuccess(finalList: List<UICalvoViaInfoItem>) {
        postTicketList(finalList)
    }

    private fun postTicketList(list: List<UICalvoViaInfoItem>) {
        // The merged list replaces the whole state, so observers always receive the full list and
        // never only the new page.
        uiTicketListState.postValue(ResourceWrapper.success(list))
    }

    private fun handleTicketListError(e: Throwable) = postTicketListError(e)

    private fun postTicketListError(e: Throwable) {
        // The error wrapper carries no list data. A later page merge that reads this state in
        // appendToExistingItems then finds no existing rows to append to.
        uiTicketListState.postValue(ResourceWrapper.error(e))
    }

    private fun handleEmptyLayoutSuccess(item: UICalvoViaEmptyListItem) {
        postEmptyLayoutResult(item)
    }

    private fun postEmptyLayoutResult(item: UICalvoViaEmptyListItem) {
        uiEmptyListLayoutState.postValue(ResourceWrapper.success(item))
    }

    private fun handleEmptyLayoutError(e: Throwable) = postEmptyLayoutError(e)

    private fun postEmptyLayoutError(e: Throwable) {
        // This reports failures from the layout pipeline, for example a thrown exception while
        // reading or parsing the cache. An empty cache does not end up here, because toSingle
        // supplies a default item.
        uiEmptyListLayoutState.postValue(ResourceWrapper.error(e))
    }

    companion object
}
