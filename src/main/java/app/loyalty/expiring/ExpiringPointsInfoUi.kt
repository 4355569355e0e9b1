/*
 * Holds what the expiring-points dialog shows; every field has a default, so empty info is
 * allowed.
 */
package app.loyalty.expiring

import com.obbeza.presto.deals.bean.LoyaltyExpiringPoint

data class ExpiringPointsInfoUi(
    val subWalletLogo: String? = null,
    val subWalletName: String = "",
    val denomination: String = "",
    val points: List<LoyaltyExpiringPoint> = emptyList()
)
