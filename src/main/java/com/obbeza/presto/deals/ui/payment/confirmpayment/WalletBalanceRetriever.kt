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
     * Blocks the calling thread, and throws unless the request emits exactly one item. A failed
     * request throws its own error (blockingGet wraps a checked one, such as ServerException, in a
     * RuntimeException whose message would start with the class name).
     */
    override fun retrieve(): Any? {
        val response: JSONObject = try {
            viewModel.apiModelUtil
                .getWalletBalance(viewModel.user.loginToken)
                .singleOrError().blockingGet()
        } catch (e: RuntimeException) {
            throw e.cause ?: e
        }
        val balance = JsonObjectUtils.parseObject(response, WalletBalance::class.java)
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
