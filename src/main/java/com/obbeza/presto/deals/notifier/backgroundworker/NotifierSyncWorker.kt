/*
 * Records notification state changes in an ObjectBox store as background work and reports pending
 * states to a remote API. doWork resolves the operation from the input data. Opening or dismissing
 * moves an entity to a final state and then starts a full sync. The sync sends unsynced entities
 * grouped by state, marks the successful ones as synced, and deletes final-state entities that are
 * already synced. notifierSyncAPI and boxStore are lateinit and must be assigned before doWork
 * runs; otherwise the first access throws, that exception is swallowed, and the work still reports
 * success.
 */
package com.obbeza.presto.deals.notifier.backgroundworker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.http.NotifierSyncApi
import queries.NotifierEntityQueries
import com.obbeza.presto.deals.notifier.NotifierSyncOperation
import com.obbeza.presto.deals.notifier.db.NotifierEntity
import com.obbeza.presto.deals.notifier.remote.NotifierSyncJSON
import com.obbeza.presto.deals.utils.TrueTimeHelper
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

class NotifierSyncWorker(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {

    lateinit var notifierSyncAPI: NotifierSyncApi

    lateinit var boxStore: BoxStore

    private val notificationsBox: Box<NotifierEntity> by lazy {
        boxStore.boxFor(NotifierEntity::class.java)
    }

    // Any request failure is reported as an unsuccessful update.
    private fun requestStateUpdate(json: NotifierSyncJSON) =
        notifierSyncAPI.updateState(json)
            .map { response -> response.isSuccessful }
            .onErrorReturnItem(false)

    private fun markOpened(notifierId: String) {
        val item = NotifierEntityQueries.findByNotifierId(notificationsBox, notifierId)
        // Only an entity that is found and not yet final changes; a missing id or an already final
        // entity is left as is, and no sync runs.
        if (item?.isFinalState() == false) {
            item.apply {
                state = "OPENED"
                finalStateTimestamp = TrueTimeHelper.currentTimeMillisOrSystem()
            }
            notificationsBox.put(item)
            syncPendingStates()
        }
    }

    private fun markDismissed(notifierId: String) {
        val item = NotifierEntityQueries.findByNotifierId(notificationsBox, notifierId)
        if (item?.isFinalState() == false) {
            item.apply {
                state = "DISMISSED"
                finalStateTimestamp = TrueTimeHelper.currentTimeMillisOrSystem()
            }
            notificationsBox.put(item)
            syncPendingStates()
        }
    }

    private fun markSynced(notifierId: String) {
        val item = NotifierEntityQueries.findByNotifierId(notificationsBox, notifierId)
        item?.apply {
            var shouldUpdate = false
            // Each flag is set only when the entity says it needs it, and the entity is written
            // back only if at least one flag changed.
            if (item.shouldMarkReceivedSynced()) {
                item.isReceivedSynced = true
                shouldUpdate = true
            }
            if (item.shouldMarkFinalStateSynced()) {
                item.isFinalStateSynced = true
                shouldUpdate = true
            }
            if (shouldUpdate) {
                notificationsBox.put(item)
            }
        }
    }

    private fun removeSyncedFinalStates() {
        NotifierEntityQueries.findOnlySyncedFinalState(notificationsBox)
            .map(notificationsBox::remove)
    }

    private fun syncPendingStates() {
        val items = NotifierEntityQueries.findAllNotSynced(notificationsBox)

        // Entities not yet final are reported as RECEIVED. Final ones are split into OPENED and
        // all other final states, and those others are reported as DISMISSED.
        items.partition { item ->
            item.isFinalState()
        }.let { (finalStates, pendingStates) ->
            syncWithApiSynchronously(pendingStates, "RECEIVED")
            finalStates.partition { item ->
                "OPENED" == item.state
            }.let { (opened, dismissed) ->
                syncWithApiSynchronously(opened, "OPENED")
                syncWithApiSynchronously(dismissed, "DISMISSED")
            }
        }

        // Cleanup runs after all three batches, so entities marked synced during this pass are
        // removed as well.
        removeSyncedFinalStates()
    }

    private fun syncWithApiSynchronously(list: List<NotifierEntity>, state: String) {
        // Requests run in parallel on the io scheduler, and the thread blocks until all replies
        // are collected into a map from notifier id to success. For a duplicated id, only one of
        // its results is kept. If the stream throws, the whole batch counts as unsent.
        runCatching {
            Flowable.fromIterable(list)
                .parallel()
                .runOn(Schedulers.io())
                .map { item ->
                    createJson(item, state)
                }
                .flatMap { jsonModel ->
                    requestStateUpdate(jsonModel)
                        .map { result -> jsonModel.ref to result }
                        .toFlowable()
                }
                .sequential()
                .toMap(Pair<String?, Boolean>::first, Pair<String?, Boolean>::second)
                .subscribeOn(Schedulers.io())
                .blockingGet()
        }.getOrDefault(
            emptyMap()
        ).map { entry ->
            val isSuccess = entry.value
            val notifierId = entry.key
            if (isSuccess) {
                // Only successful ids are marked; failed ones stay unsynced and are sent again on
                // the next sync pass.
                markSynced(notifierId!!)
            }
        }
    }

    private fun createJson(entity: NotifierEntity, state: String): NotifierSyncJSON {
        return NotifierSyncJSON(entity.notifierId, state)
    }

    override fun doWork(): Result {
        val operation =
            NotifierSyncOperation.resolve(inputData.getString(OPERATION_WORK_INPUT_DATA_KEY))
        val notifierId = inputData.getString(NOTIFIER_ID_WORK_INPUT_DATA_KEY)
        operation?.apply {
            try {
                // RECEIVED_VIA_FCM has no action here and falls into the empty branch.
                when (this) {
                    NotifierSyncOperation.OPENED_VIA_DEEPLINK -> {
                        notifierId?.let(::markOpened)
                    }
                    NotifierSyncOperation.DISMISSED_VIA_PANEL -> {
                        notifierId?.let(::markDismissed)
                    }
                    NotifierSyncOperation.START_SYNC_ALL -> {
                        syncPendingStates()
                    }
                    NotifierSyncOperation.SYNC_SUCCESS -> {
                        removeSyncedFinalStates()
                    }
                    else -> {}
                }
            } catch (ignored: Exception) {
                // no-op
            }
        }
        // Success is returned even for an unknown operation or a caught exception, so WorkManager
        // does not retry this work.
        return Result.success()
    }

    companion object {
        private const val OPERATION_WORK_INPUT_DATA_KEY = "operation"
        private const val NOTIFIER_ID_WORK_INPUT_DATA_KEY = "notifierId"
    }
}
