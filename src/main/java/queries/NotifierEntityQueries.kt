package queries

import com.obbeza.presto.deals.notifier.db.NotifierEntity
import com.obbeza.presto.deals.notifier.db.NotifierEntity_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The look-ups of the stored notifier notifications that the sync worker makes.
 */
object NotifierEntityQueries {

    /** The notification stored for a notifier id, or null. */
    fun findByNotifierId(box: Box<NotifierEntity>, notifierId: String): NotifierEntity? =
        box.query().equal(NotifierEntity_.notifierId, notifierId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().use { it.findFirst() }

    /** Notifications whose current state has not reached the server yet. */
    fun findAllNotSynced(box: Box<NotifierEntity>): List<NotifierEntity> =
        box.all.filter { it.shouldMarkReceivedSynced() || it.shouldMarkFinalStateSynced() }

    /** Notifications in a final state that the server already has: nothing is left to sync. */
    fun findOnlySyncedFinalState(box: Box<NotifierEntity>): List<NotifierEntity> =
        box.query().equal(NotifierEntity_.isFinalStateSynced, true)
            .build().use { it.find() }
            .filter { it.isFinalState() }
}
