/*
 * One item read from JSON: six required strings, of which only iconUrl and title can be
 * reassigned.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletServiceItemJson(
    val contentTypeRef: String,
    var iconUrl:String,
    var title:String,
    val contentUrl:String,
    val widgetItemRefNum:String,
    val contentType: String
)
