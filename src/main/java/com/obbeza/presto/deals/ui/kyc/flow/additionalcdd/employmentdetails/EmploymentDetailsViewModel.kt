/*
 * Drives an employment-details form: it loads CCD lookup data, turns one lookup category into
 * dropdown options, and submits CDD info to two account endpoints. Lookup data is read from a
 * shared key-value store under "acache_ccd_lookup" or, on a miss, fetched from the API, stored
 * under that key and then parsed. Each public init method first checks its own
 * ResourceEventLiveData and returns early while that holds a loading state. Otherwise it posts
 * loading, runs an Rx chain on the io scheduler and posts success or error to the same LiveData.
 * Every subscription goes into compositeDisposable, which ties it to the ViewModel's lifetime.
 * initSpinnerInputList takes a CCDLookUpResponse, such as the one initCCDLookupList posts, so
 * lookups must load before dropdowns can be built.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.CCDLookUpResponse
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * All result state comes in as constructor LiveData, so the owner that builds this ViewModel also
 * holds and observes the same instances.
 */
class EmploymentDetailsViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiCDDLookupResponseState: ResourceEventLiveData<CCDLookUpResponse>,
    val uiEmploymentTypeListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiBusinessNatureListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiOccupationListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiTransactionPurposesListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiSelectedEmploymentTypeState: ResourceEventLiveData<DropdownOption>,
    val uiSelectedBusinessNatureState: ResourceEventLiveData<DropdownOption>,
    val uiSelectedOccupationState: ResourceEventLiveData<DropdownOption>,
    val uiSelectedTransactionPurposeState: ResourceEventLiveData<DropdownOption>,
    val uiAccountCDDState: ResourceEventLiveData<VerificationStatusBean>,
    val uiAccountCDDTempState: ResourceEventLiveData<CDDInfo>
) : CompositeDisposableViewModel() {

    /**
     * fromCallable defers the list selection until subscription, so it runs on the io scheduler,
     * and an IllegalStateException from mapByType reaches the subscriber's error callback instead
     * of being thrown to the caller.
     */
    private fun getLookupListObservable(
        inputCCDLookUpResponse: CCDLookUpResponse,
        inputType: CCDLookupListType
    ): Single<List<CCDLookUpResponse.CCDGenericData>> {
        return Single.fromCallable { selectLookupList(inputType, inputCCDLookUpResponse) }
    }

    private fun mapToDataItemsObservable(
        list: List<CCDLookUpResponse.CCDGenericData>
    ): Single<List<DropdownOption>> {
        return Single.fromCallable { toDataItems(list) }
    }

    private fun getCCDLookupListFailed(error: Throwable) {
        uiCDDLookupResponseState.postValue(ResourceWrapper.error(error))
    }

    private fun getCCDLookupListSuccess(response: CCDLookUpResponse) {

        uiCDDLookupResponseState.postValue(ResourceWrapper.success(response))
    }

    private fun postError(
        error: Throwable,
        liveData: ResourceEventLiveData<List<DropdownOption>>
    ) {
        liveData.postValue(ResourceWrapper.error(error))
    }

    private fun postSuccess(
        list: List<DropdownOption>,
        liveData: ResourceEventLiveData<List<DropdownOption>>
    ) {
        liveData.postValue(ResourceWrapper.success(list))
    }

    private fun postAccountCDDError(error: Throwable) {
        uiAccountCDDState.postValue(ResourceWrapper.error(error))
    }

    private fun postAccountCDDSuccess(verificationStatusBean: VerificationStatusBean) {
        uiAccountCDDState.postValue(ResourceWrapper.success(verificationStatusBean))
    }

    private fun postCDDTempError(error: Throwable) {
        uiAccountCDDTempState.postValue(ResourceWrapper.error(error))
    }

    private fun postCDDTempSuccess(verificationStatusBean: CDDInfo) {
        uiAccountCDDTempState.postValue(ResourceWrapper.success(verificationStatusBean))
    }

    private fun fetchCDDTemp(cddInfo: JSONObject): Single<CDDInfo> {
        return fetchCDDTempObservable(cddInfo)
    }

    // Uses the cached lookup when present, otherwise fetches it and caches the response.
    private fun getCCDLookup(): Single<CCDLookUpResponse> {
        // A null result counts as a cache miss; any non-null object is trusted as a complete
        // lookup and never refetched here.
        val hit = SharedInstanceProvider.get().getAsJSONObject("acache_ccd_lookup")
        return if (hit != null) loadFromCache(hit) else fetchCCDLookupFromNetwork()
    }

    private fun loadFromCache(src: JSONObject): Single<CCDLookUpResponse> {
        return loadCCDLookupFromJson(src)
    }

    private fun fetchCCDLookupFromNetwork(): Single<CCDLookUpResponse> {
        // fromObservable expects exactly one emission; an empty or multi-item response becomes an
        // error. The raw JSON is cached before parsing, so a response that later fails to parse is
        // still stored and will be read from cache next time.
        return Single.fromObservable(apiModelUtil.accountKycLookup(user.loginToken))
            .flatMap { cacheLookupObservable(it) }
            .flatMap { loadCCDLookupFromJson(it) }
    }

    private fun loadCCDLookupFromJson(json: JSONObject)
            : Single<CCDLookUpResponse> {
        return Single.fromCallable { parseCCDLookupResponse(json) }
    }

    private fun fetchCDDTempObservable(cddTemp: JSONObject): Single<CDDInfo> {
        return Single.fromCallable { parseCDDInfo(cddTemp) }
    }

    private fun parseCCDLookupResponse(json: JSONObject): CCDLookUpResponse {
        return JsonObjectUtils.parseObject(json, CCDLookUpResponse::class.java)
    }

    private fun parseCDDInfo(cddTemp: JSONObject): CDDInfo {
        // Logging happens before parsing, so the raw JSON is visible even when parseObject then
        // fails.
        Logger.json(cddTemp.toJSONString())
        return JsonObjectUtils.parseObject(cddTemp, CDDInfo::class.java)
    }

    private fun mapByType(
        type: CCDLookupListType,
        resp: CCDLookUpResponse
    ): List<CCDLookUpResponse.CCDGenericData> {
        // For example, OCCUPATIONS with three occupation entries in the response returns that
        // three-element list, and initSpinnerInputList turns it into three DropdownOption values.
        return when (type) {
            CCDLookupListType.EMPLOYMENT_TYPES -> resp.employmentTypes
            CCDLookupListType.BUSINESS_NATURES -> resp.businessNatures
            CCDLookupListType.OCCUPATIONS -> resp.occupations
            CCDLookupListType.TRANSACTION_PURPOSES -> resp.transactionPurposes
            else -> throw IllegalStateException("Invalid input type")
        }
    }

    private fun toDataItems(list: List<CCDLookUpResponse.CCDGenericData>) =
        list.map { DropdownOption(it) }

    private fun selectLookupList(type: CCDLookupListType,
                                 resp: CCDLookUpResponse) =
        mapByType(type, resp)

    private fun cacheLookupObservable(lookup: JSONObject): Single<JSONObject> {
        return Single.fromCallable { storeLookupInCache(lookup) }
    }

    private fun storeLookupInCache(resp: JSONObject) =
        resp.also {
            // also returns the same JSONObject unchanged, so the network chain continues parsing
            // the exact object that was stored as a string.
            SharedInstanceProvider.get().put("acache_ccd_lookup", it.toString())
        }

    private fun parseVerificationStatus(json: JSONObject): VerificationStatusBean {
        return JsonObjectUtils.parseObject(json, VerificationStatusBean::class.java)
    }

    // Only the account CDD response is parsed; the temp response is just awaited.
    private fun buildVerificationStatus(
        cdd: JSONObject,
        tempResponse: JSONObject
    ): VerificationStatusBean {
        return parseVerificationStatus(cdd)
    }

    fun initAccountCDD(cddInfo: CDDInfo) {

        // The early return stops a second submission while one is in flight; a previous success or
        // error does not block a new call.
        val value = uiAccountCDDState.value
        if (value == null || !value.isLoading) {
            uiAccountCDDState.postValue(ResourceWrapper.loading())
        } else return

        // zip subscribes to both requests and combines only their first emissions. If either
        // request errors, the other is dropped and postAccountCDDError receives that error. This
        // means a failing temp call fails the whole submission even though its body is ignored.
        Observable.zip<JSONObject, JSONObject, VerificationStatusBean>(
            apiModelUtil.accountCDD(user.loginToken, cddInfo),
            apiModelUtil.accountCDDTemp(user.loginToken, cddInfo)
        ) { t1, t2 -> buildVerificationStatus(t1, t2) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.apply { postAccountCDDSuccess(this) }
            }, {

                postAccountCDDError(it)
            }).also { compositeDisposable.add(it) }
    }

    fun initAccountCDDTemp(cddInfo: CDDInfo) {

        val value = uiAccountCDDTempState.value
        if (value == null || !value.isLoading) {
            uiAccountCDDTempState.postValue(ResourceWrapper.loading())
        } else return

        // The temp response is parsed into CDDInfo inside the chain, so parse failures arrive at
        // postCDDTempError like network failures.
        Single.fromObservable(apiModelUtil.accountCDDTemp(user.loginToken, cddInfo))
            .flatMap { fetchCDDTemp(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postCDDTempSuccess(it)
            }, {
                postCDDTempError(it)
            }).also { compositeDisposable.add(it) }
    }

    fun initCCDLookupList() {

        val value = uiCDDLookupResponseState.value
        if (value == null || !value.isLoading) {
            uiCDDLookupResponseState.postValue(ResourceWrapper.loading())
        } else return

        // defer delays the cache lookup in getCCDLookup until subscription, so the store is read
        // on the io thread rather than on the caller's thread.
        Single.defer { this.getCCDLookup() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.apply { getCCDLookupListSuccess(this) }
            }, { error ->
                getCCDLookupListFailed(error)
            })
            .also { compositeDisposable.add(it) }
    }

    fun initSpinnerInputList(inputCCDLookUpResponse: CCDLookUpResponse, inputType: CCDLookupListType) {

        // An unhandled type returns before any loading state is posted, leaving every list
        // LiveData untouched.
        val liveData = when (inputType) {
            CCDLookupListType.EMPLOYMENT_TYPES -> uiEmploymentTypeListState
            CCDLookupListType.BUSINESS_NATURES -> uiBusinessNatureListState
            CCDLookupListType.OCCUPATIONS -> uiOccupationListState
            CCDLookupListType.TRANSACTION_PURPOSES -> uiTransactionPurposesListState
            else -> return
        }

        val value = liveData.value
        if (value == null || !value.isLoading) {
            liveData.postValue(ResourceWrapper.loading())
        } else return

        // Selection and mapping both run on io. Only the resulting DropdownOption list, or the
        // error, is posted to the LiveData picked above.
        getLookupListObservable(inputCCDLookUpResponse, inputType)
            .flatMap { mapToDataItemsObservable(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.apply { postSuccess(it, liveData) }
            }, {
                it.apply { postError(it, liveData) }
            }).also { compositeDisposable.add(it) }
    }
}
