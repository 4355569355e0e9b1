/*
 * Drives a cascading country, state and city address picker plus two account CDD requests,
 * publishing each result as a loading, success or error wrapper on the injected live data. The
 * country list comes from a cached lookup JSON or from the server, which then caches it, and is
 * exposed raw on uiCCDCountriesDataState; initSpinnerCountryList turns a list the caller passes in
 * into dropdown options. Choosing a country searches those raw countries and stores the matching
 * states in rawStateData, and choosing a state searches rawStateData for cities. So
 * initCCDCountriesList must succeed before initSpinnerStateList, and initSpinnerStateList before
 * initSpinnerCitiesList. Each init method adds its subscription to compositeDisposable.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.CCDLookUpResponse
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Each flow sets its own live data to loading before starting work, then replaces it with success
 * or error from the subscription callbacks.
 */
class AddressViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiCCDCountriesDataState: ResourceEventLiveData<List<CCDLookUpResponse.CCDCountryData>>,
    val uiCCDCitiesDataState: ResourceEventLiveData<List<CCDLookUpResponse.CCDStatesData>>,
    val uiCountriesListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiStatesListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiCitiesListState: ResourceEventLiveData<List<DropdownOption>>,
    val uiSelectedCountryState: ResourceEventLiveData<DropdownOption>,
    val uiSelectedStateState: ResourceEventLiveData<DropdownOption>,
    val uiSelectedCityState: ResourceEventLiveData<DropdownOption>,
    val uiAccountCDDState: ResourceEventLiveData<VerificationStatusBean>,
    val uiAccountCDDTempState: ResourceEventLiveData<CDDInfo>
) : CompositeDisposableViewModel() {

    /**
     * Written only by findStatesForCountry; reading it before a state lookup has succeeded throws
     * UninitializedPropertyAccessException, which inside fromCallable reaches the city error path.
     */
    lateinit var rawStateData: List<CCDLookUpResponse.CCDStatesData>
    /**
     * Holds the city names of the last state whose city lookup succeeded.
     */
    lateinit var rawCitiesData: List<String>

    private fun getCCDCountriesDataFailed(e: Throwable) {
        uiCCDCountriesDataState.postValue(ResourceWrapper.error(e))
    }

    private fun getCCDCountriesDataSuccess(ccdCountriesData: List<CCDLookUpResponse.CCDCountryData>) {
        uiCCDCountriesDataState.postValue(ResourceWrapper.success(ccdCountriesData))
    }

    /**
     * A call made while the current value is loading is ignored, so repeated taps do not start
     * duplicate requests.
     */
    fun initAccountCDD(cddInfo: CDDInfo) {
        val value = uiAccountCDDState.value
        if (value == null || !value.isLoading) {
            uiAccountCDDState.postValue(ResourceWrapper.loading())
            val accountCDDObservable = apiModelUtil.accountCDD(user.loginToken, cddInfo)
            val accountCDDTempObservable = apiModelUtil.accountCDDTemp(user.loginToken, cddInfo)
            // zip waits for one emission from each request before building the status, and an
            // error from either request goes to onAccountCDDFailure.
            Observable.zip(accountCDDObservable, accountCDDTempObservable) { cddJSON, cddTemJSON ->
                buildVerificationStatus(cddJSON, cddTemJSON)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onVerificationSuccess, ::onAccountCDDFailure)
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Single.fromObservable needs exactly one emission from the temp request; an empty or
     * multi-item response ends in onAccountCDDTempFailure.
     */
    fun initAccountCDDTemp(cddInfo: CDDInfo) {
        val value = uiAccountCDDTempState.value
        if (value == null || !value.isLoading) {
            uiAccountCDDTempState.postValue(ResourceWrapper.loading())
            val accountCDDTempObservable = apiModelUtil.accountCDDTemp(user.loginToken, cddInfo)
            // If parseCddInfo returns null, fromCallable signals a NullPointerException, so
            // unparseable JSON is reported as an error rather than a null success.
            Single.fromObservable(accountCDDTempObservable)
                .flatMap(::parseCddInfoObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCddInfoReceived, ::onAccountCDDTempFailure)
                .also { compositeDisposable.add(it) }
        }
    }

    fun initCCDCountriesList() {
        val value = uiCCDCountriesDataState.value
        if (value == null || !value.isLoading) {
            // On the main thread the loading state is assigned directly so the isLoading guard
            // sees it at once; from any other thread it has to be posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                uiCCDCountriesDataState.value = ResourceWrapper.loading()
            } else {
                uiCCDCountriesDataState.postValue(ResourceWrapper.loading())
            }
            // defer moves the cache read and any network call onto the io thread at subscription
            // time; there is no observeOn, so the callbacks run there and rely on postValue.
            Single.defer { fetchCCDLookup() }
                .subscribeOn(Schedulers.io())
                .subscribe(::getCCDCountriesDataSuccess, ::getCCDCountriesDataFailed)
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Example: with rawStateData holding state "A" with cities ["x", "y"], input "A" gives two
     * options and input "B" gives an error on uiCitiesListState.
     */
    fun initSpinnerCitiesList(selectedStateInput: String) {
        val value = uiCitiesListState.value
        if (value == null || !value.isLoading) {
            uiCitiesListState.postValue(ResourceWrapper.loading())
            citiesForStateObservable(selectedStateInput)
                .flatMap(::buildCitiesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCitiesListLoaded, ::onSelectedCityError)
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Maps each country to one option in the same order; an empty input list is posted as an empty
     * success.
     */
    fun initSpinnerCountryList(ccdCountriesList: List<CCDLookUpResponse.CCDCountryData>) {
        val value = uiCountriesListState.value
        if (value == null || !value.isLoading) {
            uiCountriesListState.postValue(ResourceWrapper.loading())
            buildCountryItemsObservable(ccdCountriesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCountriesListReceived, ::onCountriesError)
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Unlike cities, a country with an empty states list succeeds with an empty list; only a
     * missing country or missing country data is an error.
     */
    fun initSpinnerStateList(selectedCountryInput: String) {
        val value = uiStatesListState.value
        if (value == null || !value.isLoading) {
            uiStatesListState.postValue(ResourceWrapper.loading())
            statesForCountryObservable(selectedCountryInput)
                .flatMap(::onRawStatesReceived)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onStatesListLoaded, ::onStatesError)
                .also { compositeDisposable.add(it) }
        }
    }

    private fun onAccountCDDFailure(e: Throwable) {
        postAccountCDDError(e)
    }

    private fun onAccountCDDTempFailure(e: Throwable) {
        postAccountCDDTempError(e)
    }

    private fun onCddInfoReceived(cddInfo: CDDInfo) {
        postAccountCDDTempSuccess(cddInfo)
    }

    private fun onCitiesListLoaded(list: List<DropdownOption>) {
        postCitiesSuccess(list)
    }

    private fun onCountriesError(e: Throwable) {
        postCountriesError(e)
    }

    private fun onCountriesListReceived(list: List<DropdownOption>) {
        postCountriesSuccess(list)
    }

    /**
     * Method-reference adapter so flatMap can turn raw states into dropdown options.
     */
    private fun onRawStatesReceived(it: List<CCDLookUpResponse.CCDStatesData>): Single<List<DropdownOption>> {
        return buildStateItemsObservable(it)
    }

    private fun onSelectedCityError(e: Throwable) {
        postSelectedCityError(e)
    }

    private fun onStatesError(e: Throwable) {
        postStatesError(e)
    }

    private fun onStatesListLoaded(list: List<DropdownOption>) {
        postStatesSuccess(list)
    }

    private fun onVerificationSuccess(verificationStatus: VerificationStatusBean) {
        postAccountCDDSuccess(verificationStatus)
    }

    /**
     * The post helpers use postValue, so the io-thread subscribers in initCCDCountriesList can
     * call them directly.
     */
    private fun postAccountCDDError(e: Throwable) {
        uiAccountCDDState.postValue(ResourceWrapper.error(e))
    }

    private fun postAccountCDDSuccess(verificationStatus: VerificationStatusBean) {
        uiAccountCDDState.postValue(ResourceWrapper.success(verificationStatus))
    }

    private fun postAccountCDDTempError(e: Throwable) {
        uiAccountCDDTempState.postValue(ResourceWrapper.error(e))
    }

    private fun postAccountCDDTempSuccess(cddInfo: CDDInfo) {
        uiAccountCDDTempState.postValue(ResourceWrapper.success(cddInfo))
    }

    private fun postCitiesSuccess(list: List<DropdownOption>) {
        uiCitiesListState.postValue(ResourceWrapper.success(list))
    }

    private fun postCountriesError(e: Throwable) {
        uiCountriesListState.postValue(ResourceWrapper.error(e))
    }

    private fun postCountriesSuccess(list: List<DropdownOption>) {
        uiCountriesListState.postValue(ResourceWrapper.success(list))
    }

    /**
     * Reports city-list failures on uiCitiesListState; uiSelectedCityState is not touched here.
     */
    private fun postSelectedCityError(e: Throwable) {
        uiCitiesListState.postValue(ResourceWrapper.error(e))
    }

    private fun postStatesError(e: Throwable) {
        uiStatesListState.postValue(ResourceWrapper.error(e))
    }

    private fun postStatesSuccess(list: List<DropdownOption>) {
        uiStatesListState.postValue(ResourceWrapper.success(list))
    }

    private fun buildCityItemsObservable(list: List<String>): Single<List<DropdownOption>> {
        return Single.fromCallable { list.toCityItems() }
    }

    private fun buildCitiesList(list: List<String>): Single<List<DropdownOption>> {
        return buildCityItemsObservable(list)
    }

    private fun citiesForStateObservable(selectedState: String): Single<List<String>> {
        return Single.fromCallable { findCitiesForState(selectedState) }
    }

    private fun buildCountryItemsObservable(list: List<CCDLookUpResponse.CCDCountryData>): Single<List<DropdownOption>> {
        return Single.fromCallable { list.toCountryItems() }
    }

    private fun buildCCDCountriesObservable(json: JSONObject): Single<List<CCDLookUpResponse.CCDCountryData>> {
        return Single.fromCallable { parseCountries(json) }
    }

    private fun buildStateItemsObservable(list: List<CCDLookUpResponse.CCDStatesData>): Single<List<DropdownOption>> {
        return Single.fromCallable { list.toStateItems() }
    }

    /**
     * Only the first JSON is parsed; the temp JSON passed in by zip is not read. The !! turns a
     * failed parse into a NullPointerException that reaches onAccountCDDFailure.
     */
    private fun buildVerificationStatus(cddJSON: JSONObject, verifierCDDTempJSON: JSONObject): VerificationStatusBean {
        return parseVerificationStatus(cddJSON)!!
    }

    /**
     * Server path: the lookup response is written to the cache first, then parsed into countries,
     * so a parse failure still leaves the raw JSON cached.
     */
    private fun fetchAccountKycLookup(): Single<List<CCDLookUpResponse.CCDCountryData>> {
        return Single.fromObservable(apiModelUtil.accountKycLookup(user.loginToken))
            .flatMap(::handleKycLookupResponse)
            .flatMap(::handleCountriesResponse)
    }

    /**
     * fromCallable defers the cache write until subscription and passes the same JSON on
     * unchanged.
     */
    private fun cacheAndReturnLookup(json: JSONObject): Single<JSONObject> {
        return Single.fromCallable { saveLookupToCache(json) }
    }

    // Uses the cached lookup when present, otherwise fetches it from the server.
    private fun fetchCCDLookup(): Single<List<CCDLookUpResponse.CCDCountryData>> {
        val sharedInstance = SharedInstanceProvider.get()
        val cachedJSON = sharedInstance.getAsJSONObject("acache_ccd_lookup")
        // Any cached entry short-circuits the network, and nothing here expires it, so the server
        // is asked only when the key is absent.
        if (cachedJSON != null) {
            return fromCachedLookup(cachedJSON)
        }
        return fetchAccountKycLookup()
    }

    private fun fromCachedLookup(json: JSONObject): Single<List<CCDLookUpResponse.CCDCountryData>> {
        return buildCCDCountriesObservable(json)
    }

    private fun handleCountriesResponse(json: JSONObject): Single<List<CCDLookUpResponse.CCDCountryData>> {
        return buildCCDCountriesObservable(json)
    }

    private fun handleKycLookupResponse(json: JSONObject): Single<JSONObject> {
        return cacheAndReturnLookup(json)
    }

    private fun parseCddInfo(json: JSONObject): CDDInfo? {
        return JsonObjectUtils.parseObject(json, CDDInfo::class.java)
    }

    private fun parseCddInfoObservable(json: JSONObject): Single<CDDInfo> {
        return Single.fromCallable { parseCddInfo(json) }
    }

    /**
     * Yields null when parsing fails or the response has no countries; fromCallable then signals
     * an error that reaches getCCDCountriesDataFailed.
     */
    private fun parseCountries(json: JSONObject): List<CCDLookUpResponse.CCDCountryData>? {
        return JsonObjectUtils.parseObject(json, CCDLookUpResponse::class.java)?.countries
    }

    private fun parseVerificationStatus(json: JSONObject): VerificationStatusBean? {
        return JsonObjectUtils.parseObject(json, VerificationStatusBean::class.java)
    }

    /**
     * Stores the string form under the same key fetchCCDLookup reads back as a JSON object.
     */
    private fun saveLookupToCache(json: JSONObject): JSONObject {
        SharedInstanceProvider.get().also {
            it.put("acache_ccd_lookup", json.toString())
        }
        return json
    }

    private fun statesForCountryObservable(selectedCountry: String): Single<List<CCDLookUpResponse.CCDStatesData>> {
        return Single.fromCallable { findStatesForCountry(selectedCountry) }
    }

    /**
     * Each country, state or city maps to exactly one option, keeping list order.
     */
    private fun List<CCDLookUpResponse.CCDCountryData>.toCountryItems(): List<DropdownOption> {
        return map { DropdownOption(it) }
    }

    private fun List<CCDLookUpResponse.CCDStatesData>.toStateItems(): List<DropdownOption> {
        return map { DropdownOption(it) }
    }

    private fun List<String>.toCityItems(): List<DropdownOption> {
        return map { DropdownOption(it) }
    }

    /**
     * Takes the first state whose name equals the input exactly; a missing state, null cities or
     * an empty list all throw, so the caller only sees non-empty results.
     */
    private fun findCitiesForState(selectedState: String): List<String> {
        val cities = rawStateData.find { it.name == selectedState }?.cities
        if (cities.isNullOrEmpty()) {
            throw NullPointerException("No cities found")
        } else {
            rawCitiesData = cities
            return cities
        }
    }

    /**
     * Reads whatever countries are currently held in uiCCDCountriesDataState, so a loading or
     * failed country fetch with no data makes this throw. Example: countries [{name "X", states
     * []}] with input "X" returns an empty list and stores it in rawStateData.
     */
    private fun findStatesForCountry(selectedCountry: String): List<CCDLookUpResponse.CCDStatesData> {
        val states = uiCCDCountriesDataState.value?.data?.find { it.name == selectedCountry }?.states
        if (states == null) {
            throw NullPointerException("No states found")
        } else {
            rawStateData = states
            return states
        }
    }
}
