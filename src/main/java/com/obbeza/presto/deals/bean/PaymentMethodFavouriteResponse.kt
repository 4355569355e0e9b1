/*
 * Reports a change of favourite payment method, with empty or null defaults for absent fields.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodFavouriteResponse(
    val oldPaymentMethod : String =  "",
    val newPaymentMethod : String =  "",
    val newPaymentMethodName : String?=null
)
