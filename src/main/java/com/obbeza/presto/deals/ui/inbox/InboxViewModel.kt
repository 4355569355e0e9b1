/*
 * Each public method sends one request through ApiModelUtil, runs it on the io scheduler, maps the
 * JSON reply where needed, and posts the result to one stream of Events. Any failure, including a
 * parse exception thrown inside map, ends in errorEventStream. The list, read-status, details and
 * received-transfer calls raise a loading stream first and stop it in doAfterTerminate, which runs
 * after success and after error alike. Every subscription is added to compositeDisposable, and the
 * calls keep no state between them.
 */
package com.obbeza.presto.deals.ui.inbox

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

/**
 * Inbox of one category tab: the message list (only messages newer than the last retrieval once
 * loaded), read status, unread count, one message's details, received transfers and the wallet
 * (KYC) status that decides whether a received transfer may be opened.
 */
class InboxViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    /**
     * fullScreenLoadingLive serves only getInboxList; progressDialogLoadingLive serves
     * updateReadStatus, getInboxDetails and receivedDetails; the unread count and KYC calls show
     * no loading at all.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val fullScreenLoadingLive: LoadingLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val unreadMsgCountSuccess: InitializedLiveData<Int>,
        val inboxDetailsSuccess: InitializedLiveData<InboxDetail>,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
        val updateReadStatus: InitializedLiveData<Boolean>,
        val inboxListSuccess: InitializedLiveData<JSONObject>,
        val receiveDetailsSuccess: InitializedLiveData<ReceiveDetails>
    )

    /**
     * A received transfer: its type ("Standard" or "LuckyMoney"), the transaction type the
     * details screens take, and whether it was already accepted.
     */
    class ReceiveDetails(
        val jsonObject: JSONObject,
        val transferType: String?,
        val transactionType: String,
        val refNum: String,
        val alreadyProcessed: Boolean
    )

    /**
     * Date of the newest list reply; null asks for the whole list.
     */
    var lastRetrievalDate: String? = null

    /**
     * The argument goes straight into the request; the lastRetrievalDate property is neither read
     * nor written here, so the caller must pass and update it. The raw reply is posted unparsed.
     */
    fun getInboxList(lastRetrievalDate: String?, msgType: String) {
        events.fullScreenLoadingLive.notifyLoading()
        // defer builds the request only on subscription, so the login token is read then, on the
        // io thread; singleOrError turns an empty source, or one emitting more than once, into an
        // error.
        compositeDisposable.add(
            Single.defer { apiModelUtil.getHistoryRequest(user.loginToken, lastRetrievalDate, msgType).singleOrError() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.fullScreenLoadingLive.stopLoading() }
                .subscribe({
                    // postValue is needed because, with no observeOn, this callback runs off the
                    // main thread.
                    events.inboxListSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    /**
     * Success posts only true; the ids and the reply are not passed on.
     */
    fun updateReadStatus(msgIds: List<String>) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { apiModelUtil.updateMsgReadStatus(user.loginToken, msgIds).singleOrError() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.updateReadStatus.postValue(true)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    /**
     * The server's unread count of all categories; a reply without one counts the unread
     * messages of this tab.
     */
    fun getUnreadMsgCount(loginToken: String, inboxItems: List<*>) {
        // The request always asks for every category ("All") with no date, using the given token
        // rather than user.loginToken.
        compositeDisposable.add(
            Single.defer { apiModelUtil.getHistoryRequest(loginToken, null, "All").singleOrError() }
                .map { parseUnreadCount(it, inboxItems) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    events.unreadMsgCountSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    private fun parseUnreadCount(response: JSONObject, inboxItems: List<*>): Int {
        // Example: a reply without "unreadCount" and a list of three InboxItems, two unread, plus
        // one other object yields 2, since entries that are not InboxItem are skipped.
        return if (response.containsKey("unreadCount")) response.getIntValue("unreadCount")
        else inboxItems.count { it is InboxItem && !it.isMsgRead }
    }

    fun getInboxDetails(msgRefNum: String) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { apiModelUtil.getInboxDetail(user.loginToken, msgRefNum).singleOrError() }
                .map { parseInboxDetail(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.inboxDetailsSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    private fun parseInboxDetail(response: JSONObject): InboxDetail {
        // The reply is written to a JSON string and parsed again into InboxDetail; a null result
        // throws, which map turns into an error for errorEventStream.
        return JsonObjectUtils.parseObject(response.toJSONString(), InboxDetail::class.java)
            ?: throw IllegalArgumentException("Failed to parse InboxDetail - Inbox")
    }

    fun getAccKycStatus() {
        compositeDisposable.add(
            Single.defer { apiModelUtil.accountKycStatus(user.loginToken).singleOrError() }
                .map { parseVerificationStatus(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    events.kycStatusSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    private fun parseVerificationStatus(response: JSONObject): VerificationStatusBean {
        // Unlike parseInboxDetail, the JSONObject is handed over directly, without a string round
        // trip.
        return JsonObjectUtils.parseObject(response, VerificationStatusBean::class.java)
            ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean - Inbox")
    }

    fun receivedDetails(msgRefNum: String) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { apiModelUtil.transferReceivedDetails(user.loginToken, msgRefNum).singleOrError() }
                .map { createReceiveDetails(msgRefNum, it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                .subscribe({
                    events.receiveDetailsSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }

    private fun createReceiveDetails(refNum: String, response: JSONObject): ReceiveDetails {
        val transferType = JsonObjectUtils.getStringValue(response, "transferType")
        // The constant is compared first, so a null transferType is handled: "LuckyMoney" gives
        // "TLuckyMoneyReceived", while "Standard", null or any other value gives
        // "TTransferReceived".
        val transactionType = if ("LuckyMoney" == transferType) "TLuckyMoneyReceived" else "TTransferReceived"
        // refNum is the argument of the request, not a value read from the reply; alreadyProcessed
        // is read from the reply.
        return ReceiveDetails(
            response,
            transferType,
            transactionType,
            refNum,
            JsonObjectUtils.getBooleanValue(response, "alreadyProcessed")
        )
    }
}
