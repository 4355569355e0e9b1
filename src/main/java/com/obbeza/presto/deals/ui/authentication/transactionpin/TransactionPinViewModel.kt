/*
 * Runs the network requests behind a transaction-PIN screen and hands their results to the UI
 * through LiveData. Each public request method follows the same pipeline. It marks the shared
 * events.loadingLive as loading, defers an apiModelUtil or payApiModelUtil call made with
 * user.loginToken, and narrows it to a Single with singleOrError. It then subscribes on the io
 * scheduler, stops loading when the call ends, and posts the outcome to one field of
 * TransactionPinEvents. Every subscription is held in the inherited compositeDisposable. The
 * mutable PIN fields are state the screen fills in, and updateTransactionPin reads txnPin, so that
 * field must be set before it is called.
 */
package com.obbeza.presto.deals.ui.authentication.transactionpin

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.ApiResponse
import com.obbeza.presto.deals.bean.CardList
import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput
import com.obbeza.presto.deals.bean.MoneyTransferRequest
import com.obbeza.presto.deals.bean.PaymentDetails
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.TopUpSummary
import com.obbeza.presto.deals.bean.TransferMoneyResponse
import com.obbeza.presto.deals.bean.VcTransaction
import com.obbeza.presto.deals.bean.WithdrawalRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PreferenceUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import my.lorlelin.app.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User
import wallet.withdraw.model.WithdrawArgument
import java.util.concurrent.TimeUnit

/**
 * Takes its dependencies and its output LiveData bundle through the constructor, so the screen
 * observes events while this class only posts to it. Results are posted with postValue because
 * they arrive on an io thread, not the main thread.
 */
