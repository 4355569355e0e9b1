/*
 * Data-binding adapters that render a payment summary. The first adapter rebuilds a container with
 * one inflated row per payment and picks a label for each row. It shows each amount only when more
 * than one payment exists. The second sets HTML-formatted text on a TextView. The view model
 * itself holds only a nullable paymentInfo plus the disposables of its base class, and @JvmStatic
 * exposes the first adapter as a static method for generated binding code.
 */
package com.obbeza.presto.deals.ui.payment.status.paymentstatus

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obbeza.presto.deals.bean.Payment
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.utils.AppUtils2

import common.android.rx.arch.CompositeDisposableViewModel

import my.lorlelin.app.R

import app.payment.status.PaymentSummary

class PaymentStatusViewModel : CompositeDisposableViewModel() {
    var paymentInfo: PaymentInfo? = null

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["paymentInfo", "paymentsItemView"])
        fun setPaidPaymentsViews(viewGroup: ViewGroup, paymentInfo: PaymentInfo?, paymentsItemView: Int) {
            val context = viewGroup.context
            // Clearing first makes a rebind replace the old rows instead of appending, and leaves
            // the container empty when paymentInfo or its payments are null or empty.
            viewGroup.removeAllViews()
            if (paymentInfo == null) return

            val payments = paymentInfo.payments
            if (payments == null || payments.isEmpty()) return

            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            for (payment: Payment in payments) {
                // With attachToParent set to true, each inflated row is added straight to
                // viewGroup in payment order.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, paymentsItemView, viewGroup, true)

                var lbl = payment.paymentMethodLabel

                // When a payment has no label of its own, known method names map to string
                // resources, and any other name is shown as-is.
                if (TextUtils.isEmpty(lbl)) {
                    lbl = when (payment.paymentMethod) {
                        "BigLife" -> context.getString(R.string.app_aab_payment_label)
                        "CashBack" -> context.getString(R.string.app_cash_back)
                        "Wallet" -> context.getString(R.string.app_presto_pay)
                        else -> payment.paymentMethod
                    }
                }

                // Card payments always use the card display name, overriding any label chosen
                // above, and show the raw method name only if that is empty.
                if ("Card" == payment.paymentMethod) {
                    lbl = paymentInfo.cardDisplayName
                    if (TextUtils.isEmpty(lbl)) {
                        lbl = payment.paymentMethod
                    }
                }

                // For two payments, each row gets its amount wrapped through app_bracket_input.
                // For a single payment, the amount text is an empty string.
                val amt = AppUtils2.getCorrectAmountWithCurrency(context, payment.amount.toDouble())

                // 15 is the binding variable id of the payment item layout
                binding.setVariable(15, PaymentSummary(
                        lbl,
                        if (payments.size > 1) context.getString(R.string.app_bracket_input, amt) else "")
                )
            }
        }

        /**
         * Parses value as legacy-mode HTML and sets the styled result. A null value throws
         * NullPointerException at the !! operator.
         */
        fun setPaidPaymentsViews(textView: TextView, value: String?) {
            val editedHtmlText = HtmlCompat.fromHtml(value!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

            textView.text = editedHtmlText
        }
    }
}
