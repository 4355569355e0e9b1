/*
 * Four credential setup flags, each defaulting to false, read and written by a generated Moshi
 * adapter.
 */
package com.obbeza.presto.deals.ui.completeprofile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialStatus(
    val passwordSetup: Boolean = false,
    val emailSetup: Boolean = false,
    val transactionPinSetup: Boolean = false,
    val mobileSetup: Boolean = false
)
