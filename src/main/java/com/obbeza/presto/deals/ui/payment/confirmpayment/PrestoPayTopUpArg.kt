/*
 * Holds the top-up inputs: an optional maintenance dialog, a required verification status and an
 * integer input balance, which Moshi can serialise.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.DialogInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrestoPayTopUpArg(
    val topUpWithCardMaintenanceItem: DialogInfo?,
    val statusBean: VerificationStatusBean,
    val topUpInputBalance: Int
)
