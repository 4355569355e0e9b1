/*
 * Loads KYC status, wallet balance and wallet info for the top-up selection screen and publishes
 * each result or error through the Events holder. Each call defers its ApiModelUtil request until
 * subscription, runs it on the io scheduler and parses the body. It then posts the outcome from
 * that background thread, which is why postValue is used. Every subscription goes into
 * compositeDisposable, so it is disposed together with the ViewModel.
 */
package com.obbeza.presto.deals.ui.wallet.topup

import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletInfo
import com.obbeza.presto.deals.utils.ACacheProvider
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorEventStream
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import com.obbeza.presto.deals.utils.WalletUtil
import common.android.arch.resource.LoadingLive
import common.android.arch.resource.ResourceLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User

class TopUpSelectionViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    /**
     * Holds the streams a screen observes, with a separate success stream for each request so
     * their results never share a channel.
     */
    class Events(
        val loadingLive: LoadingLive,
        val errorEventStream: ErrorEventStream,

        val walletInfoSuccess: ResourceLiveData<WalletInfo>,
        val walletBalanceSuccess: ResourceLiveData<Pair<Boolean, WalletBalance>>,
        val kycStatusSuccess: ResourceLiveData<VerificationStatusBean>
    )

    fun accountKycStatus() {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        /**
         * singleOrError fails the chain unless the source emits exactly one item. That failure
         * reaches errorEventStream just like a parse failure. Loading stops after either success
         * or error.
         */
        val disposable = Single.defer { apiModelUtil.accountKycStatus(user.loginToken).singleOrError() }
            .map {
                MoshiJsonLibUtil.parseObject(it, VerificationStatusBean::class.java)
                    ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean - SettingsActivity")
            }.subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                { events.kycStatusSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Shows no loading indicator. The isTopUpSuccess flag is passed through unchanged and paired
     * with the parsed balance, so an observer can tell which kind of refresh produced it.
     */
    fun getWalletBalance(isTopUpSuccess: Boolean) {
        val disposable = Single.defer { apiModelUtil.getWalletBalance(user.loginToken).singleOrError() }
            .map {
                WalletUtil.parseAndStoreWalletBalanceToUser(it, user)
                    ?: throw IllegalArgumentException("Failed to parse WalletBalance - TopUpSelection")
            }.subscribeOn(Schedulers.io())
            .subscribe(
                { events.walletBalanceSuccess.postValue(Pair(isTopUpSuccess, it)) },
                { events.errorEventStream.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    fun getWalletInfo() {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        val disposable = Single.defer { apiModelUtil.getWalletInfo(user.loginToken).singleOrError() }
            .map {
                // The raw response is cached before parsing, so it stays stored even when parsing
                // then fails. The validity value is written next to it.
                ACacheProvider.get()
                    .put("acache_wallet_info", it.toString())
                    .put("acache_wallet_info_valid_time", 604800L)
                MoshiJsonLibUtil.parseObject(it, WalletInfo::class.java)
                    ?: throw IllegalArgumentException("Failed to parse WalletInfo - MainActivity")
            }.subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                { events.walletInfoSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        compositeDisposable.add(disposable)
    }
}
