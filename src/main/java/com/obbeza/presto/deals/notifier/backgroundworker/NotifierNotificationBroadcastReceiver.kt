/*
 * Turns broadcast intents into background sync work. Each onReceive copies the operation name and
 * notifier id extras into WorkManager input data and enqueues a one-shot NotifierSyncWorker that
 * waits for a connected network. The companion's factory methods build the intents that carry
 * those extras, using operation strings equal to NotifierSyncOperation names.
 */
package com.obbeza.presto.deals.notifier.backgroundworker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class NotifierNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The work is held until a network connection exists, because the worker calls a remote
        // API.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // A missing extra becomes a null string here, so the worker either ignores the operation
        // or skips the id-based update.
        val inputData =
            Data.Builder()
                .putString(
                    OPERATION_WORK_INPUT_DATA_KEY,
                    intent.getStringExtra(OPERATION_WORK_INPUT_DATA_KEY)
                )
                .putString(
                    NOTIFIER_ID_WORK_INPUT_DATA_KEY,
                    intent.getStringExtra(NOTIFIER_ID_WORK_INPUT_DATA_KEY)
                )
                .build()
        val work =
            OneTimeWorkRequest.Builder(NotifierSyncWorker::class.java)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build()
        // Each broadcast enqueues its own request, so repeated broadcasts run the worker
        // repeatedly.
        WorkManager.getInstance(context)
            .enqueue(work)
    }

    companion object {
        /**
         * These keys are used both as intent extra names and as work input keys, and they must
         * equal the worker's own constants.
         */
        private const val OPERATION_WORK_INPUT_DATA_KEY = "operation"
        private const val NOTIFIER_ID_WORK_INPUT_DATA_KEY = "notifierId"

        @JvmStatic
        fun createDismissIntent(appContext: Context, notifierId: String): Intent {
            return Intent(appContext, NotifierNotificationBroadcastReceiver::class.java)
                .putExtra(
                    OPERATION_WORK_INPUT_DATA_KEY,
                    "DISMISSED_VIA_PANEL"
                )
                .putExtra(NOTIFIER_ID_WORK_INPUT_DATA_KEY, notifierId)
        }

        @JvmStatic
        fun createSyncClickIntent(appContext: Context, notifierId: String): Intent {
            return Intent(appContext, NotifierNotificationBroadcastReceiver::class.java)
                .putExtra(
                    OPERATION_WORK_INPUT_DATA_KEY,
                    "OPENED_VIA_DEEPLINK"
                )
                .putExtra(NOTIFIER_ID_WORK_INPUT_DATA_KEY, notifierId)
        }

        @JvmStatic
        fun createSyncAllIntent(appContext: Context): Intent {
            return Intent(appContext, NotifierNotificationBroadcastReceiver::class.java)
                .putExtra(OPERATION_WORK_INPUT_DATA_KEY, "START_SYNC_ALL")
        }

        @JvmStatic
        fun createSyncSuccessIntent(appContext: Context): Intent {
            return Intent(appContext, NotifierNotificationBroadcastReceiver::class.java)
                .putExtra(OPERATION_WORK_INPUT_DATA_KEY, "SYNC_SUCCESS")
        }
    }
}
