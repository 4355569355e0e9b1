package com.obbeza.presto.deals.ui.generic.walletservicetool

import com.squareup.moshi.JsonClass

//Layout Json
@JsonClass(generateAdapter = true)
class WalletServiceBaseJson(
    val prestoPayLayout: List<WalletServiceJson>
)
