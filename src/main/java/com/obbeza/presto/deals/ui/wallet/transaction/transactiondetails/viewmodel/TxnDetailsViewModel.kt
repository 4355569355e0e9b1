/*
 * Holds one transaction-detail record for a details screen and fills it through setters that
 * format raw values into display text. Two network actions, adding a friend and downloading an
 * invoice, each show the progress dialog first, run the API call on the io scheduler, hide the
 * dialog once the call ends, and post either the result or the error into the shared
 * TxnDetailsEvents holders. A permission request sends its granted or denied outcome to the same
 * holders. getTitleAndStatus reads transactionType and status from the record, so those must be
 * set before it is called. The companion's static helpers turn transaction type strings into an
 * icon, a label, amount text and a loaded image.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel

import android.content.Context
import android.util.Base64
import android.util.Pair
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.JsonObjectUtils
import permission.PermissionRequester
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R
import txnhistory.TxnHistoryDetails
import app.user.User

/**
 * The user supplies the login token for every API call, and the view observes events for all
 * results, errors and loading changes.
 */
class TxnDetailsViewModel(
        private val user: User,
        private val apiModelUtil: ApiModelUtil,
        val events: TxnDetailsEvents
) : CompositeDisposableViewModel() {

    // data
    val txnHistoryDetail: TxnHistoryDetails = TxnHistoryDetails()

    /**
     * Takes the sender reference and user name from the record, so these should be filled before
     * calling; otherwise their default values are sent.
     */
    fun addFriend(txnType: String?) {
        addFriend(txnHistoryDetail.senderAccountRefNum, txnHistoryDetail.userName, txnType)
    }

    fun checkPermissions(rxPermissions: PermissionRequester, permission: String) {
        // The subscription is added to compositeDisposable so it is disposed along with the view
        // model.
        compositeDisposable.add(
                rxPermissions.requestEach(permission).subscribe {
                    if (it.granted) {
                        // postValue is used because the permission callback is not assumed to
                        // arrive on the main thread.
                        this.events.storagePermissionGranted.postValue(permission)
                    } else {
                        this.events.storagePermissionDenied.postValue(permission)
                    }
                }
        )
    }

    /**
     * On success, posts a pair of the reference number and the decoded file bytes, so the receiver
     * can tell which transaction the file belongs to.
     */
    fun downloadInvoice(invoiceType: String, txnReferenceNumber: String) {
        // Loading is signalled before subscribing so the dialog is visible during the whole
        // request; doAfterTerminate below hides it after either success or error.
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable
                .add(Single
                        .defer {
                            // singleOrError turns a stream with no item or several items into an
                            // error, which goes to errorEventStream.
                            apiModelUtil
                                    .downloadInvoice(user.loginToken, invoiceType, txnReferenceNumber)
                                    .singleOrError()
                        }
                        .map {
                            // Decoding runs inside map, so a decode exception becomes an error
                            // event rather than a crash.
                            decodeInvoiceFile(it, txnReferenceNumber)
                        }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                        .subscribe(events.downloadInvoiceSuccess::postValue, events.errorEventStream::postError)
                )
    }

    /**
     * Title and status are matched on the exact, case-sensitive type string; a type not listed
     * leaves both unchanged.
     */
    fun getTitleAndStatus(context: Context) {
        when (txnHistoryDetail.transactionType) {

            //topup
            "TTopup" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_top_up)
            "HTopup" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_top_up)


            //transfer
            "Transfer" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_transferred_money)
            "TTransfer" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_transferred_money)
            "HTransfer" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_transferred_money)
            "TransferReceived" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_received_money)
            "TTransferReceived" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_received_money)
            "HTransferReceived" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_received_money)
            "RTransferReceived" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_received_money)
            "ExpiredStandard" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_received_money)

            //payment
            "PrestoPayment" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_presto_payment)
            "TPrestoPayment" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_presto_payment)
            "HPrestoPayment" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_presto_payment)

            //withdrawal
            "TWithdraw" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_withdraw)
            "HWithdraw" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_withdraw)

            //refunds
            "TRefund" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_refund)
            "HRefund" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_refund)

            //rebate
            "Rebate" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_rebate)
            "HRebate" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_rebate)
            "TPrestoRebate" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_rebate)

            //collect
            "RSendCollectReq" -> {
                // This check reads the raw status before it is replaced by a localized string. A
                // second call with the same record therefore takes the else branch, unless the
                // localized pending text is exactly "Pending".
                if (txnHistoryDetail.status == "Pending") {
                    txnHistoryDetail.title = context.getString(R.string.transaction_details_collection)
                    txnHistoryDetail.status = context.getString(R.string.transaction_details_pending)

                } else {
                    txnHistoryDetail.title = context.getString(R.string.notification_receive)
                }
            }

            //request
            "RCollectRequested" -> {
                // These request types mark the status as declined whatever status the record held
                // before.
                txnHistoryDetail.title = context.getString(R.string.transfer_title)
                txnHistoryDetail.status = context.getString(R.string.transaction_details_declined)
            }
            "RSendSplitBillReq" -> txnHistoryDetail.title = context.getString(R.string.transaction_details_collected)
            "RSplitBillRequested" -> {
                txnHistoryDetail.title = context.getString(R.string.transfer_title)
                txnHistoryDetail.status = context.getString(R.string.transaction_details_declined)
            }


            //lucky
            "LuckyMoney" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
            "TLuckyMoney" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
            "HLuckyMoney" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson

            "LuckyMoneyReceived" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
            "TLuckyMoneyReceived" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
            "HLuckyMoneyReceived" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
            "ExpiredLuckyMoney" -> txnHistoryDetail.title = txnHistoryDetail.openedPerson
        }
    }

    /**
     * The parameter holds a numeric string that is parsed with toLong, for example "12345" gives
     * 12345L. A null or empty value leaves the date unchanged, and any non-numeric text throws
     * NumberFormatException.
     */
    fun setDate(txnStatus: String?) {
        txnStatus?.let {
            if (it.isNotEmpty())
                // txnStatus is smart-cast to non-null here, so it is the same value as it.
                txnHistoryDetail.date = AppUtils2.getEnglishDate(txnStatus.toLong())
        }
    }

    /**
     * Stores the formatted text from getCorrectAmount instead of the raw double.
     */
    fun setPaidAmount(paidAmount: Double) {
        txnHistoryDetail.paidAmount = AppUtils2.getCorrectAmount(paidAmount)
    }

    /**
     * Null or empty input leaves the record unchanged. Only the exact, case-sensitive value
     * "CashBack" gets the cash back label, and any other non-empty value, such as "cashback", gets
     * the Presto Pay label.
     */
    fun setPaymentMethod(paymentMethod: String?, context: Context) {
        paymentMethod?.let {
            if (it.isNotEmpty()) {
                // This raw value is always replaced by one of the two branches below.
                txnHistoryDetail.paymentMethod = it
                if (it == "CashBack") {
                    txnHistoryDetail.paymentMethod = context.getString(R.string.app_cash_back)
                } else {
                    txnHistoryDetail.paymentMethod = context.getString(R.string.app_presto_pay)
                }
            }
        }
    }

    fun setTotalAmount(totalAmount: Double) {
        txnHistoryDetail.totalAmount = AppUtils2.getCorrectAmount(totalAmount)
    }

    /**
     * The value posted on success is the sender name passed in, not anything from the server
     * response; a null or empty name posts "".
     */
    fun addFriend(senderAccountRefNum: String?, senderName: String?, txnType: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        compositeDisposable
                .add(Single
                        .defer {
                            apiModelUtil
                                    .sendFriendRequest(user.loginToken, senderAccountRefNum, txnType)
                                    .singleOrError()
                        }
                        .map {
                            // The response is ignored; the map only turns the nullable name into a
                            // non-null string for addFriendSuccess.
                            if (senderName.isNullOrEmpty())
                                ""
                            else
                                senderName!!
                        }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
                        .subscribe(events.addFriendSuccess::postValue, events.errorEventStream::postError)
                )
    }


    /**
     * Reads the "fileData" string from the response and decodes it with Base64.DEFAULT. Malformed
     * Base64 makes Base64.decode throw IllegalArgumentException, which ends up in errorEventStream
     * through downloadInvoice.
     */
    private fun decodeInvoiceFile(response: JSONObject, txnReferenceNumber: String): Pair<String, ByteArray> {
        val decoded = Base64.decode(JsonObjectUtils.getStringValue(response, "fileData"), Base64.DEFAULT)
        return Pair(txnReferenceNumber, decoded)
    }


    /**
     * Events bus
     */
    class TxnDetailsEvents(
            val errorEventStream: ErrorLiveData,
            val progressDialogLoadingLive: LoadingLiveData,
            val addFriendSuccess: InitializedLiveData<String>,
            val downloadInvoiceSuccess: InitializedLiveData<Pair<String, ByteArray>>,
            val storagePermissionGranted: InitializedLiveData<String>,
            val storagePermissionDenied: InitializedLiveData<String>
    )


    companion object TxnViewBinder {
        @JvmStatic
        fun setImageIcon(imageView: ImageView, txnType: String?) {
            // A null type returns early, so the view keeps whatever image it already showed.
            if (txnType == null) return

            // Matching is exact and case-sensitive; any string not listed, including an empty one,
            // gets image_placeholder.
            val image = when (txnType) {
                "JomPAY", "TTopup", "Card", "HTopUp" -> R.drawable.ic_txn_top_up
                "ExpiredStandard", "TTransferReceived", "RSendCollectReq",
                "HTransferReceived", "RTransferReceived", "TransferReceived" -> R.drawable.ic_txn_transfer_received
                "TPrestoRebate", "Rebate", "VoidRebate", "HRebate" -> R.drawable.ic_txn_rebate
                "LoyaltyReverse", "Refund", "TRefund", "LoyaltyAdjustment", "HRefund" -> R.drawable.ic_txn_refund
                "TDealPurchase", "DealPurchase", "HDealPurchase" -> R.drawable.ic_txn_deal_purchase
                "RSendSplitBillReq", "RSplitBillRequested" -> R.drawable.notification_split_bill
                "TLuckyMoneyReceived", "HLuckyMoneyReceived", "RLuckyMoneyReceived",
                "LuckyMoneyReceived", "ExpiredLuckyMoney", "TLuckyMoney",
                "HLuckyMoney", "LuckyMoney" -> R.drawable.ic_txn_lucky_money
                "RCollectRequested", "TTransfer", "HTransfer", "Transfer" -> R.drawable.ic_txn_transfer
                "Dine In" -> R.drawable.ic_txn_dine_in
                "Takeaway" -> R.drawable.ic_txn_takeaway
                "PrestoPayment", "TPrestoPayment", "PrestoPaymentInfo", "QrPay",
                "VCTransaction", "Payment", "LoyaltyRedeem", "HPrestoPayment" -> R.drawable.ic_txn_payment
                "GlobalReward", "LoyaltyReward", "CampaignReward" -> R.drawable.ic_txn_reward
                "LoyaltyExpiry" -> R.drawable.ic_txn_loyalty_expiry
                "TWithdraw", "HWithdraw" -> R.drawable.ic_txn_withdraw
                "DirectTopup" -> R.drawable.icon_credit_topup_txn_history
                else -> R.drawable.image_placeholder
            }

            imageView.setImageResource(image)
        }

        @JvmStatic
        fun setReadableTxnType(txnDetailTypeView: TextView, txnType: String?, paymentMethod: String?) {
            val context = txnDetailTypeView.context
            val line1 = when (txnType) {
                null -> ""
                "TRefund", "HRefund" -> context.getString(R.string.transaction_details_refund)
                "Rebate", "HRebate", "TPrestoRebate" -> context.getString(R.string.transaction_details_rebate)
                "TTopup" -> context.getString(R.string.transaction_details_top_up_type, paymentMethod)
                "HTopUp" -> context.getString(R.string.transaction_details_top_up_type, paymentMethod)
                "JomPAY" -> context.getString(R.string.transaction_details_top_up_jom_pay)
                "Transfer", "HTransfer", "TTransfer" -> context.getString(R.string.transfer_title)
                "TransferReceived", "HTransferReceived",
                "ExpiredStandard", "RTransferReceived",
                "TTransferReceived" -> context.getString(R.string.transfer_title)
                "TWithdraw", "HWithdraw" -> context.getString(R.string.transaction_details_withdraw)
                "PrestoPayment", "HPrestoPayment",
                "PrestoPaymentInfo", "TPrestoPayment" -> context.getString(R.string.transaction_details_presto_payment)
                "VCTransaction" -> context.getString(R.string.transaction_details_prepaid_bill_payment)
                "QrPay" -> context.getString(R.string.wallet_pay_merchant)
                "DealPurchase", "TDealPurchase", "HDealPurchase" -> context.getString(R.string.wallet_deal_order)
                "Card" -> context.getString(R.string.transaction_details_top_up_card)
                "RCollectRequested" -> context.getString(R.string.transaction_details_collection)
                "TokenTransaction" -> context.getString(R.string.transaction_details_token_transaction)
                "TLuckyMoneyReceived", "HLuckyMoneyReceived",
                "LuckyMoneyReceived", "ExpiredLuckyMoney" -> context.getString(R.string.transaction_details_lucky_money_receive)
                "TLuckyMoney", "HLuckyMoney", "LuckyMoney" -> context.getString(R.string.wallet_ang_bao_sent)
                "RSendCollectReq" -> context.getString(R.string.transaction_details_collection)

                "RSendSplitBillReq" -> context.getString(R.string.transaction_details_split_bill_collection)

                "RSplitBillRequested" -> context.getString(R.string.transaction_details_split_bill_collection)

                else -> ""
            }
            // The text is set on every call, even when the type was not recognized.
            txnDetailTypeView.text = line1
        }

        @JvmStatic
        fun setAmount(amountView: TextView, spentAmount: String?, pointsSpent: String?, transactionType: String?) {
            // If any argument is null, the method returns and the view keeps its old text.
            if (spentAmount == null || pointsSpent == null || transactionType == null) {
                return
            }
            val context = amountView.context
            // An empty string stays empty instead of being wrapped in the currency format, so the
            // fallback below can test for it.
            val displayPoints = if (pointsSpent.isNotEmpty()) {
                context.getString(R.string.app_currency, pointsSpent)
            } else {
                ""
            }
            val displayAmount = if (spentAmount.isNotEmpty()) {
                context.getString(R.string.app_currency, spentAmount)
            } else {
                ""
            }

            // The loyalty types format spentAmount with the points string and ignore pointsSpent.
            // The lucky money types always show the currency amount.
            amountView.text = when (transactionType) {
                "LoyaltyReward", "LoyaltyExpiry", "LoyaltyReverse",
                "LoyaltyAdjustment" -> context.getString(R.string.app_points, spentAmount)
                "LoyaltyRedeem" -> context.getString(R.string.app_points, spentAmount)
                "TLuckyMoneyReceived", "HLuckyMoneyReceived" -> displayAmount
                "LuckyMoneyReceived" -> displayAmount
                "TLuckyMoney", "HLuckyMoney" -> displayAmount
                "LuckyMoney" -> displayAmount
                else -> {
                    // For all other types the points text is preferred when present. With
                    // spentAmount "10.00" and pointsSpent "", this shows the currency-formatted
                    // "10.00"; with pointsSpent "5", it shows the currency-formatted "5" instead.
                    if (displayPoints.isNotEmpty()) {
                        displayPoints
                    } else {
                        displayAmount
                    }
                }
            }
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, image: String?) {
            // Only a non-empty value that AppUtils2.isPhotoUrl accepts is checked for a prefix.
            if (image != null && image.isNotEmpty() && AppUtils2.isPhotoUrl(image)) {
                // The "http" prefix test also matches "https". A relative name such as "a.png" is
                // appended to the fixed asset base, and a full URL is loaded as it is.
                if (!image.startsWith("http")) {
                    ImageLoader.load(imageView.context, "https://media.example/assets/" + image, imageView)
                } else {
                    ImageLoader.load(imageView.context, image, imageView)
                }
            } else {
                // Null, empty or non-photo values are passed to ImageLoader unchanged, so how they
                // are handled depends on ImageLoader.
                ImageLoader.load(imageView.context, image, imageView)
            }
        }
    }
}
