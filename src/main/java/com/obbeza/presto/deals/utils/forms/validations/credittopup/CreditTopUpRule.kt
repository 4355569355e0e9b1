/*
 * Classifies a credit top-up amount against a minimum into one of two rules, each bundling the
 * color resources for the input text and hint and the hint icon drawable.
 */
package com.obbeza.presto.deals.utils.forms.validations.credittopup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import my.lorlelin.app.R

enum class CreditTopUpRule(
    @ColorRes val editTextColorId: Int,
    @ColorRes val hintTextColorId: Int,
    @DrawableRes val hintImageResId: Int
) {

    MORE_OR_EQUAL_MINIMUM(
        R.color.charcoal_100,
        R.color.carrots_blue_green,
        R.drawable.ic_hint_green
    ),
    LESS_THAN_MINIMUM(
        R.color.primary_red,
        R.color.primary_red,
        R.drawable.ic_warning_hint

    );

    companion object {
        /**
         * The check is inclusive: amount 50 with minimum 50 gives MORE_OR_EQUAL_MINIMUM, and 49
         * gives LESS_THAN_MINIMUM.
         */
        fun validate(amount: Int, minimumAmount: Int): CreditTopUpRule {
            return when {
                amount >= minimumAmount -> MORE_OR_EQUAL_MINIMUM
                else -> LESS_THAN_MINIMUM
            }
        }
    }
}
