/*
 * Holds one loyalty programme's wallet display data; the defaults give an UNLINKED item with zero
 * points, and the secondary constructor fills it from a WalletBalanceLoyalty.
 */
package com.obbeza.presto.deals.bean

import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus

data class LoyaltyInfoItem (

    val type               : String               = "",
    val accountStatus      : LoyaltyAccountStatus? = LoyaltyAccountStatus.UNLINKED,
    val loyaltyPoints      : Long                 = 0,
    val loyaltyPointsInCents: Long                = 0,
    val isFavourite: Boolean = false,
    val widgetTitle: String = "",
    val widgetIconUrl: String? = "",

) {
  /**
   * Copies each source field across, converting balance and amountInCents to Long and resolving
   * the raw account status through LoyaltyAccountStatus.resolve.
   */
  constructor(walletBalanceLoyalty: WalletBalanceLoyalty):this(
      type = walletBalanceLoyalty.type,
      accountStatus = LoyaltyAccountStatus.resolve(walletBalanceLoyalty.accountStatus),
      loyaltyPoints = walletBalanceLoyalty.balance.toLong(),
      loyaltyPointsInCents = walletBalanceLoyalty.amountInCents.toLong(),
      isFavourite = walletBalanceLoyalty.favourite,
      widgetTitle = walletBalanceLoyalty.title,
      widgetIconUrl = walletBalanceLoyalty.homeIconUrl
  )
}
