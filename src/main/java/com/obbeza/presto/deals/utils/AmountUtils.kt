package com.obbeza.presto.deals.utils

import android.content.Context
import java.math.RoundingMode

/**
 * Amounts typed or shown as ringgit text, turned back into integer cents, and cents shown with
 * the currency.
 */
object AmountUtils {

    /**
     * "1,234.56" becomes 123456. Grouping commas and spaces are dropped; blank or unparsable text
     * gives 0.
     */
    @JvmStatic
    fun getFormattedAmountCentsInt(formattedAmount: String?): Int {
        val plain = formattedAmount?.replace(",", "")?.replace(" ", "")?.trim().orEmpty()
        val ringgit = plain.toBigDecimalOrNull() ?: return 0
        return ringgit.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()
    }

    @JvmStatic
    fun getCorrectAmountWithCurrencyComma(context: Context, cents: Int): String =
        AppUtils2.getCorrectAmountWithCurrencyComma(context, cents.toDouble())
}
