/*
 * Turns a transaction amount into a user-facing limit message, or null when the amount is within
 * limits. The per-transaction allowed limit comes from the API response's allowedLimit field and
 * the daily limit from cached wallet info. resolveLimitViolation classifies the amount, and the
 * string resources show the limits formatted by AppUtils2.getCorrectAmount. The Payment overload
 * only forwards its amount.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment.validation

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Payment
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.JsonObjectUtils
import my.lorlelin.app.R

enum class PrestoPayTransactionLimitValidation {
  OVER_DAILY_TRANSACTION_LIMIT,
  OVER_PER_TRANSACTION_ALLOWED_LIMIT,
  NO_OVER_LIMIT;

  companion object {

    private fun resolveLimitViolation(
        transactionAmount: Int, dailyTransactionLimit: Int, perTransactionAllowedLimit: Int) =
        when {
          // The daily limit is checked first and both comparisons are strict: amount 600, daily
          // 500, allowed 1000 gives OVER_DAILY; amount 300, daily 500, allowed 200 gives OVER_PER;
          // an amount equal to a limit passes.
          transactionAmount > dailyTransactionLimit -> OVER_DAILY_TRANSACTION_LIMIT
          transactionAmount > perTransactionAllowedLimit -> OVER_PER_TRANSACTION_ALLOWED_LIMIT
          else -> NO_OVER_LIMIT
        }

    @JvmStatic
    fun getTransactionLimitExceptionMsg(context: Context,
        paymentPrestoPay: Payment, transactionLimitApiResponse: JSONObject) =
        getTransactionLimitExceptionMsg(context, paymentPrestoPay.amount, transactionLimitApiResponse)

    @JvmStatic
    fun getTransactionLimitExceptionMsg(context: Context,
        transactionAmount: Int, transactionLimitApiResponse: JSONObject): String? {

      val perTransactionAllowedLimit = JsonObjectUtils.getIntValue(transactionLimitApiResponse,
          "allowedLimit")
      val dailyTransactionLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context,
          "androidDailyTransactionLimit")
      val perTransactionLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context,
          "androidPerTransactionLimit")

      return when(resolveLimitViolation(transactionAmount,
          dailyTransactionLimit, perTransactionAllowedLimit)) {
        // The daily-limit message shows both the daily limit and the per-transaction allowed
        // limit.
        OVER_DAILY_TRANSACTION_LIMIT -> context.getString(R.string.transfer_exceeded_daily_limit,
            AppUtils2.getCorrectAmount(dailyTransactionLimit.toDouble()),
            AppUtils2.getCorrectAmount(perTransactionAllowedLimit.toDouble()))
        // This message shows the allowedLimit used in the comparison.
        OVER_PER_TRANSACTION_ALLOWED_LIMIT -> context.getString(R.string.transfer_exceeded_limit,
            AppUtils2.getCorrectAmount(perTransactionAllowedLimit.toDouble()))
        NO_OVER_LIMIT -> null
      }
    }
  }
}
