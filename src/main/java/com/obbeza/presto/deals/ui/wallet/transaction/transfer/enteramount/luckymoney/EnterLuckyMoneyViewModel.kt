/*
 * Loads three pieces of account data for the lucky-money amount screen: the transfer limit, the
 * KYC verification status and the wallet balance. Each public call requests its endpoint through
 * ApiModelUtil with the user's login token on the io scheduler and parses the JSON. It then posts
 * the result to its own LiveData in Events, or the error to errorEventStream. The calls share the
 * loadingLive indicator and are independent, so they can run in any order. Every subscription is
 * added to compositeDisposable.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EnterLuckyMoneyViewModel(
    private val apiModelUtil: ApiModelUtil,
    val user: User,
    val events: Events
) : CompositeDisposableViewModel() {

    var transferAmount = 0
    /**
     * Starts as "Wallet", the exact string getTxnLimit checks to pick the wallet limit endpoint;
     * any other value selects the credits endpoint.
     */
    var selectedTransferMethod = "Wallet"
    var recipientList = ArrayList<Friend>()

    class Events constructor(
        /**
         * 错误消息通知
         */
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val getTransactionLimitSuccess: InitializedLiveData<Int?>,
        val getAccountKycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
        val getWalletBalanceInfoSuccess: InitializedLiveData<WalletBalance>,
        val isFromFriend: NonNullLiveData<Boolean>
    )

    init {
        // Seeds a value so observers of this NonNullLiveData see false before anything else sets
        // it.
        events.isFromFriend.value = false
    }

    private fun parseAllowedLimit(jsonObject: JSONObject): Int? {
        // The result is Int? and is posted unchanged, so getTransactionLimitSuccess (which accepts
        // Int?) can receive null.
        return JsonObjectUtils.getIntValue(jsonObject, "allowedLimit")
    }

    private fun creditsTxnLimitSource(viewModel: EnterLuckyMoneyViewModel) =
        viewModel.apiModelUtil.getCreditsTransferTxnLimit(user.loginToken).singleOrError()

    private fun parseCreditsAllowedLimit(jsonObject: JSONObject): Int? {
        return JsonObjectUtils.getIntValue(jsonObject, "allowedLimit")
    }

    private fun walletBalanceSource(viewModel: EnterLuckyMoneyViewModel) =
        apiModelUtil.getWalletBalance(user.loginToken).singleOrError()

    private fun parseWalletBalance(viewModel: EnterLuckyMoneyViewModel, response: JSONObject): WalletBalance {
        // The !! throws if parsing yields null; inside map that exception reaches the subscriber's
        // error consumer and so errorEventStream.
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(response, viewModel.user)!!
    }

    private fun accountKycStatusSource(viewModel: EnterLuckyMoneyViewModel) =
        apiModelUtil.accountKycStatus(user.loginToken).singleOrError()

    /**
     * A failed parse throws IllegalArgumentException, which the Rx chain delivers to
     * errorEventStream rather than crashing.
     */
    private fun parseVerificationStatus(jsonObject: JSONObject): VerificationStatusBean {
        return JsonObjectUtils.parseObject(jsonObject, VerificationStatusBean::class.java)
                ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean")
    }

    private fun txnLimitSource(viewModel: EnterLuckyMoneyViewModel) =
        apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()

    fun getAccountKycStatus() {
        events.loadingLive.notifyLoading()

        // defer builds the request only at subscription, so with subscribeOn it runs on the io
        // thread. doAfterTerminate clears loading after either outcome, and postValue is used
        // because the callbacks run off the main thread.
        Single.defer { accountKycStatusSource(this) }
            .map { parseVerificationStatus(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({
                events.getAccountKycStatusSuccess.postValue(it)
            },
                {
                    events.errorEventStream.postError(it)
                }).also {
                compositeDisposable.add(it)
            }
    }

    /**
     * The argument shadows the selectedTransferMethod property, so the branch depends only on what
     * the caller passes. Example: "Wallet" calls getTransferTxnLimit, while "Credits" calls
     * getCreditsTransferTxnLimit.
     */
    fun getTxnLimit(selectedTransferMethod: String) {
        events.loadingLive.notifyLoading()
        if ("Wallet" == selectedTransferMethod) {
            Single.defer { txnLimitSource(this) }
                    .map { parseAllowedLimit(it) }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { events.loadingLive.stopLoading() }
                    .subscribe({
                        events.getTransactionLimitSuccess.postValue(it)
                    },
                            {
                                events.errorEventStream.postError(it)
                            }).also {
                        // Holding the disposable in the composite lets a pending request be
                        // disposed together with the other subscriptions.
                        compositeDisposable.add(it)
                    }
        } else {
            Single.defer { creditsTxnLimitSource(this) }
                    .map { parseCreditsAllowedLimit(it) }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { events.loadingLive.stopLoading() }
                    .subscribe({
                        events.getTransactionLimitSuccess.postValue(it)
                    },
                            {
                                events.errorEventStream.postError(it)
                            }).also {
                        compositeDisposable.add(it)
                    }
        }
    }

    fun getWalletBalanceInfo() {
        events.loadingLive.notifyLoading()
        // Unlike the other requests, the parse step also passes the user to WalletBalanceUtils
        // along with the response.
        Single.defer { walletBalanceSource(this) }
            .map { parseWalletBalance(this, it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({
                events.getWalletBalanceInfoSuccess.postValue(it)
            },
                {
                    events.errorEventStream.postError(it)
                }).also {
                compositeDisposable.add(it)
            }
    }

}
