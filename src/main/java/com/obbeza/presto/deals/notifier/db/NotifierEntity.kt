/*
 * Tracks one notification in ObjectBox from receipt, stamped with the current time, to an OPENED
 * or DISMISSED final state. Separate flags record whether each stage was synced, and the
 * should-mark checks report which stage still needs syncing.
 */
package com.obbeza.presto.deals.notifier.db

import com.obbeza.presto.deals.utils.TrueTimeHelper

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class NotifierEntity(
    @Id
    var id: Long = 0L,
    val notifierId: String = UNINITIALIZED_STRING,
    var state: String = "RECEIVED",
    var receivedTimestamp: Long = TrueTimeHelper.currentTimeMillisOrSystem(),
    var isReceivedSynced: Boolean = false,
    var finalStateTimestamp: Long = UNINITIALIZED_TIMESTAMP,
    var isFinalStateSynced: Boolean = false
) {
    /**
     * The comparisons ignore case, so "opened" also counts as final.
     */
    fun isFinalState() = "OPENED".equals(state, true) || "DISMISSED".equals(state, true)

    fun isReceivedState() = "RECEIVED".equals(state, true)

    fun shouldMarkFinalStateSynced() = isFinalState() && !isFinalStateSynced

    fun shouldMarkReceivedSynced() = isReceivedState() && !isReceivedSynced

    // Final-state timestamp once a final state is reached, otherwise the received timestamp
    fun getLastSyncTimestamp() = finalStateTimestamp.takeIf { isFinalState() } ?: receivedTimestamp

    companion object {
        /**
         * -1 marks a final-state time not yet recorded.
         */
        private const val UNINITIALIZED_TIMESTAMP = -1L
        private const val UNINITIALIZED_STRING = "_"
    }
}
