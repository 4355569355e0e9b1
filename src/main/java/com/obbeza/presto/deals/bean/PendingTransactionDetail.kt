/*
 * Moshi-serializable pair: a pending-transaction flag that defaults to false, and an optional
 * PaymentInfo.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransactionDetail(
    var pendingTransactionExists: Boolean = false,
    var outstandingVM : PaymentInfo? =null
)
