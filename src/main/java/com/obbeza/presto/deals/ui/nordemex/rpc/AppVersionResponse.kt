/*
 * App version data read by Moshi through a generated adapter, with each field defaulting to an
 * empty string when absent from the JSON.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionResponse(
    val appVerAndroid: String = "",
    val appVerHuawei: String = "",
    val urlAndroidStore: String = "",
    val urlHuaweiStore: String = ""
)
