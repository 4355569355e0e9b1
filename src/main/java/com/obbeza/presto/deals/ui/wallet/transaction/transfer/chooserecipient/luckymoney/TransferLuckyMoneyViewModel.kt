/*
 * Fetches the account verification status and the transfer transaction limit for the lucky-money
 * transfer screen, and publishes the results through the shared Events holder. Each public fetch
 * raises loadingLive and runs a deferred single-result API call on the IO scheduler. It clears
 * loading when the call terminates, then posts either the result or the error to the matching live
 * data. Subscriptions go into compositeDisposable from the base view model.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.GroupP2PTransferInfo
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.functions.Consumer
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class TransferLuckyMoneyViewModel(
    private val apiModelUtil: ApiModelUtil,
    val user: User,
    val events: Events
) : CompositeDisposableViewModel() {

    var transferInfo: GroupP2PTransferInfo? = null

    /**
     * Defaults are set on construction: not from a friend, not shared outside, and split equally.
     */
    init {
        events.isFromFriend.value = false
        events.isSharedOutside.value = false
        events.isSplitEqual.value = true
    }

    fun getAccountKycStatus() {
        events.loadingLive.notifyLoading()
        // defer builds the request only at subscription, so user.loginToken is read on the IO
        // thread. postValue is used because the callbacks run off the main thread, and
        // doAfterTerminate stops loading after both success and error.
        compositeDisposable.add(Single.defer { accountKycStatusSingle() }
            .map { t -> parseVerificationStatus(t) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(Consumer { t-> events.getAccountKycStatusSuccess.postValue(t) },
                Consumer{ t -> events.errorEventStream.postError(t)}))
    }

    /**
     * singleOrError fails if the stream emits no item or more than one, and that error goes to
     * errorEventStream.
     */
    private fun accountKycStatusSingle() =
        apiModelUtil.accountKycStatus(user.loginToken).singleOrError()

    fun getTxnLimit(selectedTransferMethod: String) {
        events.loadingLive.notifyLoading()
        // Only the exact string "Wallet" selects the wallet limit. Any other value, including an
        // empty string, requests the credits limit.
        if ("Wallet" == selectedTransferMethod) {
            compositeDisposable.add(Single.defer { transferTxnLimitSingle() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(Consumer { t-> events.getTransactionLimitSuccess.postValue(t)},
                    Consumer{ t -> events.errorEventStream.postError(t)}))
        } else {
            compositeDisposable.add(Single.defer { creditsTransferTxnLimitSingle() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(Consumer { t-> events.getTransactionLimitSuccess.postValue(t)},
                    Consumer{ t -> events.errorEventStream.postError(t)}))
        }

    }

    private fun transferTxnLimitSingle() =
        apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()

    private fun creditsTransferTxnLimitSingle() =
        apiModelUtil.getCreditsTransferTxnLimit(user.loginToken).singleOrError()

    /**
     * A null parse result makes requireNotNull throw IllegalArgumentException. Inside map, that
     * exception becomes the error posted to errorEventStream.
     */
    private fun parseVerificationStatus(jsonObject: JSONObject): VerificationStatusBean {
        return requireNotNull(
            JsonObjectUtils.parseObject(
                jsonObject,
                VerificationStatusBean::class.java
            )
        ) { "Failed to parse VerificationStatusBean" }
    }


    /**
     * Both limit results and the verification result are exposed untyped as Any.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val isFromFriend: NonNullLiveData<Boolean>,
        val isSplitEqual: NonNullLiveData<Boolean>,
        val isSharedOutside: NonNullLiveData<Boolean>,
        val getTransactionLimitSuccess: InitializedLiveData<Any>,
        val getAccountKycStatusSuccess: InitializedLiveData<Any>
    )
}
