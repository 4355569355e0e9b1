/*
 * Submits a single-recipient money transfer and reports progress and outcome through LiveData
 * holders supplied from outside. sendTransferRequest signals loading, then calls the individual
 * create endpoint on an IO thread with fields from SingleP2PTransferInfo and the user's login
 * token. It parses the JSON reply into TransferMoneyResponse and posts the response or the error,
 * stopping loading after either. MoneyEvents bundles those outputs for the screen to observe.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.SingleP2PTransferInfo
import com.obbeza.presto.deals.bean.TransferMoneyResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import app.user.User
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReviewTransferMoneyViewModel(
    val apiModelUtil: ApiModelUtil,
    val events: MoneyEvents,
    val user: User
) : CompositeDisposableViewModel() {

    var transferInfo: SingleP2PTransferInfo? = null

    fun sendTransferRequest(transferInfo: SingleP2PTransferInfo) {
        // Loading starts immediately on the calling thread, before any network work is scheduled.
        events.loadingLive.notifyLoading()

        // Wrapping the call in defer means the endpoint is only invoked once subscribed, on the io
        // scheduler.
        val disposable = Single.defer {
            // singleOrError errors if the stream yields no value or more than one; requireNotNull
            // turns a null parse result into an IllegalArgumentException routed to
            // errorEventStream.
            apiModelUtil.transferIndividualCreate(
                user.loginToken,
                transferInfo.totalTransferAmount.toLong(),
                transferInfo.transferAmountSource,
                user.loginToken,
                transferInfo.recipientAccountRefNum,
                transferInfo.note,
                transferInfo.passcode,
                transferInfo.isGenerateUrl,
                transferInfo.otpValue,
                transferInfo.bioValue,
                null
            ).singleOrError()
        }
            .map { jsonObject: JSONObject ->
                requireNotNull(JsonObjectUtils.parseObject(jsonObject, TransferMoneyResponse::class.java)) {
                    "Failed to parse TransferMoneyResponse"
                }
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.loadingLive::stopLoading)
            .subscribe(
                events.getTransferIndividualRequestSuccess::postValue,
                events.errorEventStream::postError
            )

        // The subscription is kept in the composite disposable, so it is disposed along with this
        // view model's other subscriptions.
        compositeDisposable.add(disposable)
    }

    /**
     * The success holder receives the parsed TransferMoneyResponse; errors and loading state use
     * separate holders.
     */
    class MoneyEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val getTransferIndividualRequestSuccess: InitializedLiveData<TransferMoneyResponse>
    )
}
