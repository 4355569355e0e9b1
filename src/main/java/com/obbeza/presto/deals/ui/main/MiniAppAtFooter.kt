package com.obbeza.presto.deals.ui.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Response Data Class for FooterMiniApp */
@JsonClass(generateAdapter = true)
data class MiniAppAtFooter(
    @Json(name = "Default")
    val default: Boolean = true,
    @Json(name = "MiniAppRefNum")
    val miniAppRefNum: String = "",
    @Json(name = "MiniAppURL")
    val miniAppURL: String   = ""
)
