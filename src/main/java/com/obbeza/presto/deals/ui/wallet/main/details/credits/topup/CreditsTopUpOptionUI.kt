/*
 * Builds the screen-side model of a top-up option from CreditsTopUpOptionJSON. It adds an
 * isSelected flag that starts false and reformats displayName on the way.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

data class CreditsTopUpOptionUI(
        val value: Int,
        val displayName: String,
        val displayText: String,
        val recommended: Boolean,
        val isSelected: Boolean = false
) {

    override fun toString(): String {
        return "CreditsTopUpOptionUI(value=$value, displayName=$displayName, displayText=$displayText, recommended=$recommended, isSelected=$isSelected)"
    }

    companion object {
        /**
         * Splits on single spaces and acts only when there are exactly two parts. "500 Credits"
         * gets a bold 17dp span on "Credits", and then the parts are rejoined with a space. "Top
         * up 500" (three parts) or "500" (one part) come back unchanged.
         */
        private fun styleDisplayName(displayName: String): String {
            var name = displayName
            val split = name.split(" ")
            if (split.size == 2) {
                val prefix = SpannableString(split[0])
                val suffix = SpannableString(split[1])

                suffix.setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        suffix.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                suffix.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        suffix.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                name = "$prefix $suffix"
            }

            return name
        }

        /**
         * Copies value, displayText and recommended unchanged, and isSelected takes its default of
         * false.
         */
        fun create(jsonModel: CreditsTopUpOptionJSON) = CreditsTopUpOptionUI(
                value = jsonModel.value,
                displayName = styleDisplayName(jsonModel.displayName),
                displayText = jsonModel.displayText,
                recommended = jsonModel.recommended
        )
    }
}
