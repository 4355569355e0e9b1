/*
 * Wallet response holding the saved cards; the list is required but may be empty.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletCard(
    val cards: List<CardBean>
)
