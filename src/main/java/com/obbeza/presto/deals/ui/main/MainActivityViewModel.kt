/*
 * Runs the main screen's background requests and hands their results to the screen through a
 * shared set of LiveData holders. Each public fetch method builds a deferred RxJava Single from an
 * ApiModelUtil, PrestoPaymentApi or remote-config call, runs it on the io scheduler, maps the JSON
 * response through a private parse or wrap step, and posts the value to the matching
 * MainActivityEvents field or the error to an error holder. Every subscription goes into
 * compositeDisposable, so it is disposed along with the view model. Several steps also write side
 * state: the user object, the cache from SharedInstanceProvider, and the ads show-once
 * preferences.
 */
package com.obbeza.presto.deals.ui.main

import android.content.Context
import app.auth.AuthFlowManager
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Ads
import com.obbeza.presto.deals.bean.AdsList
import com.obbeza.presto.deals.bean.LoyaltyInfoItem
import com.obbeza.presto.deals.bean.MiniAppInfoList
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletInfo
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoUrls
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.ui.calvovia.LotteryUserInfo
import com.obbeza.presto.deals.ui.inbox.InboxDetail
import com.obbeza.presto.deals.ui.main.validation.LoyaltyDeepLinkViewType
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.PreferenceUtils
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import com.obbeza.presto.deals.utils.ResponseJsonParser
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.User

/**
 * Receives all collaborators through the constructor; the user's loginToken is read when each
 * deferred Single is subscribed, not when the view model is built.
 */
class MainActivityViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    private val firebaseRemoteConfigUtil: RemoteConfigRepository,
    private val user: User,
    private val authFinalizer: AuthFlowManager,
    private val referralCodeTool: ReferralCodeTool,
    private val events: MainActivityEvents
) : CompositeDisposableViewModel() {

    // ======================
    // Public functions
    // ======================

    fun getEvents() = events

    /**
     * Delegates to CarrotsHelper with the start-game, loading and error holders and
     * compositeDisposable, so the helper's subscription is disposed along with this view model.
     */
    fun attemptCarrotsBonusGame() {
        CarrotsHelper.attemptCarrotsBonusGame(user, apiModelUtil, events.startCarrotsBonusGameSuccess, events.loadingLive, events.errorEventStream, compositeDisposable)
    }

    fun getAds(context: Context) {
        // Single.defer delays the request until subscription, so it is issued on the io thread
        // chosen by subscribeOn. The untyped Single<*> result is cast to JSONObject; a response of
        // any other type fails the cast and ends in errorEventStream.
        val disposable = Single.defer { adsSingle(this) }
            .map { parseAndFilterAds(this, context, it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.adsSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getDeepLinkLoyaltyInfo(loyaltyType: String) {
        // Loading is switched on before subscribing, and doAfterTerminate switches it off once the
        // chain succeeds or fails.
        events.loadingLive.notifyLoading()
        // The wallet balance is fetched and parsed first, so the loyalty lookup, which reads
        // user.walletBalanceInfo, runs only after the fresh response has been handled.
        val disposable = Single.defer { loyaltyWalletBalanceSingle(this) }
            .map { parseLoyaltyWalletBalance(this, it as JSONObject) }
            .map { resolveLoyaltyResult(this, loyaltyType, it as WalletBalance) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.deepLinkLoyaltyInfoSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getCalvoViaOptInRedirectInfo() {
        events.loadingLive.notifyLoading()
        // flatMap chains a second asynchronous step: the remote config is read only after the
        // lottery info parses. A failure in either step skips the success holder and goes to
        // errorEventStream.
        val disposable = Single.defer { lotteryUserInfoSingle(this) }
            .map { parseLotteryUserInfoResponse(this, it as JSONObject) }
            .flatMap { redirectInfoSingleFor(this, it as LotteryUserInfo) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.calvoViaOptInRedirectInfoSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getGeneralInfo() {
        // The response is cached inside map on the io thread before it is posted.
        val disposable = Single.defer { generalInfoSingle(this) }
            .map { cacheGeneralInfo(it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.generalInfoSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getInboxDetails(msgRefNum: String) {
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { inboxDetailSingle(this, msgRefNum) }
            .map { parseInboxDetail(it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.inboxDetailsSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getInboxUnreadMessageCount(lastRetrievalDate: String, msgCategory: String) {
        // Runs without a loading indicator; a response that lacks the count key posts 0.
        val disposable = Single.defer { historyRequestSingle(this, lastRetrievalDate, msgCategory) }
            .map { unreadCountFromResponse(this, it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.inboxUnreadCountSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getOrderDetails(orderRefNum: String) {
        events.loadingLive.notifyLoading()
        // There is no map step here: orderDetailsSingle already yields a typed JSONObject, which
        // is posted as it is.
        val disposable = Single.defer { orderDetailsSingle(this, orderRefNum) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.orderDetailsSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getTransferReceivedDetails(transactionType: String, relatedRefNum: String) {
        events.loadingLive.notifyLoading()
        // The transaction type and reference number given here are attached to the response, so
        // the observer can tell which transfer the details belong to.
        val disposable = Single.defer { transferReceivedDetailsSingle(this, relatedRefNum) }
            .map { createTransferResult(transactionType, relatedRefNum, it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.transferReceivedDetailsSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getWalletBalance() {
        // Runs without a loading indicator; a null parse result becomes an exception that reaches
        // errorEventStream.
        val disposable = Single.defer { walletBalanceSingle(this) }
            .map { parseWalletBalance(this, it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.walletBalanceSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun getWalletBasicInfo() {
        // Parsing also caches the raw response first; see parseWalletInfo.
        val disposable = Single.defer { walletInfoSingle(this) }
            .map { parseWalletInfo(it as JSONObject) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.walletInfoSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    /**
     * True when the user object holds a mobile number, or else when the last stored credential
     * status reports mobileSetup; a null status counts as not set.
     */
    fun isMobileNumSet(): Boolean {
        val credentialStatus = user.credentialStatus
        return !user.isMobileNumEmpty() || credentialStatus?.mobileSetup == true
    }

    fun isTxnPinSet(context: Context): Boolean {
        val credentialStatus = user.credentialStatus
        // The stored preference flag wins when it is true. Only otherwise is the credential status
        // checked, and a null status gives false. Example: flag false and transactionPinSetup true
        // gives true.
        return if (PreferenceUtils.getBoolean(context, "user", "user_transaction_pin", false)) {
            true
        } else {
            credentialStatus?.transactionPinSetup == true
        }
    }

    fun miniAppInfoList(refNum: String, miniAppUrl: String?) {
        // The request itself takes no arguments; refNum and miniAppUrl are only carried through
        // into MiniAppInfoSuccessResult, so the observer receives them together with the list.
        val disposable = Single.defer { miniAppInfoListSingle(this) }
            .map { convertMiniAppInfo(this, it as JSONObject) }
            .map { createMiniAppInfoResult(refNum, miniAppUrl, it as MiniAppInfoList) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.miniAppInfoSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun optionallyNotifyReferralCode() {
        // The tool may return no subscription, in which case nothing is added.
        referralCodeTool.optionallySubmitStoredReferralCode()?.also {
            compositeDisposable.add(it)
        }
    }

    fun updateUserProfile() {
        // Also started from refreshProfileIfComplete during a credential check; its Boolean result
        // goes to updateUserProfileSuccess.
        val disposable = Single.defer { updateUserProfileSingle(this) }
            .subscribeOn(Schedulers.io())
            .subscribe(events.updateUserProfileSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun verifyAccountKycStatus(actionType: String) {
        // actionType is copied unchanged into the result, next to the parsed status.
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { accountKycStatusSingle(this) }
            .map { parseVerificationStatus(it as JSONObject) }
            .map { createVerifyAccountPromptResult(actionType, it as VerificationStatusBean) }
            .subscribeOn(Schedulers.io())
            // set on the main thread: two checks in flight (a link's action and the start-up
            // check) would otherwise post over each other and drop the first action
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.verifyAccountSuccess::setValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    fun verifyUserCredentialStatus(invokeGetUserProfileIfComplete: Boolean = false) {
        // invokeGetUserProfileIfComplete defaults to false. When it is true and the fetched status
        // counts as a complete profile, a profile update starts as a separate request.
        events.loadingLive.notifyLoading()
        // Failures go to credentialStatusFailed rather than errorEventStream, so the screen can
        // handle them apart from other errors.
        val disposable = Single.defer { userCredentialStatusSingle(this) }
            .map { parseAndStoreCredentialStatus(this, it as JSONObject) }
            .map { refreshProfileIfComplete(invokeGetUserProfileIfComplete, this, it as CredentialStatus) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.credentialStatusSuccess::postValue, events.credentialStatusFailed::postError)
        compositeDisposable.add(disposable)
    }

    // ======================
    // Result and event classes
    // ======================

    data class FilteredAdsList(val dialogAdsList: List<Ads>, val fullScreenAdsList: List<Ads>)

    /**
     * redirectParam is null when the PrestoUrls config is null or blank, parses to null, or has no
     * calvoViaOptIn entry.
     */
    data class CalvoViaOptInRedirectInfo(val lotteryUserInfo: LotteryUserInfo, val redirectParam: PrestoUrls.MiniAppRedirectParam?)

    /**
     * loyaltyInfoItem is null for a loyalty type that PaymentMethodType does not resolve, and that
     * case is paired with INVALID.
     */
    data class DeepLinkLoyaltyInfoResult(val loyaltyDeepLinkViewType: LoyaltyDeepLinkViewType, val loyaltyInfoItem: LoyaltyInfoItem?)

    data class MiniAppInfoSuccessResult(val miniAppInfo: MiniAppInfoList, val refNum: String, val miniAppUrl: String?)

    /**
     * actionType echoes the argument of verifyAccountKycStatus, so the observer knows which action
     * started the check.
     */
    data class VerifyAccountPromptActionResult(val verificationStatusBean: VerificationStatusBean, val actionType: String)

    /**
     * jsonObject is the unparsed transfer response.
     */
    data class TransferReceivedDetailsResult(val jsonObject: JSONObject, val transactionType: String, val relatedRefNum: String)

    /**
     * Output channels that the view model writes to and the screen observes through getEvents.
     * loadingLive is shared by every request that shows progress, so overlapping requests notify
     * it and stop it in turn.
     */
    class MainActivityEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val generalInfoSuccess: InitializedLiveData<JSONObject>,
        val walletBalanceSuccess: InitializedLiveData<WalletBalance>,
        val walletInfoSuccess: InitializedLiveData<WalletInfo>,
        val deepLinkLoyaltyInfoSuccess: InitializedLiveData<DeepLinkLoyaltyInfoResult>,
        val calvoViaOptInRedirectInfoSuccess: InitializedLiveData<CalvoViaOptInRedirectInfo>,
        val inboxUnreadCountSuccess: InitializedLiveData<Int>,
        val orderDetailsSuccess: InitializedLiveData<JSONObject>,
        val transferReceivedDetailsSuccess: InitializedLiveData<TransferReceivedDetailsResult>,
        val inboxDetailsSuccess: InitializedLiveData<InboxDetail>,
        val adsSuccess: InitializedLiveData<FilteredAdsList>,
        val verifyAccountSuccess: InitializedLiveData<VerifyAccountPromptActionResult>,
        val miniAppInfoSuccess: InitializedLiveData<MiniAppInfoSuccessResult>,
        val credentialStatusSuccess: InitializedLiveData<CredentialStatus>,
        val credentialStatusFailed: ErrorLiveData,
        val updateUserProfileSuccess: InitializedLiveData<Boolean>,
        val checkAccountBadgeState: NonNullLiveData<Boolean>,
        val startCarrotsBonusGameSuccess: InitializedLiveData<String>,
        val notifyCarrotReferralSuccess: InitializedLiveData<Boolean>,
    )

    // ======================
    // Private functions
    // ======================

    private fun createMiniAppInfoResult(refNum: String, miniAppUrl: String?, miniAppInfo: MiniAppInfoList): MiniAppInfoSuccessResult {
        // Reorders the arguments into the data class's field order.
        return MiniAppInfoSuccessResult(miniAppInfo, refNum, miniAppUrl)
    }

    private fun createVerifyAccountPromptResult(actionType: String, statusBean: VerificationStatusBean): VerifyAccountPromptActionResult {
        return VerifyAccountPromptActionResult(statusBean, actionType)
    }

    /**
     * Matches the stored show-once ads against the response; matched ads are left out of the returned lists.
     */
    private fun filterAds(context: Context, adsList: AdsList): FilteredAdsList {

        // Reads the popup list that saveAds stored on the previous ads fetch. When nothing usable
        // is stored, toAdsArray gives null or an empty list and the response list passes through
        // unfiltered.
        val dialogAdsString = PreferenceUtils.getString(context, "ads", "ads_dialog_show_once", "")
        val dialogAdsPendingList = ResponseJsonParser.toAdsArray(dialogAdsString)
        var dialogAdsList: List<Ads> = adsList.popUp
        if (!dialogAdsPendingList.isNullOrEmpty()) {
            val dialogAdsRemovedList = mutableListOf<Ads>()
            dialogAdsList.forEach { ads ->
                val matched = mutableListOf<Ads>()
                dialogAdsPendingList.forEach {
                    if (ads.adRefNum == it.adRefNum) {
                        matched.add(it)
                    }
                }
                // The frequency test is on the response ad, not on the stored match. So all
                // matches of an ad are removed when its frequency is OnceEveryLogin, and none are
                // removed otherwise.
                matched.filter { ads.frequency == "OnceEveryLogin" }
                    .also { dialogAdsRemovedList.addAll(it) }
            }
            // Removal is by adRefNum, so duplicate response entries with a removed reference
            // number all drop out. Example: stored [A, B] and response [A with OnceEveryLogin, B
            // with another frequency, C] give [B, C].
            dialogAdsList = dialogAdsList.filter { ads -> dialogAdsRemovedList.none { it.adRefNum == ads.adRefNum } }
        }

        // The full-screen list goes through the same steps under its own preference key,
        // independently of the popup result.
        val fullScreenAdsString = PreferenceUtils.getString(context, "ads", "ads_full_show_once", "")
        val fullScreenAdsPendingList = ResponseJsonParser.toAdsArray(fullScreenAdsString)
        var fullScreenAdsList: List<Ads> = adsList.fullScreen
        if (!fullScreenAdsPendingList.isNullOrEmpty()) {
            val fullScreenAdsRemovedList = mutableListOf<Ads>()
            fullScreenAdsList.forEach { ads ->
                val matched = mutableListOf<Ads>()
                fullScreenAdsPendingList.forEach {
                    if (ads.adRefNum == it.adRefNum) {
                        matched.add(it)
                    }
                }
                matched.filter { ads.frequency == "OnceEveryLogin" }
                    .also { fullScreenAdsRemovedList.addAll(it) }
            }
            fullScreenAdsList = fullScreenAdsList.filter { ads -> fullScreenAdsRemovedList.none { it.adRefNum == ads.adRefNum } }
        }
        // Both lists are the response's lists without the ads matched above.
        return FilteredAdsList(dialogAdsList, fullScreenAdsList)
    }

    /**
     * In these helpers the model parameter is always this view model, since every call site passes
     * this from a plain lambda.
     */
    private fun walletBalanceSingle(model: MainActivityViewModel): Single<*> {
        // singleOrError turns the API stream into a Single that fails if the stream completes
        // without an item or emits more than one.
        return model.apiModelUtil.getWalletBalance(model.user.loginToken)
        .singleOrError()

    }

    private fun parseWalletBalance(model: MainActivityViewModel, response: JSONObject): WalletBalance {
        // A null parse result becomes an IllegalArgumentException, which map forwards to the
        // subscriber's error handler.
        val walletBalanceResponse =
            WalletBalanceUtils.parseAndStoreWalletBalanceToUser(response, model.user)
                ?: throw IllegalArgumentException("Failed to parse WalletBalance - MainActivity")
        return walletBalanceResponse

    }

    private fun loyaltyWalletBalanceSingle(model: MainActivityViewModel): Single<*> {
        // Issues the same wallet balance request as walletBalanceSingle, for the deep-link loyalty
        // flow.
        return model.apiModelUtil.getWalletBalance(model.user.loginToken)
        .singleOrError()

    }

    /**
     * Same parsing as parseWalletBalance; a null result throws, ends in errorEventStream and skips
     * the loyalty lookup.
     */
    private fun parseLoyaltyWalletBalance(model: MainActivityViewModel, response: JSONObject): WalletBalance {
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(response, model.user)
            ?: throw IllegalArgumentException("Failed to parse WalletBalance - MainActivity")
    }

    private fun adsSingle(model: MainActivityViewModel): Single<*> {
        return model.apiModelUtil.getAds(model.user.loginToken)
        .singleOrError()

    }

    /**
     * Filtering must read the show-once lists before saveAds overwrites them with this response.
     * In the reverse order, every OnceEveryLogin ad would match itself and be removed.
     */
    private fun parseAndFilterAds(model: MainActivityViewModel, context: Context, response: JSONObject): FilteredAdsList {
        val adsResponse =
            JsonObjectUtils.parseObject(response, AdsList::class.java) ?: throw IllegalArgumentException("Failed to parse WalletInfo - MainActivity")
        val filteredList = model.filterAds(context, adsResponse)
        model.saveAds(context, adsResponse)
        return filteredList

    }

    private fun walletInfoSingle(model: MainActivityViewModel): Single<*> {
        return model.apiModelUtil.getWalletInfo(model.user.loginToken)
            .singleOrError()

    }

    private fun parseWalletInfo(response: JSONObject): WalletInfo {
        // Writes the raw response and the same validity value used for general info before
        // parsing, so the cache is written even when parsing then throws.
        val walletInfoResponse = SharedInstanceProvider.get().run {
            put("acache_wallet_info", response)
            put("acache_wallet_info_valid_time", 604800L)
            JsonObjectUtils.parseObject(response, WalletInfo::class.java)
                ?: throw IllegalArgumentException("Failed to parse WalletInfo - MainActivity")
        }

        return walletInfoResponse

    }

    private fun miniAppInfoListSingle(model: MainActivityViewModel): Single<*> {
        // Goes through the payment API rather than ApiModelUtil and sends no login token.
        return model.payApiModelUtil.miniAppInfoList().singleOrError()

    }

    private fun convertMiniAppInfo(model: MainActivityViewModel, response: JSONObject): MiniAppInfoList {
        return model.parseMiniAppInfo(response)
    }

    private fun resolveLoyaltyResult(model: MainActivityViewModel, loyaltyType: String, balance: WalletBalance): DeepLinkLoyaltyInfoResult {
        return resolveLoyaltyDeepLink(loyaltyType)
    }

    private fun resolveLoyaltyDeepLink(loyaltyType: String): DeepLinkLoyaltyInfoResult {
        // resolveFromValue gives null for an unknown loyalty type, which yields INVALID with no
        // item. Otherwise the item is looked up in user.walletBalanceInfo, and the view type comes
        // from validating that item against the user.
        return PaymentMethodType.resolveFromValue(loyaltyType)?.let { loyaltyPaymentMethodType ->
            val loyaltyInfoItem =
                WalletBalanceUtils.getLoyaltyInfoItem(loyaltyPaymentMethodType, user.walletBalanceInfo)
            val loyaltyDeepLinkViewType =
                LoyaltyDeepLinkViewType.loyaltyDeepLinkViewTypeValidation(user, loyaltyInfoItem)
            DeepLinkLoyaltyInfoResult(loyaltyDeepLinkViewType, loyaltyInfoItem)
        } ?: DeepLinkLoyaltyInfoResult(LoyaltyDeepLinkViewType.INVALID, null)
    }

    private fun parseMiniAppInfo(response: JSONObject): MiniAppInfoList {
        return SharedInstanceProvider.get().run {
            // The response is serialized once, and that string is both cached and parsed. Unlike
            // wallet info and general info, no validity value is stored with it.
            val jsonResponse = response.toJSONString()
            put("acache_miniapp_info", jsonResponse)
            JsonObjectUtils.parseObject(
                jsonResponse,
                MiniAppInfoList::class.java
            ) ?: throw IllegalArgumentException("Failed to parse MiniAppInfo - MainActivity")
        }
    }

    /**
     * Sends no login token, unlike every other ApiModelUtil call in this class.
     */
    private fun generalInfoSingle(model: MainActivityViewModel): Single<*> {
        return model.apiModelUtil.getGeneralInfo()
        .singleOrError()

    }

    private fun cacheGeneralInfo(it: JSONObject): JSONObject {
        // Cache general_info for 7 days
        val acache = SharedInstanceProvider.get()
        acache.put("acache_general_info", it)
        acache.put("acache_general_info_valid_time", 604800L)
        // Returns the same object, so generalInfoSuccess receives the unparsed response.
        return it

    }

    private fun lotteryUserInfoSingle(model: MainActivityViewModel): Single<*> {

        return model.apiModelUtil.lotteryUserInfo(model.user.loginToken)
            .singleOrError()
    }

    private fun parseLotteryUserInfoResponse(model: MainActivityViewModel, lotteryUserInfoResponse: JSONObject): LotteryUserInfo {

        return parseLotteryUserInfo(lotteryUserInfoResponse)
    }

    private fun redirectInfoSingleFor(model: MainActivityViewModel, lotteryUserInfo: LotteryUserInfo): Single<CalvoViaOptInRedirectInfo> {
        return redirectInfoSingle(lotteryUserInfo)
    }

    private fun redirectInfoSingle(lotteryUserInfo: LotteryUserInfo): Single<CalvoViaOptInRedirectInfo> {
        // defer postpones the remote config read until flatMap subscribes, which happens after the
        // lottery info is known.
        return Single.defer { firebaseRemoteConfigUtil.getRemoteConfigValue("PrestoUrls") }
            .map { json -> createRedirectInfoFromConfig(lotteryUserInfo, json) }
    }

    private fun createRedirectInfoFromConfig(lotteryUserInfo: LotteryUserInfo, json: String?): CalvoViaOptInRedirectInfo {

        return createRedirectInfo(json, lotteryUserInfo)
    }

    private fun createRedirectInfo(json: String?, lotteryUserInfo: LotteryUserInfo): CalvoViaOptInRedirectInfo {
        // A null or blank config string skips parsing and leaves redirectParam null; a config that
        // parses to null does the same through the safe call.
        return if (json.isNullOrBlank()) {

            CalvoViaOptInRedirectInfo(lotteryUserInfo, null)
        } else {
            val prestoUrls = JsonObjectUtils.parseObject(json, PrestoUrls::class.java)
            CalvoViaOptInRedirectInfo(lotteryUserInfo, prestoUrls?.calvoViaOptIn)
        }
    }

    private fun inboxDetailSingle(model: MainActivityViewModel, msgRefNum: String): Single<*> {
        return model.apiModelUtil.getInboxDetail(model.user.loginToken, msgRefNum)
        .singleOrError()

    }

    private fun parseInboxDetail(inboxDetailsResponse: JSONObject): InboxDetail {

        // Parses from the serialized string; a null result becomes an IllegalArgumentException
        // that reaches errorEventStream.
        return JsonObjectUtils.parseObject(inboxDetailsResponse.toJSONString(), InboxDetail::class.java) ?: throw IllegalArgumentException("Failed to parse InboxDetail - MainActivity")
    }

    private fun historyRequestSingle(model: MainActivityViewModel, lastRetrievalDate: String, msgCategory: String): Single<*> {
        // lastRetrievalDate and msgCategory are passed straight through to the history request.
        return model.apiModelUtil.getHistoryRequest(model.user.loginToken, lastRetrievalDate, msgCategory)
        .singleOrError()

    }

    private fun unreadCountFromResponse(model: MainActivityViewModel, unreadCountResponse: JSONObject): Int {
        return model.parseUnreadCount(unreadCountResponse)
    }

    private fun parseUnreadCount(unreadCountResponse: JSONObject): Int {
        // Example: {"unreadCount":3} gives 3, and a response without the key gives 0.
        return if (unreadCountResponse.containsKey("unreadCount")) unreadCountResponse.getIntValue("unreadCount") else 0
    }

    private fun orderDetailsSingle(model: MainActivityViewModel, orderRefNum: String): Single<JSONObject> {
        // Declared as Single<JSONObject>, so getOrderDetails posts the value without a cast.
        return model.apiModelUtil.getOrderDetails(model.user.loginToken, orderRefNum)
        .singleOrError()

    }

    private fun transferReceivedDetailsSingle(model: MainActivityViewModel, relatedRefNum: String): Single<*> {
        return model.apiModelUtil.transferReceivedDetails(model.user.loginToken, relatedRefNum)
        .singleOrError()

    }

    private fun createTransferResult(transactionType: String, relatedRefNum: String, jsonObject: JSONObject): TransferReceivedDetailsResult {
        return TransferReceivedDetailsResult(jsonObject, transactionType, relatedRefNum)
    }

    private fun updateUserProfileSingle(model: MainActivityViewModel): Single<Boolean> {
        // The returned Single already carries the Boolean that is posted to
        // updateUserProfileSuccess.
        return model.authFinalizer.updateUserProfile()
    }

    private fun refreshProfileIfComplete(refreshInvoked: Boolean, model: MainActivityViewModel, credentialStatus: CredentialStatus): CredentialStatus {
        var credentialStatusObject = credentialStatus
        if (refreshInvoked) {
            // Runs inside map on the io thread. The update is a separate subscription, so its
            // outcome does not affect the credential status, which is returned unchanged.
            if (UserProfileStore.isCompleteProfile(credentialStatusObject)) {
                model.updateUserProfile()
            }
        }
        return credentialStatusObject
    }

    private fun parseAndStoreCredentialStatus(model: MainActivityViewModel, response: JSONObject): CredentialStatus {
        // A null result throws, and verifyUserCredentialStatus routes the error to
        // credentialStatusFailed.
        return UserProfileStore.parseAndStoreUserCredentialStatus(model.user, response)
            ?: throw IllegalArgumentException("Failed to parse CredentialStatusResponse - MainActivity")
    }

    private fun parseVerificationStatus(it: JSONObject): VerificationStatusBean {
        // A null result throws and ends in errorEventStream, so no prompt result is set.
        return JsonObjectUtils.parseObject(it.toJSONString(), VerificationStatusBean::class.java)
            ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean - MainActivity")
    }

    private fun accountKycStatusSingle(model: MainActivityViewModel): Single<*> {
        return model.apiModelUtil.accountKycStatus(model.user.loginToken)
        .singleOrError()

    }

    private fun userCredentialStatusSingle(model: MainActivityViewModel): Single<*> {
        return model.apiModelUtil.userCredentialStatus(model.user.loginToken)
        .singleOrError()

    }

    private fun saveAds(context: Context, adsList: AdsList) {
        // Copies both response lists into ArrayLists for serialization. These full, unfiltered
        // lists become the show-once lists that the next filterAds call checks against.
        val dialogAdsList = ArrayList(adsList.popUp)
        val fullScreenAdsList = ArrayList(adsList.fullScreen)
        val dialogAdsJson = ResponseJsonParser.toAdsJson(dialogAdsList)
        val fullScreenAdsJson = ResponseJsonParser.toAdsJson(fullScreenAdsList)
        // Both keys are removed first, so a list whose JSON is blank leaves no entry from an
        // earlier fetch behind.
        PreferenceUtils.remove(context, "ads", "ads_dialog_show_once")
        PreferenceUtils.remove(context, "ads", "ads_full_show_once")
        if (dialogAdsJson.isNotBlank()) {
            PreferenceUtils.put(context, "ads", "ads_dialog_show_once", dialogAdsJson)
        }
        if (fullScreenAdsJson.isNotBlank()) {
            PreferenceUtils.put(context, "ads", "ads_full_show_once", fullScreenAdsJson)
        }
    }

    private fun parseLotteryUserInfo(lotteryUserInfoResponse: JSONObject): LotteryUserInfo {
        // A null parse result fails the !! check with a NullPointerException, which the map in
        // getCalvoViaOptInRedirectInfo routes to errorEventStream.
        return JsonObjectUtils.parseObject(lotteryUserInfoResponse, LotteryUserInfo::class.java)!!
    }
}
