/*
 * Returns walletBalanceRepository's latest value cast to WalletBalance; a value of another type
 * makes the cast throw.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.WalletBalance

internal suspend fun PaymentDetailsViewModel.latestWalletBalance(): WalletBalance {
    return walletBalanceRepository.latest() as WalletBalance
}
