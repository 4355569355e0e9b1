/*
 * Carries a record's ref and state strings, read and written as JSON.
 */
package com.obbeza.presto.deals.notifier.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifierSyncJSON(

    val ref: String,

    val state: String
)
