/*
 * Enumerates the notifier sync operations and maps a stored number or string back to one of them,
 * giving null when nothing matches.
 */
package com.obbeza.presto.deals.notifier

enum class NotifierSyncOperation {
    RECEIVED_VIA_FCM,
    OPENED_VIA_DEEPLINK,
    DISMISSED_VIA_PANEL,
    START_SYNC_ALL,
    SYNC_SUCCESS;

    companion object {
        private val cachedValues by lazy { values() }

        @JvmStatic
        fun resolve(integer: Int?): NotifierSyncOperation? {
            return integer?.let { index ->
                for (operation in cachedValues) {
                    if (operation.ordinal == index) {
                        return operation
                    }
                }
                null
            }
        }

        @JvmStatic
        fun resolve(integer: String?): NotifierSyncOperation? {
            return integer?.let { index ->
                for (operation in cachedValues) {
                    if (operation.name == index) {
                        return operation
                    }
                }
                null
            }
        }
    }
}
