/*
 * One traced URL entry: sequential id, the URL and its creation time in epoch milliseconds.
 */
package com.obbeza.presto.deals.ui.devmode.urltrace

data class UIUrlTraceItem(
    val id: Int,
    val url: String,
    val timeStamp: Long = System.currentTimeMillis(),
)
