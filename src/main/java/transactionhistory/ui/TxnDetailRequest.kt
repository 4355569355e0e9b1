/*
 * Carries a transaction's JSON detail response with its reference number, type and other-info flag
 * for opening a detail screen.
 */
package transactionhistory.ui

import com.alibaba.fastjson.JSONObject

data class TxnDetailRequest(
        var txnDetailResponse: JSONObject? = null,
        var isOtherInfoAvail: Boolean = false,
        var refNum: String = "",
        var transactionType: String = ""
)
