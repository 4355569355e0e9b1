/*
 * Fetches autocomplete suggestions and search info through SearchApi on the io scheduler, and
 * publishes loading, success and error states to the two ResourceEventLiveData holders passed in.
 * Each request posts loading first, then parses the "data" field of the JSON response.
 * Subscriptions are added to the inherited compositeDisposable. The last parsed search info is
 * also kept in searchInfo.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.search.revamp.model.SearchRevampAutoComplete
import com.obbeza.presto.deals.search.revamp.model.SearchRevampInfo
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SearchApi
import common.android.arch.resource.ResourceEventLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class SearchRevampVM(
    val user: User,
    val apiModelUtil: SearchApi,
    val getSearchInfoState: ResourceEventLiveData<SearchRevampInfo>,
    val autocompleteState: ResourceEventLiveData<SearchRevampAutoComplete>
) : CompositeDisposableViewModel() {

    /**
     * A null parse result becomes an IllegalArgumentException thrown inside map, so it reaches
     * autocompleteState as an error rather than a null success.
     */
    private fun parseAutoCompleteResponse(jsonObject: JSONObject): SearchRevampAutoComplete {
        return JsonObjectUtils.parseObject(jsonObject, "data", SearchRevampAutoComplete::class.java)
            ?: throw IllegalArgumentException("Failed to parse autocomplete")
    }

    /**
     * Holds the latest autocomplete subscription so the next call can remove it from
     * compositeDisposable.
     */
    private var autoCompleteDisposable: Disposable? = null

    fun autoComplete(query: String?, keyword: String) {
        // A call made while the previous request is still loading cancels that request, so only
        // the latest query and keyword produce suggestions.
        autoCompleteDisposable?.let { compositeDisposable.remove(it) }

        autocompleteState.postLoading()
        compositeDisposable.add(
                Observable.defer {
                    apiModelUtil.searchAutoComplete(query, keyword)
                }
                        .map(::parseAutoCompleteResponse)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                autocompleteState::postSuccess,
                                autocompleteState::postError
                        )
                        .also { autoCompleteDisposable = it }
        )
    }

    /*----------------------------------------------------SEARCH INFO--------------------------------------------------------------------*/
    var searchInfo: SearchRevampInfo? = null

    /**
     * searchInfo is assigned only after a successful parse, on the io thread.
     */
    private fun parseSearchInfoResponse(jsonObject: JSONObject): SearchRevampInfo {
        return (JsonObjectUtils.parseObject(jsonObject, "data", SearchRevampInfo::class.java)
            ?: throw IllegalArgumentException("Failed to parse search info"))
            .also { this.searchInfo = it }
    }

    fun getSearchInfo(searchUrl : String) {
        // A call made while the state reports loading is dropped, unlike autoComplete, which
        // replaces the earlier request.
        if (getSearchInfoState.value?.isLoading == true) return

        getSearchInfoState.postLoading()
        // singleOrError turns an API observable that emits no item, or more than one, into an
        // error posted to getSearchInfoState.
        compositeDisposable.add(
                Observable.defer {
                    apiModelUtil.getSearchInfo(searchUrl)
                }
                        .map(::parseSearchInfoResponse)
                        .singleOrError()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                getSearchInfoState::postSuccess,
                                getSearchInfoState::postError
                        )
        )
    }

}
