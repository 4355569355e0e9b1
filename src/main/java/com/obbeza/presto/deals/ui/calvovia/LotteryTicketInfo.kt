/*
 * A Moshi-serialized lottery ticket with nested draw and bet details, plus data binding adapters
 * that map its values onto views. Layouts refer to the adapters by attribute name: prize status
 * drives a claim button's text and enabled state, HTML strings become spanned text, and the
 * details object supplies a ticket type image.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obbeza.presto.deals.utils.ImageLoader
import com.squareup.moshi.JsonClass

import my.lorlelin.app.R

/**
 * Every property has a default except ticketDetails, so the generated adapter rejects JSON that
 * lacks it, while other missing fields fall back to empty strings or zero.
 */
@JsonClass(generateAdapter = true)
data class LotteryTicketInfo(
    val ticketRefNum: String = "",
    val barcode: String = "",
    val ticketStatus: String = "",
    val prizeStatus: String = "",
    val winAmount: String = "",
    val prizeExpiryDays: Int = 0,
    val ticketDetails: LotteryTicketDetails,
) {
    /**
     * This is an exact, case-sensitive match against the WON constant's value.
     */
    fun isTicketWon() = ticketStatus == LotteryTicketStatus.WON.value

    /**
     * The draw date is kept both as a string and as separate day, month, year and day-of-week
     * numbers.
     */
    @JsonClass(generateAdapter = true)
    data class LotteryTicketDetails(
        val webCode: String = "",
        val ticketType: String = "",
        val betNum: String = "",
        val boxType: String = "",
        val boxNum: String = "",
        val bigAmount: Int = 0,
        val smallAmount: Int = 0,
        val valueAmount: Int = 0,
        val drawBatchNum: String = "",
        val drawDateDayOfWeek: Int = 0,
        val drawDateDay: Int = 0,
        val drawDateMonth: Int = 0,
        val drawDateYear: Int = 0,
        val drawDate: String = "",
        val value: String = "",
        val tncUrl: String = "",
        val ticketStatus: String = "",
        val ticketTypeImageUrl: String = "",
        val firstPairNo: String = "",
        val secondPairNo: String = "",
        val luckyPickFlag1: String = "",
        val luckyPickFlag2: String = ""
    )

    object LotteryTicketBindings {
        /**
         * Only the PENDING status enables the button. A null status, or any value matching none of
         * the three branches, leaves the button's text and enabled state as they were.
         */
        @BindingAdapter(value = ["setPrizeStatus"], requireAll = false)
        @JvmStatic
        fun claimPrizeButton(button: MaterialButton, status: String?) {

            val context = button.context

            when (status) {
                LotteryPrizeStatus.PENDING.value -> {
                    button.isEnabled = true
                    button.text = context.getString(R.string.dmc_go_claim_prize)
                }
                LotteryPrizeStatus.EXPIRED.value -> {
                    button.isEnabled = false
                    button.text = context.getString(R.string.dmc_go_prize_expired)
                }
                LotteryPrizeStatus.REDEEMED.value -> {
                    button.isEnabled = false
                    button.text = context.getString(R.string.dmc_go_prize_claimed)
                }
            }
        }

        @BindingAdapter(value = ["setHtmlSpannedString"], requireAll = true)
        @JvmStatic
        fun setHtmlSpannedString(view: View, text: String?) {
            // Null or empty text returns early, so the view keeps whatever text it already had.
            if (text.isNullOrEmpty()) return

            // trim drops leading and trailing whitespace, such as the newlines that legacy mode
            // adds after block elements.
            val spannedString = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

            // Views that are not TextViews are left unchanged.
            when (view) {
                is TextView -> view.text = spannedString
                is MaterialTextView -> view.text = spannedString
                else -> return
            }
        }

        @BindingAdapter(value = ["setTicketTypeImage"], requireAll = true)
        @JvmStatic
        fun setTicketTypeImage(imageView: ImageView, details: LotteryTicketDetails?) {
            // With null details, no image load is started.
            if (details == null) return
            // Loads details.ticketTypeImageUrl through ImageLoader, passing the rounded no-image
            // drawable for both drawable arguments.
            ImageLoader.loadOriginalSizeImage(
                imageView.context,
                details.ticketTypeImageUrl,
                R.drawable.ic_no_image_rounded_carousel_10,
                R.drawable.ic_no_image_rounded_carousel_10,
                imageView,
                false
            )
        }
    }
}
