/*
 * Classifies a loyalty deep link into one of five view types using two checks: whether the user's
 * mobile number is non-empty, and whether the loyalty account status is UNLINKED.
 */
package com.obbeza.presto.deals.ui.main.validation

import com.obbeza.presto.deals.bean.LoyaltyInfoItem
import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus
import app.user.User

enum class LoyaltyDeepLinkViewType {
    COMPLETE_PROFILE_LINKED, COMPLETE_PROFILE_NOT_LINKED, INCOMPLETE_PROFILE_LINKED, INCOMPLETE_PROFILE_NOT_LINKED, INVALID;

    companion object {
        @JvmStatic
        fun loyaltyDeepLinkViewTypeValidation(user: User, loyaltyInfo: LoyaltyInfoItem?): LoyaltyDeepLinkViewType {
            // A null loyaltyInfo, or a null accountStatus, yields INVALID. Any non-null status
            // other than UNLINKED counts as linked.
            loyaltyInfo ?: return INVALID
            return if (!user.isMobileNumEmpty()) {
                when (loyaltyInfo.accountStatus) {
                    null -> INVALID
                    LoyaltyAccountStatus.UNLINKED -> COMPLETE_PROFILE_NOT_LINKED
                    else -> COMPLETE_PROFILE_LINKED
                }
            } else  {
                when (loyaltyInfo.accountStatus) {
                    null -> INVALID
                    LoyaltyAccountStatus.UNLINKED -> INCOMPLETE_PROFILE_NOT_LINKED
                    else -> INCOMPLETE_PROFILE_LINKED
                }
            }
        }
    }
}
