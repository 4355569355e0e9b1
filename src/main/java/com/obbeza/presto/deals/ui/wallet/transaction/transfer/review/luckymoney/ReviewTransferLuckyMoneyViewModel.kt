/*
 * Submits a group money transfer and reports progress and outcome through LiveData holders
 * supplied from outside. sendTransferGroupRequest signals loading, then calls the group create
 * endpoint on an IO thread with fields from GroupP2PTransferInfo and the user's login token. It
 * parses the JSON reply into TransferMoneyResponse and posts either the response or the error, and
 * loading stops in both cases. LuckyMoneyEvents groups the three outputs so a screen can observe
 * them.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.GroupP2PTransferInfo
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

class ReviewTransferLuckyMoneyViewModel(
    val apiModelUtil: ApiModelUtil,
    val events: LuckyMoneyEvents,
    val user: User
) : CompositeDisposableViewModel() {

    var transferInfo: GroupP2PTransferInfo? = null

    fun sendTransferGroupRequest(transferInfo: GroupP2PTransferInfo) {
        // Loading is signalled synchronously on the caller's thread, before the request is
        // subscribed.
        events.loadingLive.notifyLoading()

        // defer postpones building the request until subscription, so the call runs on the io
        // scheduler set by subscribeOn rather than on the caller's thread.
        val disposable = Single.defer {
            // singleOrError fails the chain if the stream completes empty or emits more than once;
            // that failure, or requireNotNull rejecting an unparsable reply, reaches
            // errorEventStream.
            apiModelUtil.transferGroupCreate(
                user.loginToken,
                transferInfo.numOfPax,
                transferInfo.totalTransferAmount.toLong(),
                transferInfo.transferAmountSource,
                true,
                transferInfo.isSplitEqual,
                user.loginToken,
                transferInfo.recipientList,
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
                events.getTransferGroupRequestSuccess::postValue,
                events.errorEventStream::postError
            )

        // Registering the subscription ties its lifetime to this view model's composite
        // disposable.
        compositeDisposable.add(disposable)
    }


    /**
     * Outputs are posted with postValue because results arrive on a background thread.
     */
    class LuckyMoneyEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val getTransferGroupRequestSuccess: InitializedLiveData<TransferMoneyResponse>
    )
}
