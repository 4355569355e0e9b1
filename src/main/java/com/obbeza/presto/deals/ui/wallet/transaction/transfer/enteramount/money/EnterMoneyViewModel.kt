/*
 * Backs the screen for entering a transfer amount by loading three things from the API: the
 * account's KYC verification status, the transaction limit for a transfer method, and the wallet
 * balance. Each public loader follows the same path: it signals loading, defers the network call,
 * parses the JSON on an io thread, stops loading once the Single ends, and posts either the result
 * or the error to the matching Events LiveData. Subscriptions go into the inherited composite
 * disposable. The screen sets the friend, amount and method fields, but no loader here reads them.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money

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
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EnterMoneyViewModel(
        private val apiModelUtil: ApiModelUtil,
        val user: User,
        val events: Events
) : CompositeDisposableViewModel() {

    var selectedFriend: Friend? = null
    var transferAmount = 0
    /**
     * The default matches the literal that getTxnLimit compares against, but getTxnLimit uses its
     * own parameter and not this field.
     */
    var selectedTransferMethod: String = "Wallet" // default

    // Helpers to fetch and parse responses
    private fun parseTransferLimit(json: JSONObject): Int {
        return JsonObjectUtils.getIntValue(json, "allowedLimit")
    }

    private fun fetchCreditsTransferLimit(): Single<JSONObject> {
        // singleOrError turns the response stream into one value; it errors if the stream
        // completes empty or emits more than once.
        return apiModelUtil.getCreditsTransferTxnLimit(user.loginToken).singleOrError()
    }

    private fun parseCreditsLimit(json: JSONObject): Int {
        return JsonObjectUtils.getIntValue(json, "allowedLimit")
    }

    private fun fetchWalletBalance(): Single<JSONObject> {
        return apiModelUtil.getWalletBalance(user.loginToken).singleOrError()
    }

    // Parses the balance and stores it on the user as a side effect
    private fun parseWalletBalance(json: JSONObject): WalletBalance {
        // If the parser returns null, the !! throw happens inside map, so it reaches
        // errorEventStream rather than crashing.
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(json, user)!!
    }

    private fun fetchAccountKycStatus(): Single<JSONObject> {
        return apiModelUtil.accountKycStatus(user.loginToken).singleOrError()
    }

    private fun parseVerificationStatus(json: JSONObject): VerificationStatusBean {
        // The throw runs inside map, so it goes to the error callback as a normal failure.
        return JsonObjectUtils.parseObject(json, VerificationStatusBean::class.java)
                ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean")
    }

    private fun fetchTransferLimit(): Single<JSONObject> {
        return apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()
    }

    fun getAccountKycStatus() {
        events.loadingLive.notifyLoading()

        // defer delays the fetch, including the read of user.loginToken, until subscription, so it
        // runs on the io scheduler. doAfterTerminate clears loading after either outcome.
        compositeDisposable.add(
                Single.defer { fetchAccountKycStatus() }
                        .map { parseVerificationStatus(it) }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate { events.loadingLive.stopLoading() }
                        .subscribe(
                                { events.getAccountKycStatusSuccess.postValue(it) },
                                { events.errorEventStream.postError(it) }
                        )
        )
    }

    fun getTxnLimit(selectedTransferMethod: String) {
        events.loadingLive.notifyLoading()

        // The comparison is exact and case-sensitive: "Wallet" fetches the wallet limit, while any
        // other string, "wallet" included, fetches the credits limit.
        if ("Wallet" == selectedTransferMethod) {
            compositeDisposable.add(
                    Single.defer { fetchTransferLimit() }
                            .map { parseTransferLimit(it) }
                            .subscribeOn(Schedulers.io())
                            .doAfterTerminate { events.loadingLive.stopLoading() }
                            .subscribe(
                                    { events.getTransactionLimitSuccess.postValue(it) },
                                    { events.errorEventStream.postError(it) }
                            )
            )
        } else {
            // Both branches post to the same LiveData, so an observer cannot tell which method a
            // limit belongs to.
            compositeDisposable.add(
                    Single.defer { fetchCreditsTransferLimit() }
                            .map { parseCreditsLimit(it) }
                            .subscribeOn(Schedulers.io())
                            .doAfterTerminate { events.loadingLive.stopLoading() }
                            .subscribe(
                                    { events.getTransactionLimitSuccess.postValue(it) },
                                    { events.errorEventStream.postError(it) }
                            )
            )
        }
    }

    fun getWalletBalanceInfo() {
        events.loadingLive.notifyLoading()

        // Besides posting the balance, parsing also stores it on the user, on the io thread.
        compositeDisposable.add(
                Single.defer { fetchWalletBalance() }
                        .map { parseWalletBalance(it) }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate { events.loadingLive.stopLoading() }
                        .subscribe(
                                { events.getWalletBalanceInfoSuccess.postValue(it) },
                                { events.errorEventStream.postError(it) }
                        )
        )
    }

    /**
     * Results arrive off the main thread, so the loaders use postValue on these holders rather
     * than setting them directly.
     */
    class Events(
            // errors/loading
            val errorEventStream: ErrorLiveData,
            val loadingLive: LoadingLiveData,

            // info
            val getTransactionLimitSuccess: InitializedLiveData<Int>,
            val getAccountKycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
            val getWalletBalanceInfoSuccess: InitializedLiveData<WalletBalance>
    )
}
