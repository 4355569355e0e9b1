/*
 * Pairs a JavaScript method name with an optional fastjson payload, both fixed at construction.
 */
package com.obbeza.presto.deals.ui.webview.payment

import com.alibaba.fastjson.JSONObject

data class OutboundJsCallback(val jsMethod: String, val outboundJson: JSONObject?) {
    override fun toString() = "OutboundJSCallback(jsMethod=$jsMethod, outboundJson=$outboundJson)"
}
