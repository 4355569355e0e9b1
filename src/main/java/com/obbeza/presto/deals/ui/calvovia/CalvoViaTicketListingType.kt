/*
 * Ticket listing filters, each paired with a string value.
 */
package com.obbeza.presto.deals.ui.calvovia

enum class CalvoViaTicketListingType(val value: String) {
    ALL(""),
    WON("Won"),
    NO_WIN("NoWin");

    companion object {
        /**
         * Maps an ordinal back to its constant, so 2 gives NO_WIN, and 3 or more throws
         * IllegalStateException.
         */
        fun resolveFromOrdinals(ordinal: Int): CalvoViaTicketListingType {
            val values = values()
            if (ordinal < values.size) {
                return values[ordinal]
            }
            error("Unknown ordinal for ${CalvoViaTicketListingType::class.java.canonicalName}")
        }
    }
}
