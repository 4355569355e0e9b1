/*
 * A widget type string with its list of items, read from JSON.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletServiceJson(
  val items: List<WalletServiceItemJson>,
 val widgetType:String)
