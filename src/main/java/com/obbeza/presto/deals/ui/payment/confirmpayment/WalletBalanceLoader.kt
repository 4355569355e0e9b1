/*
 * Suspending read of the repository's latest value; null passes, another type makes the cast
 * throw.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.WalletBalance

internal suspend fun PaymentDetailsViewModel.loadWalletBalance(): WalletBalance? {
    return walletBalanceRepository.latest() as WalletBalance?
}
