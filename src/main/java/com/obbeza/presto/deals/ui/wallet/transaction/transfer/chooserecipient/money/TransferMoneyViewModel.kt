/*
 * ViewModel for a money transfer screen: it fetches the account's KYC verification status and the
 * transaction limit for the chosen transfer method, and reports results through the LiveData
 * bundle in Events. Each request turns the loading indicator on first and off when its Single
 * terminates. It runs on the IO scheduler, posts a success value or an error, and registers its
 * subscription with compositeDisposable. transferInfo and selectedFriend are plain mutable holders
 * with no logic here.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import com.obbeza.presto.deals.bean.SingleP2PTransferInfo
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TransferMoneyViewModel(
    val apiModelUtil: ApiModelUtil,
    val user: User,
    val events: Events
) : CompositeDisposableViewModel() {

    var transferInfo: SingleP2PTransferInfo? = null

    var selectedFriend: Friend? = null

    init {
        // Each new ViewModel starts with the shared-outside flag reset to false.
        events.isSharedOutside.value = false
    }

    fun getAccountKycStatus() {
        events.loadingLive.notifyLoading()
        // defer builds the API call at subscription time, so user.loginToken is read then.
        // singleOrError errors if the source emits nothing or more than one item. A null parse
        // result makes requireNotNull throw, which reaches errorEventStream.
        val disposable = Single.defer { apiModelUtil.accountKycStatus(user.loginToken).singleOrError() }
            .map { jsonObject: JSONObject ->
                requireNotNull(JsonObjectUtils.parseObject(jsonObject, VerificationStatusBean::class.java)) {
                    "Failed to parse VerificationStatusBean"
                }
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(
                events.accountKycStatusSuccess::postValue,
                events.errorEventStream::postError
            )
        // Registering the subscription lets it be disposed along with the ViewModel.
        compositeDisposable.add(disposable)
    }

    fun getTxnLimit(selectedTransferMethod : String) {
        events.loadingLive.notifyLoading()
        // The match is exact and case-sensitive, so any other value, such as "wallet" or an empty
        // string, takes the credits-limit endpoint.
        if("Wallet" == selectedTransferMethod) {
            compositeDisposable.add(
                Single.defer { apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError() }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { events.loadingLive.stopLoading() }
                    .subscribe(
                        events.transactionLimitSuccess::postValue,
                        events.errorEventStream::postError
                    )
            )
        }
        else
        {
            compositeDisposable.add(
                Single.defer { apiModelUtil.getCreditsTransferTxnLimit(user.loginToken).singleOrError() }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { events.loadingLive.stopLoading() }
                    .subscribe(
                        events.transactionLimitSuccess::postValue,
                        events.errorEventStream::postError
                    )
            )
        }
    }

    /**
     * Groups the LiveData outputs the ViewModel posts to, which the screen observes.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val isSharedOutside: NonNullLiveData<Boolean>,
        val transactionLimitSuccess: InitializedLiveData<JSONObject>,
        val accountKycStatusSuccess: InitializedLiveData<VerificationStatusBean>
    )
}
