/*
 * Picks which empty-listing state to show for a ticket listing. The NO_WIN and WON tabs map
 * straight to their own states, while the ALL tab is split further by the user's spending type
 * string.
 */
package com.obbeza.presto.deals.ui.calvovia.validation

import com.obbeza.presto.deals.ui.calvovia.CalvoViaTicketListingType

enum class CalvoViaEmptyListingRule {
    ALL_TAB_NO_SPEND,
    ALL_TAB_NON_ELIGIBLE_SPEND,
    ALL_TAB_ELIGIBLE_SPEND,
    WON_TAB,
    NO_WIN_TAB;

    companion object {
        fun emptyListingRuleValidation(listingType: CalvoViaTicketListingType, userSpendingType: String): CalvoViaEmptyListingRule {
            return when (listingType) {
                CalvoViaTicketListingType.NO_WIN -> NO_WIN_TAB
                CalvoViaTicketListingType.WON -> WON_TAB
                CalvoViaTicketListingType.ALL -> {
                    // Matches the exact spending strings only. Any unrecognised value falls back
                    // to ALL_TAB_NO_SPEND, the same result as "NoSpend".
                    when (userSpendingType) {
                        "NoSpend" -> ALL_TAB_NO_SPEND
                        "EligibleSpend" -> ALL_TAB_ELIGIBLE_SPEND
                        "NonEligibleSpend" -> ALL_TAB_NON_ELIGIBLE_SPEND
                        else -> ALL_TAB_NO_SPEND
                    }
                }
            }
        }
    }
}
