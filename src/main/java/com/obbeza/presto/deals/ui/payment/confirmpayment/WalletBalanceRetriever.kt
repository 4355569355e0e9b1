package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.repository.RemoteRepository

class WalletBalanceRetriever(
    private val viewModel: PaymentDetailsViewModel
): RemoteRepository.Fetcher {
    /**
     * Blocks the calling thread, and throws unless the request emits exactly one item.
     */
    override fun retrieve(): Any? {
        val obj: JSONObject = viewModel.apiModelUtil
            .getWalletBalance(viewModel.user.loginToken)
            .singleOrError().blockingGet()
        val balance = JsonObjectUtils.parseObject(obj, WalletBalance::class.java)
        // A response that fails to parse returns null and is not stored on the user.
        if(balance != null) {
            WalletBalanceUtils.parseAndStoreWalletBalanceToUser(
                balance,
                viewModel.user
            )
        }
        return balance
    }
}
