/*
 * Settings for a QR payment; because every property is nullable or has a default, the generated
 * Moshi adapter accepts JSON that lacks any key.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrPaymentInfo(
  val validityPeriod: Int = 0,
  val timeStep: Int = 0,
  val paymentId: String? = null,
  val enabled: Boolean = false,
  val token: String? = null,
  val allowedPaymentMethod: List<String>? = null,
  val serverTime: Long = 0
)