class TransactionPinViewModel constructor(
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    private val user: User,
    val events: TransactionPinEvents
) : CompositeDisposableViewModel() {

    // Flow type and current step of the PIN entry, plus the entered and confirmed PINs.
    var type: Int = 0
    var setUpStep: Int = 0
    var txnPin: String = ""
    var confirmTxnPin: String = ""

    /**
     * Both PIN fields start equal, so this stays true until one of them is changed; the screen
     * must compare only after both entries are made.
     */
    val isTxnPinsEqual: Boolean
        get() = txnPin == confirmTxnPin

    /**
     * Fetches the transfer transaction limit and posts the raw JSON to transferLimitSuccess, or
     * the error to errorEventStream.
     */
    fun getTransferTxnLimit() {
        events.loadingLive.notifyLoading()
        // Single.defer postpones building the request until subscription, so the call is made on
        // the io scheduler below rather than on the caller's thread; singleOrError fails the chain
        // if the source completes empty or emits more than once.
        Single.defer {
            apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.transferLimitSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Sends the PIN held in txnPin through one of two endpoints. When isLoginView is true, it
     * finalises the forgot-PIN flow using the request carried in parcelableExtra; otherwise it
     * updates the PIN for the logged-in user. Either way, the result goes to
     * updateTransactionPinSuccess.
     */
    fun updateTransactionPin(parcelableExtra: Parcelable?, isLoginView: Boolean) {
        events.loadingLive.notifyLoading()
        Single.defer {
            if (isLoginView) {
                // The cast runs inside defer, so a null or wrongly typed extra throws there and
                // reaches errorEventStream as an error instead of escaping to the caller.
                val bean = parcelableExtra as ForgotTransactionPinFinalizeRequest
                // Copies the entered PIN into the finalize request before it is sent, so the
                // request object passed in is changed by this call.
                bean.txnPin = txnPin
                apiModelUtil.finalizeOPForgotTransactionPin(bean).singleOrError()
            } else {
                apiModelUtil.updateTransactionPin(user.loginToken, "", txnPin).singleOrError()
            }
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.updateTransactionPinSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Posts the terms-and-conditions status update for a mini app through the payment API and
     * delivers the JSON reply to miniAppStatusUpdateSuccess.
     */
    fun agreeTnC(input: MiniAppTermUpdateStatusInput) {
        events.loadingLive.notifyLoading()
        Single.defer {
            payApiModelUtil.miniAppTnCStatusUpdate(user.loginToken, input).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.miniAppStatusUpdateSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Runs the multi-step vcTransactionFlow and wraps its final query reply in an ApiResponse
     * marked OK, so observers of vcTransactionSuccess get the same envelope type regardless of
     * which branch the flow took.
     */
    fun triggerVcTransaction(vcTransaction: VcTransaction) {
        events.loadingLive.notifyLoading()
        Single.defer {
            vcTransactionFlow(user.loginToken, vcTransaction)
                .singleOrError()
        }
            .map { buildOkResult(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.vcTransactionSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Authorises a payment and reshapes the JSON reply into PaymentInfo by serialising it to a
     * string and parsing that. In RxJava 2, a null returned from map becomes a
     * NullPointerException, so an unparseable reply arrives on errorEventStream, not as a null
     * value.
     */
    fun paymentAuthorise(paymentDetails: PaymentDetails?) {
        events.loadingLive.notifyLoading()
        Single.defer {
            payApiModelUtil.paymentAuthorise(user.loginToken, paymentDetails).singleOrError()
        }
            .map { JsonObjectUtils.parseObject(it.toJSONString(), PaymentInfo::class.java) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.paymentAuthoriseSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Unlike most methods here, failures go to paymentCancelError as the raw Throwable rather than
     * to errorEventStream, so the screen can react to a failed cancel separately from other
     * errors.
     */
    fun paymentCancel(paymentRefnum: String?) {
        events.loadingLive.notifyLoading()
        Single.defer {
            payApiModelUtil.paymentCancel(user.loginToken, paymentRefnum).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.paymentCancelSuccess.postValue(it) })
                { events.paymentCancelError.postValue(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * The txnPin parameter shadows the property of the same name, so the value passed in is sent,
     * not the one stored on the view model; the same holds for the other methods taking txnPin.
     */
    fun getTokenizationInfo(txnPin: String?) {
        events.loadingLive.notifyLoading()
        Single.defer {
            apiModelUtil.getTokenizationInfo(user.loginToken, null, null, txnPin).singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.tokenizationInfoSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }

    }

    /**
     * Removes a card by its token, authorised with the given PIN, and parses the reply into
     * CardList. If parsing yields null, RxJava's map turns that into an error for
     * errorEventStream.
     */
    fun removeCard(cardToken: String?, txnPin: String?) {
        events.loadingLive.notifyLoading()
        Single.defer {
            apiModelUtil.removeCard(user.loginToken, cardToken, null, null, txnPin)
                .singleOrError()
        }
            .map { JsonObjectUtils.parseObject(it, CardList::class.java) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.removeCardSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Creates a transfer meant to be shared as a link, so no recipient is passed: null goes in the
     * friend account slot for an individual transfer and in the recipients slot for a group
     * transfer. isLuckyMoney picks the group endpoint.
     */
    fun getShareLink(moneyTransferBean: MoneyTransferRequest, txnPin: String?) {
        val observable =
            if (!moneyTransferBean.isLuckyMoney) {
                // This request observable is built on the calling thread before loading starts;
                // only its subscription is deferred to the io scheduler.
                apiModelUtil.transferIndividualCreate(
                    user.loginToken,
                    moneyTransferBean.amount,
                    moneyTransferBean.transferAmountSource,
                    moneyTransferBean.senderAccountRefNum,
                    null,
                    moneyTransferBean.note,
                    moneyTransferBean.passCode,
                    moneyTransferBean.isGenerateUrl,
                    null,
                    null,
                    txnPin
                )
            } else {
                apiModelUtil.transferGroupCreate(
                    user.loginToken, moneyTransferBean.numOfPax,
                    moneyTransferBean.amount,
                    moneyTransferBean.transferAmountSource,
                    moneyTransferBean.isLuckyMoney,
                    moneyTransferBean.isEqual,
                    moneyTransferBean.senderAccountRefNum, null,
                    moneyTransferBean.note,
                    moneyTransferBean.passCode,
                    moneyTransferBean.isGenerateUrl,
                    null,
                    null,
                    txnPin
                )
            }
        events.loadingLive.notifyLoading()
        // A parse result of null is turned into an IllegalArgumentException, so
        // shareMoneyLinkSuccess only ever receives a parsed response.
        Single.defer { observable.singleOrError() }
            .map { JsonObjectUtils.parseObject(it, TransferMoneyResponse::class.java)
                   ?: throw IllegalArgumentException("Failed to parse TransferMoneyResponse")
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.shareMoneyLinkSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Sends a transfer to chosen recipients. Individual transfers use only the first recipient's
     * account reference, while group transfers pass the whole recipient list.
     */
    fun sendTransferRequest(moneyTransferBean: MoneyTransferRequest, txnPin: String?) {
        var friendAccountRefNum = ""
        // With a null or empty recipient list, the reference stays an empty string. With
        // recipients [A, B] on an individual transfer, only A's friendAccountRefNum is sent and B
        // is ignored.
        if (moneyTransferBean.recipients != null && moneyTransferBean.recipients.isNotEmpty()) {
            friendAccountRefNum = moneyTransferBean.recipients[0].friendAccountRefNum
        }
        // The same isLuckyMoney flag decides the endpoint and which LiveData receives the result:
        // transferIndividualMoneySuccess or transferGroupMoneySuccess.
        if (!moneyTransferBean.isLuckyMoney) {//individual
            events.loadingLive.notifyLoading()
            Single.defer {
                apiModelUtil.transferIndividualCreate(
                    user.loginToken,
                    moneyTransferBean.amount,
                    moneyTransferBean.transferAmountSource,
                    moneyTransferBean.senderAccountRefNum,
                    friendAccountRefNum,
                    moneyTransferBean.note,
                    moneyTransferBean.passCode,
                    moneyTransferBean.isGenerateUrl,
                    null, null, txnPin
                ).singleOrError()
            }
                .map { JsonObjectUtils.parseObject(it, TransferMoneyResponse::class.java)
                       ?: throw IllegalArgumentException("Failed to parse TransferMoneyResponse")
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({ events.transferIndividualMoneySuccess.postValue(it) })
                    { events.errorEventStream.postError(it) }
                .apply { compositeDisposable.add(this) }
        } else {//group
            // The group branch mirrors the individual one, except that it also sends numOfPax,
            // isLuckyMoney and isEqual from the request.
            events.loadingLive.notifyLoading()
            Single.defer {
                apiModelUtil.transferGroupCreate(
                    user.loginToken, moneyTransferBean.numOfPax,
                    moneyTransferBean.amount,
                    moneyTransferBean.transferAmountSource,
                    moneyTransferBean.isLuckyMoney,
                    moneyTransferBean.isEqual,
                    moneyTransferBean.senderAccountRefNum,
                    moneyTransferBean.recipients,
                    moneyTransferBean.note, moneyTransferBean.passCode,
                    moneyTransferBean.isGenerateUrl,
                    null, null, txnPin
                )
                    .singleOrError()
            }
                .map { JsonObjectUtils.parseObject(it, TransferMoneyResponse::class.java)
                       ?: throw IllegalArgumentException("Failed to parse TransferMoneyResponse")
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({ events.transferGroupMoneySuccess.postValue(it) })
                    { events.errorEventStream.postError(it) }
                .apply { compositeDisposable.add(this) }
        }
    }

    /**
     * Withdraws from the wallet. The WithdrawArgument is built inside defer from the withdrawal
     * request plus the PIN, and only the amountWithdrew field of the reply is posted, as a Long.
     */
    fun walletWithdraw(walletWithdrawBean: WithdrawalRequest, txnPin: String?) {
        events.loadingLive.notifyLoading()
        Single.defer {
            val argument = WithdrawArgument(
                walletWithdrawBean.withdrawAmount,
                walletWithdrawBean.transactionFee,
                walletWithdrawBean.bankRefNum,
                walletWithdrawBean.bankAccountNo,
                null,
                null,
                txnPin
            )
            apiModelUtil.walletWithdraw(user.loginToken, argument)
                .singleOrError()
        }
            .map { JsonObjectUtils.getLongValue(it, "amountWithdrew") }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.walletWithdrawSuccess.postValue(it) })
                { events.errorEventStream.postError(it) }
            .apply { compositeDisposable.add(this) }
    }


    /**
     * Tops up the wallet from a saved card, sending the stored browser user agent together with
     * "text/html" alongside the amounts and card token. Errors go to topUpFailed rather than
     * errorEventStream.
     */
    fun topUpFromCard(context: Context, topUpBean: TopUpSummary, txnPin: String?) {
        // Read synchronously on the calling thread before the request is deferred, with "Android"
        // passed as the fallback value.
        val userAgent = PreferenceUtils.getString(
            context, "app", "browser_user_agent", "Android"
        )
        events.loadingLive.notifyLoading()
        Single.defer {
            apiModelUtil.topUpFromCard(
                user.loginToken,
                topUpBean.taxAmount,
                topUpBean.topUpAmount,
                topUpBean.chargedAmount,
                topUpBean.cardToken,
                userAgent,
                "text/html",
                null, null, txnPin
            )
                .singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.topUpSuccess.postValue(it) }) { events.topUpFailed.postError(it) }
            .apply { compositeDisposable.add(this) }
    }

    /**
     * Chains the virtual-card transaction calls. It initialises the transaction, reads its
     * reference and status from the reply, then queries the final state. The steps are run with
     * concatMap, so each call starts only after the previous one emits, and all of them use the
     * same reference number.
     */
    private fun vcTransactionFlow(
        loginToken: String,
        vcTransaction: VcTransaction
    ) = apiModelUtil.vcTransactionInit(loginToken, vcTransaction)
        .concatMap {
            val transactionRefNum = JsonObjectUtils.getStringValue(it, "transactionRefNum")
            val transactionStatus = JsonObjectUtils.getStringValue(it, "transactionStatus")
            Logger.d("transactionStatus=$transactionStatus")
            // a pending transaction is finalised once and queried again after a short delay
            if (transactionStatus == "Pending") {
                apiModelUtil.vcTransactionFinalise(loginToken, transactionRefNum)
                    .delay(3, TimeUnit.SECONDS)
                    .concatMap { apiModelUtil.vcTransactionQuery(loginToken, transactionRefNum) }
            } else {
                apiModelUtil.vcTransactionQuery(loginToken, transactionRefNum)
            }
        }

    /**
     * Wraps a JSON reply in an ApiResponse with code "OK" and the reply as data, so successful
     * flows match the response envelope used elsewhere.
     */
    private fun buildOkResult(jsonObject: JSONObject): ApiResponse =
        ApiResponse.ApiResponseBuilder().code("OK").data(jsonObject).build()

    companion object {

        // Exposed as a static method for Java callers. Only type 1 at a step other than 1 shows
        // the note: for example, type 1 with step 2 gives VISIBLE, type 1 with step 1 gives
        // INVISIBLE, and type 2 or any other type always gives INVISIBLE. INVISIBLE keeps the
        // view's layout space.
        @JvmStatic
        fun setNoteTextVisibility(textView: TextView, type: Int, step: Int) {
            when (type) {
                1 -> {
                    if (step == 1) {
                        textView.setVisibility(View.INVISIBLE)
                    } else {
                        textView.setVisibility(View.VISIBLE)
                    }
                }
                2 -> textView.setVisibility(View.INVISIBLE)
                else -> textView.setVisibility(View.INVISIBLE)
            }
        }

        // Picks the button label from the same type and step pair. Type 1 at step 1 shows the
        // continue text and at any other step shows confirm, while every other type always shows
        // continue.
        @JvmStatic
        fun switchTextBasedOnStep(button: Button, type: Int, step: Int) {
            when (type) {
                1 -> {
                    if (step == 1) {
                        button.setText(R.string.transaction_pin_continue)
                    } else {
                        button.setText(R.string.dialog_confirm)
                    }
                }
                2 -> button.setText(R.string.transaction_pin_continue)
                else -> button.setText(R.string.transaction_pin_continue)
            }
        }
    }

    /**
     * Output channels for the view model: each request method posts its result to one success
     * field here. Most failures share errorEventStream, but payment cancel uses paymentCancelError
     * and top-up uses topUpFailed. loadingLive is shared by every request, so overlapping calls
     * all toggle the same loading state.
     */
    class TransactionPinEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val transferLimitSuccess: InitializedLiveData<JSONObject>,
        val updateTransactionPinSuccess: InitializedLiveData<JSONObject>,
        val miniAppStatusUpdateSuccess: InitializedLiveData<JSONObject>,
        val paymentAuthoriseSuccess: InitializedLiveData<PaymentInfo?>,
        val paymentCancelSuccess: InitializedLiveData<Any>,
        val paymentCancelError: InitializedLiveData<Any>,
        val vcTransactionSuccess: InitializedLiveData<ApiResponse>,
        val tokenizationInfoSuccess: InitializedLiveData<JSONObject>,

        val removeCardSuccess: InitializedLiveData<CardList?>,
        val shareMoneyLinkSuccess: InitializedLiveData<TransferMoneyResponse>,
        val transferIndividualMoneySuccess: InitializedLiveData<TransferMoneyResponse>,
        val transferGroupMoneySuccess: InitializedLiveData<TransferMoneyResponse>,
        val walletWithdrawSuccess: InitializedLiveData<Long>,
        val topUpSuccess: InitializedLiveData<JSONObject>,
        val topUpFailed: ErrorLiveData
    )
}
