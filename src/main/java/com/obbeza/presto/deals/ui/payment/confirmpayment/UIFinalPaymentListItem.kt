/*
 * Builds the display rows for the final payment list from three kinds of source: a generic payment
 * method, a loyalty points method, or a selected loyalty redemption. Each parse overload yields a
 * name plus a currency string from AppUtils2. The first two overloads format the amount they are
 * given. The loyalty selection overload formats the item's own redeemedCents.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import android.content.Context
import com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import com.obbeza.presto.deals.utils.AppUtils2

/**
 * Represents each final payment method entry
 */
data class UIFinalPaymentListItem(
    val paymentMethodName: String = "",
    val paymentMethodBalanceDisplay: String = ""
) {
    companion object {
        @JvmStatic
        fun parse(
            context: Context,
            uiPaymentMethod: UIPaymentMethod,
            amount: Int
        ): UIFinalPaymentListItem {
            var displayName = uiPaymentMethod.displayName
            val balanceDisplay = AppUtils2.getCorrectAmountWithCurrency(context, amount.toDouble())

            // For a card method whose card object is present, the card's own displayName replaces
            // the method's name. When card is null, the method's name is kept.
            if (uiPaymentMethod.isCard()) {
                uiPaymentMethod.card?.let {
                    displayName = it.displayName
                }
            }

            return UIFinalPaymentListItem(displayName, balanceDisplay)
        }

        @JvmStatic
        fun parse(
            context: Context,
            uiPaymentMethod: UILoyaltyPointsPaymentMethod,
            amount: Int
        ): UIFinalPaymentListItem {
            val displayName = uiPaymentMethod.displayName
            val balanceDisplay = AppUtils2.getCorrectAmountWithCurrency(context, amount.toDouble())
            return UIFinalPaymentListItem(displayName, balanceDisplay)
        }

        @JvmStatic
        fun parse(
            context: Context,
            uiSelectedLoyaltyItem: SelectedLoyaltyAdapter.UISelectedLoyaltyItem
        ): UIFinalPaymentListItem {
            // The title comes from the loyalty payment method, and the amount is the cents chosen
            // for redemption, so this row matches the figure shown in that item's
            // SelectedLoyaltyAdapter row.
            val displayName = uiSelectedLoyaltyItem.info.userLoyaltyPaymentMethod.title
            val balanceDisplay = AppUtils2.getCorrectAmountWithCurrency(
                context,
                uiSelectedLoyaltyItem.selection.redeemedCents.toDouble()
            )
            return UIFinalPaymentListItem(displayName, balanceDisplay)
        }
    }
}
