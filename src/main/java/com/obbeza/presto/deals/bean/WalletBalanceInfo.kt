/*
 * Gathers wallet balance data: top-up minimum, widget icon URLs and loyalty entries.
 */
package com.obbeza.presto.deals.bean

import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType

data class WalletBalanceInfo (

    val minimumCreditsTopUpAmount: Int = 0,
    val widgetPrestoPayIconURL:    String? = "",
    val widgetCreditsIconURL:      String? = "",
    val loyaltyInfoItemMap: Map<PaymentMethodType, LoyaltyInfoItem>,

    val loyaltyInfo: List<WalletBalanceLoyalty>,
    val loyaltyBalance:  String = "",
    val loyaltyHomeIconURL: String = ""
)
