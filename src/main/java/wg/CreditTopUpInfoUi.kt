/*
 * Mutable holder of top-up limits and balances, keeping the balances and the permitted maximum as
 * strings.
 */
package wg

data class CreditTopUpInfoUi(
    var maxTopUpAmount: Double = 0.0,
    var walletBalance: String = "",
    var cashBackBalance: String = "",
    var cardMode: Boolean = false,
    var maximumPermitted: String = "",
    var allowedLimit: Double = 0.0,
    var cashBackTopUpDailyLimit: Double = 0.0
)
