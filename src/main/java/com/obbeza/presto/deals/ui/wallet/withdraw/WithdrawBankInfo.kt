/*
 * Holds one bank's name and reference number for a withdrawal.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawBankInfo constructor(val bankName: String = "", val bankRefNum: String = "")
