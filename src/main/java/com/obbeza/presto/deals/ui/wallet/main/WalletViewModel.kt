/*
 * Fetches wallet data from the API on an IO thread and publishes the outcome of each request as a
 * loading, success or error resource on LiveData objects passed in through the constructor. Each
 * of the four public entry points reads its own state, returns early while a previous load is
 * still loading, posts a loading state and then subscribes to an Rx chain whose disposable is kept
 * in the shared compositeDisposable. The wallet screen info path zips three requests into one
 * WalletScreenInfo. While doing so it writes the balance and verification flag onto the user and
 * caches the raw JSON through SharedInstanceProvider. uiCheckInitState is built from three of
 * these states; the manage card state is not part of it.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.bean.PaymentLayouts
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletScreenInfo
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.arch.resource.TripleMediatorLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class WalletViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val payApiModelUtil: PrestoPaymentApi,
    val uiWalletLayoutsState: ResourceEventLiveData<List<UIWalletLayout>>,
    val uiWalletInfoState: WalletHelper,
    val uiManageCardRequestState: ResourceEventLiveData<JSONObject>,
    val uiUserCredentialStatus: ResourceEventLiveData<CredentialStatus>
) : CompositeDisposableViewModel() {

    val uiCheckInitState = TripleMediatorLiveData(uiWalletLayoutsState, uiWalletInfoState, uiUserCredentialStatus)

    fun initWalletLayouts() {

        val loadingCondition = uiWalletLayoutsState.getValue()
        // A null value means nothing has been posted yet, so the first call goes through. While a
        // load is in progress, further calls return here without starting a second request.
        if (loadingCondition != null && loadingCondition.isLoading()) return
        uiWalletLayoutsState.postValue(ResourceWrapper.loading())
        // Single.fromObservable signals an error if the API observable completes without an item
        // or emits more than one. That error ends up in getWalletLayoutFailed. No observeOn
        // follows subscribeOn, so results arrive on the IO thread, and every state update in this
        // class goes through postValue.
        val source = Single.fromObservable(apiModelUtil.getWalletLayouts(user.loginToken))
                .flatMap { data -> createPaymentLayoutsSource(data) }
                .subscribeOn(Schedulers.io())
        compositeDisposable.add(source.subscribe(::getWalletLayoutSuccess) { ex ->
            getWalletLayoutFailed(ex)
        })
    }

    /**
     * Parsing sits inside fromCallable so it runs on the IO scheduler as part of the chain. A null
     * parse result or null paymentMethods gives an empty list, which is posted as a success, not
     * an error.
     */
    private fun createPaymentLayoutsSource(data : JSONObject) = Single.fromCallable {
        val paymentLayouts = JsonObjectUtils.parseObject(data, PaymentLayouts::class.java)
        return@fromCallable paymentLayouts?.paymentMethods?.map { paymentLayout ->
            UIWalletLayout(paymentLayout)
        } ?: arrayListOf()
    }

    private fun getWalletLayoutSuccess(walletLayouts: List<UIWalletLayout>) {
        uiWalletLayoutsState.postValue(ResourceWrapper.success(walletLayouts))
    }

    private fun getWalletLayoutFailed(error: Throwable) {
        uiWalletLayoutsState.postValue(ResourceWrapper.error(error))
    }

    /**
     * Stores the whole balance response under one key, replacing whatever an earlier call stored
     * there.
     */
    private fun cacheWalletBalance(context: Context, walletBalanceResponse: JSONObject) {
        // init sharedInstance
        val sharedInstance = SharedInstanceProvider.get()
        // cache wallet balance
        sharedInstance.put("acache_wallet_balance", walletBalanceResponse)
    }

    /**
     * Each of the four layout strings overwrites the earlier value under its own cache key. The
     * prestoPayLayout string read here is the same one parsed into widgets in
     * createWalletScreenInfo.
     */
    private fun cachePaymentLayouts(context: Context, layoutConfig: JSONObject) {
        // take out layout json for home, wallet, account and carrots screens
        val homeScreen: String = layoutConfig.getString("homeLayout")
        val walletScreen: String = layoutConfig.getString("prestoPayLayout")
        val account: String = layoutConfig.getString("accountLayout")
        val carrots: String = layoutConfig.getString("carrotLayout")

        // cache home screen, wallet screen layouts, account layouts & carrots layout
        val sharedInstance = SharedInstanceProvider.get()
        sharedInstance.put("acache_layout_home", homeScreen)
        sharedInstance.put("acache_layout_prestopay", walletScreen)
        sharedInstance.put("acache_layout_account", account)
        sharedInstance.put("acache_layout_carrots", carrots)
    }

    /**
     * The flag is only ever set to true. A null bean or an unverified status leaves the user's
     * existing flag as it was.
     */
    private fun applyKycStatus(bean: VerificationStatusBean?) {
        // check if user is kyc verified
        bean?.let {
            if (it.isKYCVerified()) AppUtils.setUserVerified(user, true)
        }
    }

    /**
     * Runs as the zip combiner on the IO thread. Parsing comes first, and parsing the balance
     * already stores it on the user. The three cache and verify steps run only after all parsing
     * returns, so an exception while parsing skips them and the zip reports an error instead.
     */
    private fun createWalletScreenInfo(
        context: Context,
        kycStatusResponse: JSONObject,
        walletBalanceResponse: JSONObject,
        layoutConfig: JSONObject,
        actionType : WalletScreenActionType,
    ): WalletScreenInfo {
        val bean = JsonObjectUtils.parseObject(kycStatusResponse, VerificationStatusBean::class.java)
        val balance = WalletBalanceUtils.parseAndStoreWalletBalanceToUser(walletBalanceResponse, user)
        val internalWidgets: String = layoutConfig.getString("prestoPayLayout")
        // A missing or unparsable widget array becomes an empty mutable list rather than failing
        // the whole screen.
        val mutableWidgets = JsonObjectUtils.parseArray(internalWidgets,
                MallWidgetBean::class.java)?.toMutableList()
                ?: mutableListOf()

        // cache wallet balance as json to shared instance
        cacheWalletBalance(context, walletBalanceResponse)
        // mark user verified when kyc is verified
        applyKycStatus(bean)
        // cache payment layouts
        cachePaymentLayouts(context, layoutConfig)

        return WalletScreenInfo(
                walletBalance = balance,
                kycStatusBean = bean,
                walletScreenMiniAppLayoutList = mutableWidgets,
                actionType = actionType
        )
    }

    private fun getWalletScreenInfoSuccess(screenInfo: WalletScreenInfo) {
        uiWalletInfoState.postValue(ResourceWrapper.success(screenInfo))
    }

    private fun getWalletScreenInfoFailed(error: Throwable) {
        uiWalletInfoState.postValue(ResourceWrapper.error(error))
    }


    fun getWalletScreenInfo(context: Context, actionType: WalletScreenActionType) {
        val loadingCondition = uiWalletInfoState.getValue()
        if (loadingCondition != null && loadingCondition.isLoading()) return
        // The loading state carries a placeholder with no balance, no KYC bean and no widgets, but
        // with the requested actionType. This lets observers read the action even while loading.
        uiWalletInfoState.postValue(ResourceWrapper.loading(WalletScreenInfo(
                walletBalance = null,
                kycStatusBean = null,
                walletScreenMiniAppLayoutList = arrayListOf(),
                actionType = actionType
        )))

        // zip kyc status, wallet balance and layout config
        val kycStatusSource = Observable.defer { fetchAccountKycStatus() }
        // defer creates each API observable only at subscription time, so the requests are built
        // on the IO scheduler chosen below.
        val walletBalanceSource = Observable.defer { fetchWalletBalance() }
        val layoutConfigSource = Observable.defer { fetchScreenLayoutWidgets() }
        // zip calls the combiner once for each set of one item from every source. If each request
        // emits once, one WalletScreenInfo results. An error from any of the three fails the whole
        // result.
        val composerSource = Observable.zip(kycStatusSource, walletBalanceSource, layoutConfigSource, Function3 { kycStatusResponse, walletBalanceResponse, layoutConfig ->
            return@Function3 createWalletScreenInfo(context, kycStatusResponse, walletBalanceResponse, layoutConfig, actionType)
        })

        compositeDisposable.add(composerSource.subscribeOn(Schedulers.io())
                .subscribe(::getWalletScreenInfoSuccess, ::getWalletScreenInfoFailed))
    }

    private fun fetchAccountKycStatus() = apiModelUtil.accountKycStatus(user.loginToken)
    private fun fetchWalletBalance() = apiModelUtil.getWalletBalance(user.loginToken)
    private fun fetchScreenLayoutWidgets() = apiModelUtil.screenLayoutWidgets(user.loginToken)

    fun verifyUserCredentialStatus(){
        val loadingCondition = uiUserCredentialStatus.getValue()
        if (loadingCondition != null && loadingCondition.isLoading()) return
        uiUserCredentialStatus.postValue(ResourceWrapper.loading())

        // singleOrError turns an empty or multi-item response into an error, and
        // parseCredentialStatus throws when storing returns null. Both cases reach
        // getUserCredentialStatusFailed.
        val credentialStatusSource = Single
            .defer { fetchUserCredentialStatus() }
            .map { parseCredentialStatus(it) }

        compositeDisposable.add(
            credentialStatusSource
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { getUserCredentialStatusSuccess(it) },
                    { getUserCredentialStatusFailed(it) }
                )
        )
    }

    private fun getUserCredentialStatusSuccess(credentialStatus: CredentialStatus) {
        uiUserCredentialStatus.postValue(ResourceWrapper.success(credentialStatus))
    }

    private fun getUserCredentialStatusFailed(error: Throwable) {
        uiUserCredentialStatus.postValue(ResourceWrapper.error(error))
    }

    private fun fetchUserCredentialStatus(): Single<JSONObject> = apiModelUtil
        .userCredentialStatus(user.loginToken)
        .singleOrError()

    /**
     * Parsing also stores the credential status on the user as a side effect. A null result is
     * turned into an exception so it becomes an error state instead of a null success.
     */
    private fun parseCredentialStatus(data: JSONObject): CredentialStatus {
        return UserProfileStore.parseAndStoreUserCredentialStatus(user, data)
            ?: throw IllegalArgumentException("Failed to parse CredentialStatusResponse - Wallet")
    }

    fun manageCardRequest (action: String?) {
        val loadingCondition = uiManageCardRequestState.getValue()
        if (loadingCondition != null && loadingCondition.isLoading()) return
        uiManageCardRequestState.postValue(ResourceWrapper.loading())
        // The action string is passed through unchanged. Every item the returned source emits
        // posts a success with that JSON.
        val source = apiModelUtil.getTokenizationInfo(user.loginToken, null, action, null).subscribeOn(Schedulers.io())
        compositeDisposable.add(source.subscribe(::getManageCardRequestInfoSuccess) { ex ->
            getManageCardRequestInfoFailed(ex)
        })
    }

    private fun getManageCardRequestInfoSuccess(data : JSONObject){
        uiManageCardRequestState.postValue(ResourceWrapper.success(data))
    }

    private fun getManageCardRequestInfoFailed(error: Throwable){
        uiManageCardRequestState.postValue(ResourceWrapper.error(error))
    }
}
