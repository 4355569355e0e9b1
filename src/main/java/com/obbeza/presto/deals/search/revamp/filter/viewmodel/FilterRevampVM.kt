/*
 * Loads the merchant search filters for pageModel and reports the load through the getFilterState
 * live data. getFilters returns early when filters are already stored or a load is in progress.
 * Otherwise it posts loading, runs the API call on the io scheduler, parses its "data" object,
 * stores the result in pageModel.filterModel and posts success, or posts the error. pageModel must
 * be assigned before any instance method runs, and each subscription goes into
 * compositeDisposable.
 */
package com.obbeza.presto.deals.search.revamp.filter.viewmodel

import android.widget.EditText
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.SearchFilterJSON
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SearchApi
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * FilterRevampVM
 */
class FilterRevampVM(
    val user: User,
    val apiModelUtil: SearchApi,
    val getFilterState: ResourceEventLiveData<Boolean>
) : CompositeDisposableViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pageModel: PageModel

    fun clearFilters(listener: (success: Boolean) -> Unit) {
        pageModel.filterModel.clear()
        // The listener is called synchronously and always receives true.
        listener(true)
    }

    fun getFilters() {
        if (pageModel.filterModel.searchFilter != null)
            return

        val resource: ResourceWrapper<*>? = getFilterState.value
        // A load still in progress blocks a second request.
        if (resource != null && resource.isLoading) {
            return
        }
        getFilterState.postLoading()

        // defer delays the API call until subscription, so it runs on the io thread chosen below.
        val disposable = Observable.defer { apiModelUtil.getMerchantFilters(pageModel) }
                .map(::parseFilterResponse)
                .map(::updatePageModel)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .subscribe(getFilterState::postSuccess, getFilterState::postError)
        compositeDisposable.add(disposable)
    }

    private fun parseFilterResponse(jsonObject: JSONObject): SearchFilterJSON {
        // A null parse result throws IllegalArgumentException, which reaches getFilterState
        // through postError.
        return requireNotNull(JsonObjectUtils.parseObject(jsonObject, "data", SearchFilterJSON::class.java)) { "Failed to parse filter" }
    }

    private fun updatePageModel(json: SearchFilterJSON): Boolean {
        // This runs on the io thread. A stored filter makes later getFilters calls return early.
        pageModel.filterModel.searchFilter = json
        return true
    }

    companion object {

        @JvmStatic
        fun setMinMaxPrice(editText: EditText, price: Int) {
            // -1 means no price, so 250 shows "250" and -1 leaves the field empty.
            val text = if (price != -1) price.toString() else ""
            editText.setText(text)
        }
    }
}
