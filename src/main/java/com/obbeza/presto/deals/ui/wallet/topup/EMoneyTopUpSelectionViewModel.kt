/*
 * Loads KYC status, wallet info and wallet balance for the logged-in user through ApiModelUtil and
 * publishes the results on a shared Events holder. Each public method builds a deferred Single
 * that runs on an io thread. It parses the JSON response into a bean and posts either the bean or
 * the error. Every subscription is added to the inherited composite disposable. The KYC and
 * wallet-info loads drive the loading indicator, but the balance load does not. A failed parse
 * becomes an IllegalArgumentException and reaches the error stream.
 */
package com.obbeza.presto.deals.ui.wallet.topup

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletInfo
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EMoneyTopUpSelectionViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    /**
     * Events is supplied from outside, so observers own these streams and this class only posts to
     * them.
     */
    class Events(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val walletInfoSuccess: InitializedLiveData<WalletInfo>,
        // first value is the forceRefresh flag passed to getWalletBalance
        val walletBalanceSuccess: InitializedLiveData<Pair<Boolean, WalletBalance>>,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>
    )

    fun accountKycStatus() {
        /**
         * Loading starts on the caller's thread before subscription. doAfterTerminate stops it
         * after success or error, but not if the subscription is disposed first.
         */
        events.loadingLive.notifyLoading()

        compositeDisposable.add(
            Single
                .defer { apiModelUtil.accountKycStatus(user.loginToken).singleOrError() }
                .map { parseVerificationStatus(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(
                    events.kycStatusSuccess::postValue,
                    events.errorEventStream::postError
                )
        )
    }

    /**
     * Fetches the wallet balance, stores it on the user and posts it together
     * with the given refresh flag.
     */
    fun getWalletBalance(forceRefresh: Boolean) {
        compositeDisposable.add(
            Single.defer {
                apiModelUtil.getWalletBalance(user.loginToken).singleOrError()
            }.map {
                parseAndStoreWalletBalance(it)
            }.subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // For example, getWalletBalance(true) posts (true, balance), which lets
                        // observers tell a forced refresh from a normal load.
                        events.walletBalanceSuccess.postValue(forceRefresh to it)
                    },
                    {
                        events.errorEventStream.postError(it)
                    }
                )
        )
    }

    fun getWalletInfo() {
        events.loadingLive.notifyLoading()

        compositeDisposable.add(
            Single
                .defer { apiModelUtil.getWalletInfo(user.loginToken).singleOrError() }
                .map {
                    // The raw JSON is cached before parsing, so it is stored even if parsing below
                    // fails.
                    SharedInstanceProvider.get().put(
                        "acache_wallet_info",
                        it.toString()
                    ).put(
                        // seven days in seconds
                        "acache_wallet_info_valid_time", 604800L
                    )

                    JsonObjectUtils.parseObject(it, WalletInfo::class.java)
                        ?: throw IllegalArgumentException("Failed to parse WalletInfo - MainActivity")
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(
                    events.walletInfoSuccess::postValue,
                    events.errorEventStream::postError
                )
        )
    }

    /**
     * Besides parsing, the helper stores the balance on the user. A null result is turned into an
     * exception that goes to the error stream.
     */
    private fun parseAndStoreWalletBalance(response: JSONObject): WalletBalance {
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(
            response,
            user
        ) ?: throw IllegalArgumentException("Failed to parse WalletBalance - TopUpSelection")
    }

    private fun parseVerificationStatus(response: JSONObject): VerificationStatusBean {
        // A null parse result becomes an exception, so subscribers never receive a null bean.
        return JsonObjectUtils.parseObject(response, VerificationStatusBean::class.java)
            ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean - SettingsActivity")
    }
}
