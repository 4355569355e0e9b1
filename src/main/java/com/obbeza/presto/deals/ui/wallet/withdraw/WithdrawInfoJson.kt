/*
 * Holds withdrawal details: name, fees, available amount, messages and banks, each defaulted when
 * its JSON key is absent.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawInfoJson constructor(
  val realName: String = "",
  val withdrawalFee: Int = 0,
  val gstFee: Int = 0,
  val availableAmount: Int = 0,
  val withdrawalMessage: String = "",
  val withdrawalAmountMessage: String = "",
  val bankInfoList: List<WithdrawBankInfo> = listOf(),
  val insufficientAmountMessage: String = ""
)
