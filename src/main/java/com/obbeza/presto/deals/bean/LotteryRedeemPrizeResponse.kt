/*
 * A JSON response holding one success flag, which is false when the key is absent.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryRedeemPrizeResponse(val success: Boolean = false)
