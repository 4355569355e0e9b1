/*
 * Holds one page of lottery tickets for Moshi to parse: the ticket items plus a total count, with
 * each field defaulting to an empty list, zero or an empty string when absent.
 */
package com.obbeza.presto.deals.ui.calvovia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryTicketList(
    val ticketList: List<LotteryTicketItem> = mutableListOf(),
    val total: Long = 0
) {
    @JsonClass(generateAdapter = true)
    data class LotteryTicketItem(
        val listingType: String = "",
        val relatedRecordRefNum: String = "",
        val relatedRecordType: String = "",
        val ticketType: String = "",
        val transactionDate: String = "",
        val title: String = "",
        val ticketStatus: String = "",
        val prizeStatus: String = "",
        val ticketTypeIconUrl: String = ""
    )
}
