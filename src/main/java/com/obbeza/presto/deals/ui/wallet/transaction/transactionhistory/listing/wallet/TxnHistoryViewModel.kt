/*
 * Drives the wallet transaction history screen: it loads pages of history and the detail of a
 * tapped entry through ApiModelUtil, and offers static binding helpers that pick icons and format
 * amounts. Each request becomes a Single that runs on the io scheduler and is added to
 * compositeDisposable. Its result or error is posted to one of the LiveData streams in Events,
 * with the loading indicator started before the request and stopped after it ends. The detail path
 * maps a TxnHistoryItem's type string to an ApiModelUtil call, then hands the Observable to one of
 * two shared runners.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obbeza.presto.deals.bean.MiniAppInfo
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryContainer
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryItem
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.Transaction
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import app.user.User

import my.lorlelin.app.R

import util.StringUtils

import io.reactivex.Single
import io.reactivex.Observable

import kotlin.math.abs

/**
 * user.loginToken is read afresh on every request, so a changed token applies from the next call.
 */
class TxnHistoryViewModel constructor(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    /**
     * Output channels the view observes: list pages go to txnHistoryListSuccess, order-type
     * details to orderDetailSuccess, other details to txnHistoryDetailSuccess, and failures to
     * errorEventStream.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val txnHistoryListSuccess: InitializedLiveData<TxnHistoryContainer>,
        val txnHistoryDetailSuccess: InitializedLiveData<JSONObject>,
        val orderDetailSuccess: InitializedLiveData<JSONObject>
    )

    /**
     * "Wallet" and "CashBack" share getTransactionHistory with the type passed through, "Payment"
     * has its own endpoint, and any other value yields null so no request is built.
     */
    private fun selectListingRequest(
        offset: Int,
        limit: Int,
        listingType: String
    ): Observable<JSONObject>? {
        return when (listingType) {
            "Wallet", "CashBack" -> {
                apiModelUtil.getTransactionHistory(
                    user.loginToken,
                    offset,
                    limit,
                    null,
                    null,
                    listingType
                )
            }
            "Payment" -> {
                apiModelUtil.getPaymentTransactionHistory(user.loginToken, offset, limit)
            }

            else -> null
        }
    }

    private fun fetchTransactionHistorySingle(
        offset: Int,
        limit: Int,
        type: String
    ): Single<JSONObject>? {
        val observable: Observable<JSONObject>? = selectListingRequest(offset, limit, type)
        // singleOrError fails with NoSuchElementException on an empty stream and
        // IllegalArgumentException on more than one item; a null observable stays null.
        return observable?.singleOrError()
    }

    /**
     * Round-trips the response through its JSON string into TxnHistoryContainer; a null result
     * makes require throw IllegalArgumentException, which inside map becomes onError and reaches
     * errorEventStream.
     */
    private fun parseTxnHistoryContainer(jobj: JSONObject): TxnHistoryContainer {
        val container = JsonObjectUtils.parseObject(jobj.toJSONString(), TxnHistoryContainer::class.java)

        require(container != null) {
            "Failed to parse Transaction History object"
        }

        return container
    }

    fun getTransactionHistory(
        offset: Int,
        limit: Int,
        listingType: String
    ) {
        // With a null or empty token nothing is requested and no event is posted, so the view gets
        // neither data nor error.
        if (user.loginToken.isNullOrEmpty()) return
        // Only the first page (offset 0) shows the progress dialog; later pages load silently,
        // though stopLoading still runs for them.
        if (offset == 0) {
            events.progressDialogLoadingLive.notifyLoading()
        }

        // defer builds the request only at subscription; if fetchTransactionHistorySingle returns
        // null for an unknown listingType, RxJava's defer reports a NullPointerException through
        // onError rather than throwing here. There is no observeOn, so callbacks run off the main
        // thread and results are posted.
        compositeDisposable.add(
            Single.defer { fetchTransactionHistorySingle(offset, limit, listingType) }
                .map(::parseTxnHistoryContainer)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doAfterTerminate {
                    // doAfterTerminate runs after success and after error, so the dialog is
                    // dismissed however the request ends.
                    events.progressDialogLoadingLive.stopLoading()
                }
                .subscribe({
                    events.txnHistoryListSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                }))
    }

    /**
     * Detail lookup by the tapped reference number, with the item's relatedRecordType as record
     * type; paymentTxnHistory uses the same endpoint with the type fixed to "Payment".
     */
    private fun paymentTxnHistoryRefund(
        relatedRecordType: String?,
        clickedRefNum: String
    ): Observable<JSONObject> {
        return apiModelUtil.getPaymentTxnHistoryDetails(
            user.loginToken,
            relatedRecordType,
            clickedRefNum
        )
    }

    private fun paymentTxnHistory(
        clickedRefNum: String
    ): Observable<JSONObject> {
        return apiModelUtil.getPaymentTxnHistoryDetails(
            user.loginToken,
            "Payment",
            clickedRefNum
        )
    }

    private fun paymentTxnHistoryAlt(
        relatedRecordRefNum: String?,
        relatedRecordType: String?
    ): Observable<JSONObject> {
        return apiModelUtil.getPrestoPaymentDetails(
            user.loginToken,
            relatedRecordRefNum,
            relatedRecordType
        )
    }

    /**
     * Lookup by a reference number plus the current listing type; used for refund rows with
     * clickedRefNum and for GlobalReward rows with ledgerRefNum.
     */
    private fun listingTxnHistoryRefund(
        clickedRefNum: String?,
        listingType: String
    ): Observable<JSONObject> {
        return apiModelUtil.getTxnHistoryDetailsAlt(
            user.loginToken,
            clickedRefNum,
            listingType
        )
    }

    private fun rebate(relatedRecordRefNum: String?, txnType: String?): Observable<JSONObject> {
        return apiModelUtil.getRebateDetails(
            user.loginToken,
            relatedRecordRefNum,
            txnType
        )
    }

    private fun transferReceived(relatedRecordRefNum: String?): Observable<JSONObject> {
        return apiModelUtil.transferReceivedDetails(
            user.loginToken,
            relatedRecordRefNum
        )
    }

    /**
     * orderRefund and refunds call the same getRefundDetails endpoint and differ only in the
     * reference passed: relatedRecordRefNum for order types, ledgerRefNum for refund types.
     */
    private fun orderRefund(relatedRecordRefNum: String?) = apiModelUtil.getRefundDetails(
        user.loginToken, relatedRecordRefNum
    )

    private fun refunds(ledgerRefNum: String?) = apiModelUtil.getRefundDetails(
        user.loginToken, ledgerRefNum
    )

    private fun topUpDetails(relatedRecordRefNum: String?) = apiModelUtil.getTopUpDetails(
        user.loginToken, relatedRecordRefNum
    )

    private fun transferDetails(relatedRecordRefNum: String?) = apiModelUtil.getTransferDetails(
        user.loginToken, relatedRecordRefNum
    )

    private fun withdrawDetails(relatedRecordRefNum: String?) = apiModelUtil.getWithdrawDetails(
        user.loginToken, relatedRecordRefNum
    )

    private fun passThroughJson(jobj: JSONObject): JSONObject {
        return jobj
    }
    private fun passThroughOrderJson(jobj: JSONObject): JSONObject {
        return jobj
    }

    private fun detailSingleOrError(transactionDetailObservable: Observable<JSONObject>): Single<JSONObject> {
        return transactionDetailObservable.singleOrError()
    }

    /**
     * Unlike the listing load, this shows the progress dialog on every call, then posts the JSON
     * to txnHistoryDetailSuccess or the failure to errorEventStream.
     */
    private fun getGenericTransactionDetail(transactionDetailObservable: Observable<JSONObject>) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { detailSingleOrError(transactionDetailObservable) }
                .map(::passThroughJson)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doAfterTerminate {
                    events.progressDialogLoadingLive.stopLoading()
                }
                .subscribe({
                    events.txnHistoryDetailSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                }))
    }

    private fun orderSingleOrError(transactionDetailObservable: Observable<JSONObject>): Single<JSONObject> {
        return transactionDetailObservable.singleOrError()
    }

    /**
     * Same pipeline as getGenericTransactionDetail, except the result goes to orderDetailSuccess
     * so the view can open an order screen.
     */
    private fun getOrderDetails(transactionDetailObservable: Observable<JSONObject>) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { orderSingleOrError(transactionDetailObservable) }
                .map(::passThroughOrderJson)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doAfterTerminate {
                    events.progressDialogLoadingLive.stopLoading()
                }
                .subscribe({
                    events.orderDetailSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                }))
    }

    /**
     * Routes a tapped row in two passes; the first applies only when otherInfoAvail is set and
     * returns early on a match. For example "HRefund" with otherInfoAvail true calls
     * listingTxnHistoryRefund(clickedRefNum, listingType), but with it false falls to
     * refunds(ledgerRefNum). "Refund" and "Payment" appear only in the first pass, so without
     * otherInfoAvail nothing is requested for them.
     */
    fun getTransactionDetail(history: TxnHistoryItem, clickedRefNum: String, listingType: String) {
        val txnType = history.txnType
        val ledgerRefNum = history.ledgerRefNum
        val relatedRecordRefNum = history.relatedRecordRefNum
        val relatedRecordType = history.relatedRecordType
        if (history.otherInfoAvail && txnType != null) {
            when(txnType) {
                "Refund",
                "Payment" -> return getGenericTransactionDetail(paymentTxnHistoryRefund(relatedRecordType, clickedRefNum))
                "TRefund",
                "HRefund" -> return getGenericTransactionDetail(listingTxnHistoryRefund(clickedRefNum, listingType))
                "TPrestoPayment",
                "PrestoPayment" -> return getGenericTransactionDetail(paymentTxnHistory(clickedRefNum))
            }
        }

        // A null or unlisted txnType hits else: no loading indicator, no request, no event. The
        // rebate branches pass txnType itself as the rebate type.
        when(txnType) {
            "TPrestoRebate",
            "Rebate" -> getGenericTransactionDetail(rebate(relatedRecordRefNum, txnType))

            "TTopup",
            "HTopUp" -> getGenericTransactionDetail(topUpDetails(relatedRecordRefNum))

            "HRebate" -> getGenericTransactionDetail(rebate(relatedRecordRefNum, txnType))


            "TTransferReceived",
            "HTransferReceived",
            "LuckyMoneyReceived",
            "HLuckyMoneyReceived",
            "TLuckyMoneyReceived",
            "TransferReceived" -> getGenericTransactionDetail(transferReceived(relatedRecordRefNum))

            "TPrestoPayment",
            "HPrestoPayment",
            "PrestoPayment" -> getGenericTransactionDetail(paymentTxnHistoryAlt(relatedRecordRefNum, relatedRecordType))

            "HCashBack",
            "HDealPurchase",
            "Group",
            "DealCashBack",
            "Product",
            "DealPurchase",
            "TDealPurchase" -> getOrderDetails(orderRefund(relatedRecordRefNum))

            "GlobalReward" -> getGenericTransactionDetail(listingTxnHistoryRefund(history.ledgerRefNum, listingType))

            "HTransfer",
            "TLuckyMoney",
            "HLuckyMoney",
            "TTransfer" -> getGenericTransactionDetail(transferDetails(relatedRecordRefNum))

            "HWithdraw",
            "TWithdraw" -> getGenericTransactionDetail(withdrawDetails(relatedRecordRefNum))

            "TRefund",
            "HRefund" -> getGenericTransactionDetail(refunds(ledgerRefNum))

            "LoyaltyReverse",
            "LoyaltyExpiry",
            "LoyaltyAdjustment",
            "LoyaltyRedeem",
            "LoyaltyReward" -> {
                // Loyalty rows convert the item with Transaction.fromLegacy, which supplies both
                // the transaction and the request sent to getTransactionDetailGeneric.
                val transaction = Transaction.fromLegacy(history)
                val request = transaction.createDetailRequest()
                val detailsObservable =
                    apiModelUtil.getTransactionDetailGeneric(user.loginToken, transaction, request)
                getGenericTransactionDetail(detailsObservable)
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Returns a drawable id, or -1 for no icon. A non-empty merchantType wins: "Dine In" gives
         * dine_round whatever txnType is, while an unlisted merchantType such as "Delivery" gives
         * -1 even for "HRefund".
         */
        private fun iconResource(
            txnType: String?,
            miniAppInfo: MiniAppInfo?,
            merchantType: String?
        ): Int {
            if (merchantType.isNullOrEmpty().not()) {
                return when (merchantType) {
                    "Dine In" -> R.drawable.dine_round
                    "Takeaway" -> R.drawable.take_away_round
                    else -> -1
                }
            }

            if (txnType == null) {
                // no icon is shown
                return -1
            }
            return when (txnType) {
                "Refund",
                "HRefund",
                "TRefund" -> R.drawable.icon_refund_txn_history
                "HWithdraw",
                "TWithdraw" -> R.drawable.icon_withdraw_txn_history
                "RTransferReceived",
                "HTransferReceived",
                "TTransferReceived",
                "TransferReceived",
                "RSendCollectReq" -> R.drawable.icon_transfer_in_txn_history
                "HTopUp",
                "TTopup" -> R.drawable.icon_topup_txn_history
                "TLuckyMoneyReceived",
                "RLuckyMoneyReceived",
                "HLuckyMoneyReceived" -> R.drawable.icon_luckymoney_txn_history
                "TDealPurchase",
                "HDealPurchase" -> R.drawable.ic_txn_deal_purchase
                "LoyaltyReward",
                "CampaignReward",
                "GlobalReward" -> R.drawable.icon_rewards_txn_history
                "TTransfer",
                "Transfer",
                "RCollectRequested",
                "HTransfer" -> R.drawable.icon_transfer_out_txn_history
                "VoidRebate",
                "TPrestoRebate",
                "Rebate",
                "HRebate" -> R.drawable.icon_rebate_txn_history
                "TLuckyMoney",
                "HLuckyMoney",
                "LuckyMoney" -> R.drawable.icon_luckymoney_txn_history
                "Payment",
                "TPrestoPayment",
                "HPrestoPayment" -> {
                    // For payment types, no miniAppInfo gives the default icon, a refNum matching
                    // the constant case-insensitively gives the outstanding-wallet icon, and any
                    // other mini app gives -1.
                    when {
                        miniAppInfo == null -> R.drawable.icon_default_txn_history
                        StringUtils.safeEqualsNonNullsIgnoreCase(miniAppInfo.refNum, "MINI00008") ->
                            R.drawable.icon_wallet_outstanding_txn_history
                        else -> -1
                    }
                }
                "LoyaltyExpiry" -> R.drawable.icon_expiry_txn_history
                "DirectTopup" -> R.drawable.icon_credit_topup_txn_history
                "Dine In" -> R.drawable.dine_round
                "Takeaway" -> R.drawable.take_away_round
                else -> -1
            }
        }

        @JvmStatic
        fun getDate(textView: TextView, date: String) {
            // Only strings without "/" are parsed as a Long and formatted by
            // AppUtils2.getEnglishDate; a string containing "/" leaves the TextView's text as it
            // was.
            if (!date.contains("/")) {
                textView.text = AppUtils2.getEnglishDate(date.toLong())
            }
        }

        @JvmStatic
        fun loadImage(
            iconImage: ImageView,
            txnType: String?,
            miniAppInfo: MiniAppInfo?,
            merchantType: String?
        ) {
            val iconRes = iconResource(txnType, miniAppInfo, merchantType)
            // On -1 Glide is not called and the ImageView keeps what it showed; otherwise
            // override(50) asks for a 50 by 50 pixel image and RESOURCE caches the decoded result
            // on disk.
            if (iconRes != -1) {
                Glide.with(iconImage)
                    .load(iconRes)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions().override(50))
                    .into(iconImage)
            }
        }

        /**
         * Sets label, colour and visibility from txnType and the signed amount; if either is null
         * the TextView is left unchanged.
         */
        @JvmStatic
        fun transactionAmount(textView: TextView, txnType: String?, amount: Int?) {
            if (txnType != null && amount != null) {
                val ctx = textView.context

                // These incoming types always show the receive prefix and absolute amount in
                // green, whatever the sign.
                if (txnType == "RLuckyMoneyReceived" || txnType == "RTransferReceived" || txnType == "RSendCollectReq"
                    || txnType == "RSendSplitBillReq"
                ) {
                    textView.text = ctx.getString(R.string.app_rm_receive) + AppUtils2.getCorrectAmount(
                                abs(amount).toDouble()
                            )
                    textView.setTextColor(ctx.resources.getColor(R.color.primary_green))
                } else if (txnType == "RCollectRequested" || txnType == "RSplitBillRequested") {
                    // Request types print amount as given, not its absolute value, in charcoal.
                    textView.text =
                        ctx.getString(R.string.app_rm_request) + AppUtils2.getCorrectAmount(amount.toDouble())
                    textView.setTextColor(ctx.resources.getColor(R.color.charcoal_100))
                } else {
                    // "LoyaltyReward" shows points through a format string with the raw amount
                    // instead of a currency figure.
                    if ("LoyaltyReward" == txnType) {
                        textView.text = ctx.getString(R.string.app_points_increase, amount)
                        textView.setTextColor(ContextCompat.getColor(ctx, R.color.primary_green))
                    } else {
                        // Other types are read by sign: -1250 shows the request prefix with
                        // getCorrectAmount(1250.0) in charcoal, while 1250 shows the receive
                        // prefix in green.
                        if (amount < 0) {
                            textView.text =
                                ctx.getString(R.string.app_rm_request) + AppUtils2.getCorrectAmount(abs(amount).toDouble())
                            textView.setTextColor(ctx.resources.getColor(R.color.charcoal_100))
                        } else {
                            textView.text =
                                ctx.getString(R.string.app_rm_receive) + AppUtils2.getCorrectAmount(abs(amount).toDouble())
                            textView.setTextColor(ctx.resources.getColor(R.color.primary_green))
                        }
                    }

                }

                // Visibility is set in both branches, so a view hidden for an earlier zero amount
                // shows again for a non-zero one.
                if (abs(amount) == 0) {
                    // hide text view
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
}
