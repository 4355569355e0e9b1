/*
 * Reads the "PrestoMaintenance" remote config boolean on an IO thread and publishes loading, error
 * and result through shared LiveData events. After init registers an activity, a true result sends
 * that activity to MaintenanceModeActivity and clears the whole task. The activity is held weakly,
 * so the tool does not keep it alive. Results that arrive when no activity is registered change
 * nothing here.
 */
package com.obbeza.presto.deals.ui.maintenance

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import java.lang.ref.WeakReference
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe

class MaintenanceModeTool(
    val events: MaintenanceModeEvents,
    private val firebaseRemoteConfigUtil: RemoteConfigRepository
) {
    /**
     * Starts empty, so results that arrive before init is called are ignored.
     */
    private var activityRef = WeakReference<AppCompatActivity>(null)

    class MaintenanceModeEvents(
        val isLoadingLive: LoadingLiveData,
        val networkErrorEventStream: ErrorLiveData,
        val verifyMaintenanceModeSuccess: InitializedLiveData<Boolean>
    )

    private fun launchMaintenanceScreen(activity: AppCompatActivity) {
        activity.startActivity(
            Intent(activity, MaintenanceModeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // Finishes the calling activity and the ones below it with the same affinity, so the old
        // screens cannot be reached again.
        activity.finishAffinity()
    }

    private fun onVerifyMaintenanceModeSuccess(isMaintenance: Boolean) {
        synchronized(activityRef) {
            activityRef.get()?.let { activity ->
                if (isMaintenance && activity !is MaintenanceModeActivity) {
                    launchMaintenanceScreen(activity)
                    // Clearing the reference makes later true results do nothing until init
                    // registers an activity again.
                    activityRef.clear()
                }
            }
        }
    }

    fun init(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        events.verifyMaintenanceModeSuccess.observe(activity, ::onVerifyMaintenanceModeSuccess)
    }

    fun verifyMaintenanceMode() {
        // Only one check runs at a time. A call made while a check is loading returns without
        // doing anything.
        if (events.isLoadingLive.isLoading()) return
        events.isLoadingLive.notifyLoading()

        val isLoadingLive = events.isLoadingLive

        // Defer delays the config read until subscription, so it runs on the IO scheduler.
        // doAfterTerminate clears loading after success, error or an empty completion. An empty
        // completion posts neither a result nor an error.
        Maybe.defer { firebaseRemoteConfigUtil.getRemoteConfigBoolean("PrestoMaintenance") }
            .doAfterTerminate { isLoadingLive.stopLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                events.verifyMaintenanceModeSuccess.postValue(it)
            }, {
                events.networkErrorEventStream.postError(it)
            })
    }
}
