/*
 * Loads the user's wallet balance from a local cache and from the network, and publishes either
 * the whole balance or one loyalty sub-wallet as resources on event live data. It also reads a
 * gift card redirect parameter from remote config, marks a payment method as favourite and unlinks
 * a loyalty token. Each public request method returns early when its live data already holds a
 * loading value, otherwise posts loading, runs an Rx chain on the io scheduler and posts success
 * or error. Every subscription is added to compositeDisposable. The two wallet flows share the
 * cache and network sources, so the UI may see a cached result and then a network one.
 */
package com.obbeza.presto.deals.ui.wallet.main.details

import app.user.User
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentMethodFavouriteResponse
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoUrls
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.CacheOrNetworkResult as ResourceOutput
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Every output of this view model goes through the injected live data objects; callers observe
 * them rather than receiving return values.
 */
class GenericPaymentMethodDetailsViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val firebaseRemoteConfigUtil: RemoteConfigRepository,
    val uiDetailsState: ResourceEventLiveData<ResourceOutput<WalletBalance>>,
    val uiSubWalletDetailsState: ResourceEventLiveData<ResourceOutput<WalletBalanceLoyalty>>,
    val uiGiftCardRedirectParam: ResourceEventLiveData<PrestoUrls.MiniAppRedirectParam>,
    val uiUnlinkPrestoLoyaltyTokenState: ResourceEventLiveData<JSONObject>,
    val uiSetPaymentMethodFavouriteState: ResourceEventLiveData<PaymentMethodFavouriteResponse>,
    val favouriteLoyaltySetLiveData: InitializedLiveData<Pair<String, Boolean>>
) : CompositeDisposableViewModel() {

    /**
     * Maybe.fromCallable is cold, so the cache entry is read again on each subscription; the
     * callable never returns null, so this always emits one cache output, possibly with null data.
     */
    private val cachedWalletBalance = Maybe
        .fromCallable { loadCachedWalletBalance() }
        .subscribeOn(Schedulers.io())

    /**
     * singleElement turns the API stream into a Maybe: an empty stream completes without a value
     * and a stream with more than one item signals an error.
     */
    private val networkWalletBalance = apiModelUtil
        .getWalletBalance(user.loginToken)
        .singleElement()
        .map { wrapNetworkOutput(it) }
        .subscribeOn(Schedulers.io())

    private fun loadCachedWalletBalance(): ResourceOutput<JSONObject> {
        // The same key is written by both cache helpers below after a successful network parse.
        val cachedData = SharedInstanceProvider.get().getAsString("acache_wallet_balance")
        // A missing entry yields a cache output with null data, which the resolve methods turn
        // into an empty Maybe rather than an error.
        return ResourceOutput.cache(if (cachedData != null) JSON.parseObject(cachedData) else null)
    }

    private fun wrapNetworkOutput(output: JSONObject) =
        ResourceOutput.network(output)

    /**
     * The empty default is only echoed back in the pair; it does not affect the check.
     */
    fun checkLinkedFavouriteLoyalty(loyaltyType: String = "") {
        val single = Single
            .fromCallable { findFavouriteLoyalty(loyaltyType) }
            .subscribeOn(Schedulers.io())

        val disposable = single
            .subscribe({
                checkLinkedFavouriteSuccess(it)
            }, {
                // Failures are posted to uiDetailsState through the wallet details error handler,
                // not to favouriteLoyaltySetLiveData.
                getWalletDetailsFailed(it)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * The flag is true when any loyalty entry on the user has favourite set, whatever loyaltyType
     * is. For example, with loyaltyType "A" and entries favourite=false and favourite=true, the
     * result is Pair("A", true); an empty list gives false.
     */
    private fun findFavouriteLoyalty(loyaltyType: String): Pair<String, Boolean> {
        val isFavourite = user
            .walletBalanceInfo
            .loyaltyInfo
            .find { it.favourite } != null
        return Pair(loyaltyType, isFavourite)
    }

    fun checkLinkedFavouriteSuccess(pair: Pair<String, Boolean>) {
        favouriteLoyaltySetLiveData.postValue(pair)
    }

    fun getRemoteConfigGiftCardParam() {
        val liveData = uiGiftCardRedirectParam
        // While the current value reports loading, the call does nothing, so repeated calls start
        // no duplicate chain.
        if (liveData.value?.isLoading() == true) {
            // a request is already in progress
        } else {
            uiGiftCardRedirectParam.postValue(ResourceWrapper.loading())
            // defer postpones the remote config read until subscription, so it runs on the io
            // scheduler set below.
            Single
                .defer { fetchPrestoUrlsConfig(this) }
                .flatMap { buildGiftCardParamFromResponse(this, it) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleGiftCardSuccess(this, it)
                }, {
                    handleGiftCardError(this, it)
                })
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * The remote config entry is read under the key "PrestoUrls" as a raw string.
     */
    private fun fetchPrestoUrlsConfig(viewModel: GenericPaymentMethodDetailsViewModel): SingleSource<String> =
        viewModel.firebaseRemoteConfigUtil.getRemoteConfigValue("PrestoUrls")

    private fun buildGiftCardParamFromResponse(
        viewModel: GenericPaymentMethodDetailsViewModel,
        response: String
    ): SingleSource<PrestoUrls.MiniAppRedirectParam?> = viewModel.buildGiftCardParamSingle(response)

    private fun handleGiftCardSuccess(
        viewModel: GenericPaymentMethodDetailsViewModel,
        param: PrestoUrls.MiniAppRedirectParam?
    ) = viewModel.postGiftCardSuccess(param)

    private fun handleGiftCardError(viewModel: GenericPaymentMethodDetailsViewModel, e: Throwable) =
        viewModel.postGiftCardError(e)

    /**
     * In RxJava 2 a null from Single.fromCallable is signalled as an error, so a missing string or
     * a config without giftCard reaches postGiftCardError instead of success.
     */
    private fun buildGiftCardParamSingle(s: String?): Single<PrestoUrls.MiniAppRedirectParam?> {
        return Single.fromCallable { parseGiftCardParam(s) }
    }

    /**
     * A null input short-circuits to null; otherwise the JSON is parsed into PrestoUrls and only
     * its giftCard field is kept.
     */
    private fun parseGiftCardParam(s: String?): PrestoUrls.MiniAppRedirectParam? =
        s?.let { JsonObjectUtils.parseObject(it, PrestoUrls::class.java) }?.giftCard

    private fun postGiftCardSuccess(param: PrestoUrls.MiniAppRedirectParam?) {
        uiGiftCardRedirectParam.postValue(ResourceWrapper.success(param))
    }

    private fun postGiftCardError(e: Throwable) {
        uiGiftCardRedirectParam.postValue(ResourceWrapper.error(e))
    }

    fun getSubWalletDetails(
        emitLoading: Boolean,
        paymentMethodName: String
    ) {
        val liveData = uiSubWalletDetailsState
        if (liveData.value?.isLoading() == true) {
            // a request is already in progress
        } else {
            // With emitLoading false, a refresh runs without showing the loading state, and the
            // guard above only blocks while a loading value is present.
            if (emitLoading) {
                uiSubWalletDetailsState.postValue(ResourceWrapper.loading())
            }
            // have data returned in resourceOutput: both from cache and network
            val flowable = Maybe
                .mergeArrayDelayError(cachedWalletBalance, networkWalletBalance)
                .flatMapMaybe {
                    // Each output of the merge is resolved separately, so a subscriber can receive
                    // up to two results, one from the cache and one from the network.
                    return@flatMapMaybe resolveSubWalletResource(this, paymentMethodName, it)
                }
                .subscribeOn(Schedulers.io())
            // mergeArrayDelayError holds back a network error until the cache source finishes, so
            // a cached success can be posted before the error.
            flowable.subscribe({ getSubWalletDetailsSuccess(it) }, { getSubWalletDetailsFailed(it) })
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * A network output with data is parsed and then cached; a cache output is parsed if it has
     * data and otherwise completes empty; a network output with null data becomes an IOException.
     */
    private fun resolveSubWalletResource(
        viewModel: GenericPaymentMethodDetailsViewModel,
        paymentMethodName: String,
        resourceOutput: ResourceOutput<JSONObject>
    ): Maybe<ResourceOutput<WalletBalanceLoyalty>> {
        val fetchedData = resourceOutput.data
        return when {
            resourceOutput.isFromNetwork && fetchedData != null -> {
                val single = viewModel.buildSubWalletSingle(fetchedData, false, paymentMethodName)
                // The cache is written only after parsing produced a value, and the raw response
                // JSON is stored, not the parsed result.
                single.doOnSuccess { cacheWalletBalance(fetchedData, it) }
            }
            resourceOutput.isFromCache -> when {
                fetchedData != null -> viewModel.buildSubWalletSingle(fetchedData, true, paymentMethodName)
                else -> Maybe.empty()
            }
            else -> Maybe.error(IOException("Network error"))
        }
    }

    private fun cacheWalletBalance(walletInfoResponse: JSONObject, parsedOutput: ResourceOutput<WalletBalanceLoyalty>) {
        // Overwrites the entry that loadCachedWalletBalance reads on the next request.
        SharedInstanceProvider.get().put("acache_wallet_balance", walletInfoResponse)
    }

    private fun buildSubWalletSingle(
        walletInfoResponse: JSONObject,
        fromCache: Boolean,
        paymentMethodName: String
    ): Maybe<ResourceOutput<WalletBalanceLoyalty>> =
        Maybe.fromCallable {
            resolveLoyaltyResource(walletInfoResponse, this, fromCache, paymentMethodName)
        }

    private fun resolveLoyaltyResource(
        walletInfoResponse: JSONObject,
        viewModel: GenericPaymentMethodDetailsViewModel,
        fromCache: Boolean,
        paymentMethodName: String
    ): ResourceOutput<WalletBalanceLoyalty> {
        // The whole response is parsed through WalletBalanceUtils with the user passed in, even
        // though only one loyalty entry is returned.
        val wb = WalletBalanceUtils.parseAndStoreWalletBalanceToUser(walletInfoResponse, viewModel.user)
        // Takes the first loyalty entry whose type equals paymentMethodName; no match, or a null
        // parse, leaves the wrapped data null.
        val result = wb?.loyaltyInfo?.find { it.type == paymentMethodName }
        return when {
            // The flag keeps the source visible to the UI: the same parsed data is wrapped as
            // cache or network output.
            fromCache -> ResourceOutput.cache(result)
            else -> ResourceOutput.network(result)
        }
    }

    fun getSubWalletDetailsSuccess(result: ResourceOutput<WalletBalanceLoyalty>) {
        uiSubWalletDetailsState.postValue(ResourceWrapper.success(result))
    }

    fun getSubWalletDetailsFailed(e: Throwable) {
        uiSubWalletDetailsState.postValue(ResourceWrapper.error(e))
    }

    fun getWalletDetails(emitLoading: Boolean) {
        val liveData = uiDetailsState
        if (liveData.value?.isLoading() == true) {
            // a request is already in progress
        } else {
            if (emitLoading) {
                uiDetailsState.postValue(ResourceWrapper.loading())
            }
            // Same merge of cache and network as the sub-wallet flow, but the full balance is
            // published unfiltered.
            val flowable = Maybe
                .mergeArrayDelayError(cachedWalletBalance, networkWalletBalance)
                .flatMapMaybe {
                    return@flatMapMaybe resolveWalletResource(this, it)
                }
                .subscribeOn(Schedulers.io())
            flowable.subscribe({ getWalletDetailsSuccess(it) }, { getWalletDetailsFailed(it) })
                .let { compositeDisposable.add(it) }
        }
    }

    private fun resolveWalletResource(
        viewModel: GenericPaymentMethodDetailsViewModel,
        resourceOutput: ResourceOutput<JSONObject>
    ): Maybe<ResourceOutput<WalletBalance>> {
        val fetchedData = resourceOutput.data
        return when {
            // Same three-way choice as resolveSubWalletResource: parse and cache on network data,
            // parse or complete empty on cache, IOException on network without data.
            resourceOutput.isFromNetwork && fetchedData != null -> {
                val single = viewModel.buildWalletSingle(fetchedData, false)
                single.doOnSuccess { cacheWalletBalanceResult(fetchedData, it) }
            }
            resourceOutput.isFromCache -> when {
                fetchedData != null -> viewModel.buildWalletSingle(fetchedData, true)
                else -> Maybe.empty()
            }
            else -> Maybe.error(IOException("Network error"))
        }
    }

    private fun cacheWalletBalanceResult(walletInfoResponse: JSONObject, parsedOutput: ResourceOutput<WalletBalance>) {
        SharedInstanceProvider.get().put("acache_wallet_balance", walletInfoResponse)
    }

    private fun buildWalletSingle(walletInfoResponse: JSONObject, fromCache: Boolean): Maybe<ResourceOutput<WalletBalance>> =
        Maybe.fromCallable { resolveWalletBalance(walletInfoResponse, this, fromCache) }

    private fun resolveWalletBalance(
        walletInfoResponse: JSONObject,
        viewModel: GenericPaymentMethodDetailsViewModel,
        fromCache: Boolean
    ): ResourceOutput<WalletBalance> {
        // Unlike resolveLoyaltyResource, no entry is selected; a null parse result is wrapped as
        // is.
        val wb = WalletBalanceUtils.parseAndStoreWalletBalanceToUser(walletInfoResponse, viewModel.user)
        return when {
            fromCache -> ResourceOutput.cache(wb)
            else -> ResourceOutput.network(wb)
        }
    }

    fun getWalletDetailsSuccess(result: ResourceOutput<WalletBalance>) {
        uiDetailsState.postValue(ResourceWrapper.success(result))
    }

    fun getWalletDetailsFailed(e: Throwable) {
        uiDetailsState.postValue(ResourceWrapper.error(e))
    }

    /*
     * the apis for "set payment method as favourite"
     * */

    fun setPaymentMethodAsFavourite(paymentMethod: String) {
        val liveData = uiSetPaymentMethodFavouriteState
        if (liveData.value?.isLoading() == true) {
            // a request is already in progress
        } else {
            uiSetPaymentMethodFavouriteState.postValue(ResourceWrapper.loading())

            // defer builds the API call at subscription time, on the io scheduler.
            Single
                .defer { buildFavouriteSource(paymentMethod) }
                .map { parseFavouriteResult(this, it) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    setPaymentMethodAsFavouriteSuccess(it)
                }, {
                    setPaymentMethodAsFavouriteFailed(it)
                })
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * In RxJava 2, Single.fromObservable signals NoSuchElementException for an empty source and an
     * error for more than one item, so either reaches setPaymentMethodAsFavouriteFailed.
     */
    private fun buildFavouriteSource(paymentMethod: String): SingleSource<JSONObject> =
        Single.fromObservable(apiModelUtil.setFavouritePaymentMethod(user.loginToken, paymentMethod))

    private fun parseFavouriteResult(
        viewModel: GenericPaymentMethodDetailsViewModel,
        rawResponse: JSONObject
    ): PaymentMethodFavouriteResponse = viewModel.parseFavouriteResponse(rawResponse)

    /**
     * Maps the raw response JSON onto PaymentMethodFavouriteResponse with JsonObjectUtils.
     */
    private fun parseFavouriteResponse(response: JSONObject): PaymentMethodFavouriteResponse =
        JsonObjectUtils.parseObject(response, PaymentMethodFavouriteResponse::class.java)

    fun setPaymentMethodAsFavouriteSuccess(response: PaymentMethodFavouriteResponse) {
        uiSetPaymentMethodFavouriteState.postValue(ResourceWrapper.success(response))
    }
    fun setPaymentMethodAsFavouriteFailed(e: Throwable) {
        uiSetPaymentMethodFavouriteState.postValue(ResourceWrapper.error(e))
    }

    /*
     * the apis for "unlink presto wallet with loyalty token"
     * */

    fun unlinkPrestoLoyaltyToken(loyaltyType: String) {
        val liveData = uiUnlinkPrestoLoyaltyTokenState
        if (liveData.value?.isLoading() == true) {
            // a request is already in progress
        } else {
            uiUnlinkPrestoLoyaltyTokenState.postValue(ResourceWrapper.loading())

            // The response JSON is posted as is, without parsing into a bean.
            Single
                .defer { unlinkLoyaltyTokenSource(loyaltyType) }
                .subscribeOn(Schedulers.io())
                .subscribe({ unlinkPrestoLoyaltyTokenSuccess(it) }
                    , { unlinkPrestoLoyaltyTokenFailed(it) })
                .let { compositeDisposable.add(it) }
        }
    }

    /**
     * Uses the user's login token and loyaltyType; empty or multi-item API results become errors
     * through Single.fromObservable.
     */
    private fun unlinkLoyaltyTokenSource(loyaltyType: String): SingleSource<JSONObject> = Single
        .fromObservable(apiModelUtil.unlinkPrestoLoyaltyToken(user.loginToken, loyaltyType))

    /**
     * Success carries the unparsed JSONObject to observers of uiUnlinkPrestoLoyaltyTokenState.
     */
    fun unlinkPrestoLoyaltyTokenSuccess(response: JSONObject) {
        uiUnlinkPrestoLoyaltyTokenState.postValue(ResourceWrapper.success(response))
    }

    fun unlinkPrestoLoyaltyTokenFailed(e: Throwable) {
        uiUnlinkPrestoLoyaltyTokenState.postValue(ResourceWrapper.error(e))
    }


}
