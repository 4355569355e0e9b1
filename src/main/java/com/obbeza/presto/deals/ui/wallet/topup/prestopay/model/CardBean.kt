/*
 * Immutable value for one saved card; all four fields are required and non-null, as
 * CardBeanJsonAdapter enforces when reading JSON.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardBean(
    val maskedCardNum: String,
    val cardType: String,
    val cardRefNum: String,
    val primaryCard: Boolean
)
