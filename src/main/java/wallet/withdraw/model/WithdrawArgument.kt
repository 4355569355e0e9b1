/*
 * Bundles one withdrawal's amount in cents, fee, bank details and optional verification values.
 */
package wallet.withdraw.model

data class WithdrawArgument(
    val amountCents: Long,
    val totalFee: String,
    val bankRefNum: String,
    val bankAccountNumber: String,
    val otpValue: String?,
    val bioValue: String?,
    val txnPin: String? = null
)
