/*
 * Builds the withdrawal page's display values from a WithdrawInfoJson, deriving the total
 * transaction fee and copying the bank list; every field has an empty or zero default.
 */
package wallet.withdraw.model

import com.obbeza.presto.deals.bean.BankListBean
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawInfoJson

// Info to display on the withdrawal page
data class WithdrawInfoUI (
    val realName: String = "",
    val withdrawalFee: Int = 0,
    val gstFee: Int = 0,
    val availableAmount: Int = 0,
    val transactionFee: Int = 0,
    val withdrawalMessage: String = "",
    val withdrawalAmountMessage: String = "",
    val bankInfoList: List<BankListBean> = listOf(),
    val insufficientAmountMessage: String = ""
) {
    /**
     * transactionFee is the sum of withdrawalFee and gstFee, so a fee of 150 with GST of 9 shows
     * 159; every other field comes straight from the JSON.
     */
    constructor(withdrawInfoJson: WithdrawInfoJson) : this(
        realName = withdrawInfoJson.realName,
        withdrawalFee = withdrawInfoJson.withdrawalFee,
        gstFee = withdrawInfoJson.gstFee,
        availableAmount = withdrawInfoJson.availableAmount,
        transactionFee = withdrawInfoJson.withdrawalFee + withdrawInfoJson.gstFee,
        withdrawalMessage = withdrawInfoJson.withdrawalMessage,
        withdrawalAmountMessage = withdrawInfoJson.withdrawalAmountMessage,
        bankInfoList = withdrawInfoJson.bankInfoList.map {
            // Each bank keeps only its name and reference number, in the JSON's order.
            BankListBean(
                it.bankName,
                it.bankRefNum
            )
        },
        insufficientAmountMessage = withdrawInfoJson.insufficientAmountMessage
    )
}
