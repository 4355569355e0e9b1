/*
 * Formats the result of a money transfer onto Android views. The view model holds the response and
 * a failure flag. The static helpers in its companion take a view plus raw values, and set text,
 * colours or backgrounds from them. The status message picks exactly one branch, in this order:
 * nothing for a null response, the error text when failed, the shared message when a request URL
 * is present, or otherwise an amount-and-recipient message.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money

import android.widget.Button
import android.widget.TextView
import com.obbeza.presto.deals.bean.TransferMoneyResponse
import com.obbeza.presto.deals.utils.AppUtils2
import common.android.rx.arch.CompositeDisposableViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import my.lorlelin.app.R

class TransferMoneyStatusViewModel : CompositeDisposableViewModel() {

    /**
     * Stays null until assigned; the helpers that take a response leave their view unchanged when
     * given null.
     */
    var transferMoneyResponse: TransferMoneyResponse? = null
    /**
     * Checked by setStatusMessage before any success branch, so true always yields the error text.
     */
    var isTransferFailed = false

    companion object {

        @JvmStatic
        fun setTransactionDate(textView: TextView, transferMoneyResponse: TransferMoneyResponse?) {
            transferMoneyResponse?.let {
                val date = Date(it.createdDate)
                // Locale.ENGLISH keeps month names and the AM/PM marker in English on any device;
                // for example, 5 March 2021 at 14:07 renders as "05 Mar 2021, 2:07PM" in the
                // default time zone.
                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, h:mma", Locale.ENGLISH)
                textView.text = simpleDateFormat.format(date)
            }
        }

        @JvmStatic
        fun setTransactionType(textView: TextView, transactionType: String?) {
            val context = textView.context
            // Only the exact, case-sensitive values "Wallet" and "CashBack" map to localized
            // labels; any other value, null included, is shown as is.
            if ("Wallet" == transactionType) {
                textView.text = context.getString(R.string.app_presto_pay)
            } else if ("CashBack" == transactionType) {
                textView.text = context.getString(R.string.app_cash_back)
            } else {
                textView.text = transactionType
            }
        }

        @JvmStatic
        fun setTransferMethodBalance(textView: TextView, totalTransferAmount: Int) {
            // The Int amount is widened to Double and passed through AppUtils2.getCorrectAmount
            // before being inserted into the app_currency format.
            val amountStr = textView.context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(totalTransferAmount.toDouble()))
            textView.text = amountStr
        }

        @JvmStatic
        fun setStatusMessage(textView: TextView, transferMoneyResponse: TransferMoneyResponse?, transferFailed: Boolean) {
            val context = textView.context
            if (transferMoneyResponse != null) {
                if (transferFailed) {
                    textView.text = context.getString(R.string.redeem_reward_code_error_message)
                } else {
                    // A null or empty transferRequestUrl falls through to the recipient message.
                    if (transferMoneyResponse.transferRequestUrl?.isNotEmpty() == true) {
                        textView.text = context.getString(R.string.transfer_status_success_shared_msg)
                    } else {
                        val transferDetailsBeans = transferMoneyResponse.transferDetails
                        // With null or empty transferDetails, the text view keeps whatever it
                        // showed before.
                        if (transferDetailsBeans?.isNotEmpty() == true) {

                            // Only the first recipient is named, while the amount shown is the
                            // response's total across the transfer.
                            val transferDetailsBean = transferDetailsBeans[0]

                            val amountStr = context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(transferMoneyResponse.totalTransferAmount.toDouble()))
                            val formatStr = context.getString(R.string.transfer_status_success_msg, amountStr, transferDetailsBean.recipientName)

                            // Parsed as HTML, so markup in the success string renders as styled
                            // text.
                            textView.text = AppUtils2.getHtmlSpanned(formatStr)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun setButtonBackground(button: Button, requestGXID: String?) {
            val context = button.context
            // A null or empty GXID gives white text on the red selector; any other value gives
            // charcoal text on the grey selector.
            if (requestGXID == null || requestGXID.isEmpty()) {
                button.setTextColor(context.resources.getColor(R.color.presto_white))
                button.setBackgroundResource(R.drawable.btn_red_selector_alternative)
            } else {
                button.setTextColor(context.resources.getColor(R.color.charcoal_100))
                button.setBackgroundResource(R.drawable.btn_grey_selector)
            }
        }
    }
}
