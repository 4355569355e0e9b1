/*
 * Turns one Transaction into the ready-to-bind values of a transaction history row: icon, title,
 * amount text and colour, optional HTML status, and a formatted date. The create factory calls
 * each resolver once on the same payload and packs the results into an immutable data class. The
 * resolvers read only the payload, plus the Application for string resources, share no state and
 * can run in any order. The caller-supplied SimpleDateFormat decides the pattern and locale of the
 * date string.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import android.app.Application
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat
import com.obbeza.presto.deals.utils.getCorrectAmount
import my.lorlelin.app.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.absoluteValue

/**
 * Keeps the source payload next to its derived fields, so data class equality compares both the
 * transaction and every display value.
 */
data class UITransactionHistoryItem(
    val payload: Transaction,
    @DrawableRes val iconRes: Int,
    val titleText: String,
    @ColorRes val titleTextColor: Int,
    val amountText: String,
    @ColorRes val amountTextColor: Int,
    val amountTextIsVisible: Boolean,
    val statusText: Spanned,
    val statusTextIsVisible: Boolean,
    val transactionDate: Long,
    val transactionDateDisplay: String,
) {

    companion object {

        /**
         * The amount is hidden only when it is zero. The status is shown on the same non-blank
         * test that resolveStatusText uses, so a blank status gives hidden, empty text. The date
         * is read as epoch milliseconds.
         */
        @JvmStatic
        fun create(
            application: Application,
            dateFormat: SimpleDateFormat,
            payload: Transaction
        ): UITransactionHistoryItem =
            UITransactionHistoryItem(
                payload = payload,
                iconRes = resolveIcon(payload),
                titleText = payload.title,
                titleTextColor = R.color.charcoal_100,
                amountText = resolveAmountText(application, payload),
                amountTextColor = resolveAmountTextColor(payload),
                amountTextIsVisible = payload.amount.absoluteValue != 0,
                statusText = resolveStatusText(payload),
                statusTextIsVisible = payload.extRecordStatus.isNotBlank(),
                transactionDate = payload.transactionDate,
                transactionDateDisplay = dateFormat.format(Date(payload.transactionDate))
            )

        @JvmStatic
        @VisibleForTesting
        fun resolveAmountText(app: Application, payload: Transaction): String {
            // Zero counts as positive, so a zero amount of an unlisted type gets the receive
            // prefix, although create hides it.
            val isPositive = payload.amount >= 0
            // The sign is shown by the chosen prefix or string resource, never by a minus sign.
            // For example, -1250 of an unlisted type becomes the request prefix followed by 1250.0
            // passed through getCorrectAmount.
            val absNumber = payload.amount.absoluteValue
            // Types match exactly and case-sensitively. Money types concatenate a prefix with the
            // formatted amount, while point types pass the raw Int as a format argument to the
            // string resource.
            return when (payload.txnType) {
                "RLuckyMoneyReceived",
                "RTransferReceived",
                "RSendSplitBillReq",
                "RSendCollectReq" -> {
                    app.getString(R.string.app_rm_receive) +
                            absNumber.toDouble().getCorrectAmount()
                }

                "RSplitBillRequested",
                "RCollectRequested" -> {
                    app.getString(R.string.app_rm_request) +
                            absNumber.toDouble().getCorrectAmount()
                }

                "LoyaltyReward",
                "LoyaltyRefund",
                "LoyaltyReverse" -> app.getString(
                    R.string.app_points_increase,
                    absNumber
                )

                "LoyaltyExpiry",
                "LoyaltyRedeem" -> app.getString(
                    R.string.app_points_decrease,
                    absNumber
                )

                "LoyaltyAdjustment" -> app.getString(
                    if (isPositive) {
                        // LoyaltyAdjustment is the only loyalty type whose sign picks the string;
                        // for example, -30 gives the decrease text with 30.
                        R.string.app_points_increase
                    } else {
                        R.string.app_points_decrease
                    },
                    absNumber
                )
                else -> if (isPositive) {
                    // Unlisted types fall back to the sign of the amount to choose between the
                    // receive and request prefixes.
                    app.getString(R.string.app_rm_receive) + absNumber.toDouble()
                        .getCorrectAmount()
                } else {
                    app.getString(R.string.app_rm_request) + absNumber.toDouble()
                        .getCorrectAmount()
                }
            }
        }

        @JvmStatic
        @VisibleForTesting
        fun resolveAmountTextColor(payload: Transaction): Int {
            // The two requested types stay charcoal and the four listed received types stay green
            // whatever their sign. Other types are green at zero or above and charcoal below zero.
            return when (payload.txnType) {
                "RSplitBillRequested",
                "RCollectRequested" -> R.color.charcoal_100

                "RSendCollectReq",
                "RTransferReceived",
                "RSendSplitBillReq",
                "RLuckyMoneyReceived" -> R.color.primary_green

                else -> if (payload.amount >= 0) R.color.primary_green else R.color.charcoal_100
            }
        }

        @JvmStatic
        @DrawableRes
        @VisibleForTesting
        fun resolveIcon(payload: Transaction): Int {
            val txnType = payload.txnType
            val extRecordType = payload.extRecordType

            // A non-blank extRecordType overrides txnType completely. An unknown non-blank value
            // gets the generic icon without ever checking txnType.
            if (extRecordType.isNotBlank()) {
                return when (extRecordType) {
                    "Dine In" -> R.drawable.ic_txn_history_dine_in
                    "Takeaway" -> R.drawable.ic_txn_history_take_away
                    else -> R.drawable.ic_txn_history_transaction
                }
            }

            // The "Dine In" and "Takeaway" branches here are reached only when extRecordType is
            // blank. Any type not listed gets the generic transaction icon.
            return when (txnType) {

                "DirectTopup" -> R.drawable.icon_credit_topup_txn_history
                "Rebate", "HRebate", "TPrestoRebate" -> R.drawable.ic_txn_history_presto_rebate
                "Refund", "TRefund", "HRefund" -> R.drawable.ic_txn_history_presto_refund
                "TTopup", "HTopUp" -> R.drawable.ic_txn_history_presto_topup

                "Payment", "PrestoPayment", "TPrestoPayment", "HPrestoPayment" -> R.drawable.ic_txn_history_presto_payment
                "LuckyMoneyReceived", "LuckyMoney", "HLuckyMoney",
                "HLuckyMoneyReceived", "TLuckyMoney", "TLuckyMoneyReceived", "RLuckyMoneyReceived" -> R.drawable.ic_txn_history_lucky_money
                "VoidRebate" -> R.drawable.ic_txn_history_presto_rebate

                "HDealPurchase", "TDealPurchase" -> R.drawable.ic_txn_history_deal_payment
                "LoyaltyExpiry" -> R.drawable.ic_points_expiry
                "LoyaltyRedeem" -> R.drawable.ic_txn_history_presto_payment
                "LoyaltyReverse", "LoyaltyRefund", "LoyaltyAdjustment" -> R.drawable.ic_txn_history_presto_refund
                "LoyaltyReward", "GlobalReward", "CampaignReward" -> R.drawable.ic_txn_history_points
                "TransferReceived", "HTransferReceived", "TTransferReceived", "RTransferReceived", "RSendCollectReq" -> R.drawable.ic_txn_history_transfer_in
                "HTransfer", "Transfer", "TTransfer", "RCollectRequested" -> R.drawable.ic_txn_history_transfer_out
                "Dine In" -> R.drawable.ic_txn_history_dine_in
                "Takeaway" -> R.drawable.ic_txn_history_take_away

                "HWithdraw", "TWithdraw" -> R.drawable.ic_withdraw_txn_history
                else -> R.drawable.ic_txn_history_transaction
            }
        }

        @JvmStatic
        @VisibleForTesting
        fun resolveStatusText(payload: Transaction): Spanned {
            val extRecordStatus = payload.extRecordStatus
            // Legacy-mode HTML parsing renders markup in the status text. A blank status skips
            // parsing and returns an empty SpannedString, so the result is never null.
            return if (extRecordStatus.isNotBlank()) {
                HtmlCompat.fromHtml(extRecordStatus, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                "".let(::SpannedString)
            }
        }

    }

}
