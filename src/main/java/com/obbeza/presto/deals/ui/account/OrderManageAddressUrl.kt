/*
 * Holds one order-management address URL string for Moshi, with an empty default.
 */
package com.obbeza.presto.deals.ui.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderManageAddressUrl(val orderManageAddressUrl: String = "")
