/*
 * Binding helpers that set visibility, text or images on views passed in, marked JvmStatic so Java
 * callers can use them as static methods. Null input to htmlText, loadIconUrl or the PaymentInfo
 * overload of setPaymentAmountText leaves the view unchanged.
 */
package com.obbeza.presto.deals.utils

import android.os.Build
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.obbeza.presto.deals.R
import com.obbeza.presto.deals.bean.PaymentInfo

object ViewHelper {

    @JvmStatic
    fun ImageView.setImageTint(color: Int) {
        this.setColorFilter(color)
    }

    @JvmStatic
    fun hideIfNullOrEmpty(view: View, text: String?) {
        // Whitespace-only text counts as empty, e.g. "  " hides the view.
        view.visibility = if (text != null && text.trim().isNotEmpty()) VISIBLE else GONE
    }

    @JvmStatic
    fun htmlText(textView: TextView, htmlText: String?) {
        if (htmlText != null) {
            // API 24 and later take an explicit legacy mode flag, while older versions use the
            // deprecated one-argument form.
            textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlText)
            }
        }
    }

    @JvmStatic
    fun loadIconUrl(imageView: ImageView, iconUrl: String?) {
        if (iconUrl != null) {
            // The same drawable is passed for both placeholder arguments.
            ImageLoader.load(imageView.context, iconUrl, R.drawable.ic_img_placeholder_5, R.drawable.ic_img_placeholder_5, imageView)
        }
    }

    @JvmStatic
    fun setInvisible(view: View, visible: Boolean) {
        // When false, INVISIBLE keeps the view's layout space, unlike setVisibility, which uses
        // GONE.
        view.visibility = if (visible) VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun setPaymentAmountText(view: View, list: List<Any>?) {
        // This overload only toggles visibility: a null or empty list hides the view.
        view.visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
    }

    @JvmStatic
    fun setPaymentAmountText(textView: TextView, payment: PaymentInfo?) {
        if (payment != null) {
            val paidAmount = payment.amount
            // The amount is converted to Double before formatting with its currency.
            textView.text = AppUtils2.getCorrectAmountWithCurrency(textView.context, paidAmount.toDouble())
        }
    }

    @JvmStatic
    fun setVisibility(view: View, visibility: Boolean) {
        view.visibility = if (visibility) VISIBLE else GONE
    }
}
