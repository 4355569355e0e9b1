/*
 * Maps manage-card status strings to enum entries with legacy status codes, and turns an
 * OutboundManageCardStatus into an AddCardResult. A pending status is reported as PENDING only
 * after enough retries, and as OTHER before that.
 */
package com.obbeza.presto.deals.ui.webview.common

import payments.AddCardResult
import payments.OutboundManageCardStatus

/**
 * Used for mapping the statuses for add card/manage card
 */
enum class AddCardStatus(val value: String, legacyStatus: String) {
    SUCCESS("Success", "addCard"),
    PENDING("Pending", "addCardPending"),
    FAILED("Failed", "addCardFailed"),
    OTHER("Other", "");

    val legacyStatus: String =legacyStatus

    companion object {
        const val MANAGE_CARD_INTERVAL_SECONDS = 3
        const val MANAGE_CARD_MAX_INTERVAL = 5

        @JvmStatic
        fun resolveFromValue(
                value:String?
        ) = values().find{it.value == value}

        @JvmStatic
        fun addCardStatusValidation(
                outboundManageCardStatus: OutboundManageCardStatus,
                retryCount:Int = 0
        ): AddCardResult {
            val addCardStatusText = outboundManageCardStatus.status
            // A null message becomes an empty string.
            val message = outboundManageCardStatus.message ?: ""
            if (addCardStatusText == SUCCESS.value) {
                return AddCardResult(SUCCESS, "")
            } else if (addCardStatusText == PENDING.value) {
                // For example, retryCount 4 gives OTHER, while 5 or more gives PENDING.
                if (retryCount >= MANAGE_CARD_MAX_INTERVAL) {
                    return AddCardResult(PENDING, message)
                } else {
                    return AddCardResult(OTHER, message)
                }
            } else if (addCardStatusText == FAILED.value) {
                return AddCardResult(FAILED, message)
            }
            // A null or unrecognised status falls through to OTHER, keeping the message.
            return AddCardResult(OTHER, message)
        }

    }


}
