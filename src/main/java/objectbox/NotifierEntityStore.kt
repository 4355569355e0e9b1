package objectbox

import com.obbeza.presto.deals.notifier.db.NotifierEntity
import queries.NotifierEntityQueries
import io.objectbox.Box

/**
 * Stores a received notifier notification and returns it with its id. A notification already
 * stored for the same notifier id is returned as it is, so a repeated push keeps its state and id.
 */
fun Box<NotifierEntity>.storeNotificationEntity(notifierId: String): NotifierEntity {
    NotifierEntityQueries.findByNotifierId(this, notifierId)?.let { return it }
    val entity = NotifierEntity(notifierId = notifierId)
    put(entity)
    return entity
}
