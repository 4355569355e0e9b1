/*
 * Polls the maintenance flag while the screen is resumed. It runs one check at once, then a
 * coroutine re-checks every pollIntervalMs until a result of false arrives. Pausing cancels the
 * coroutine, and the next resume starts a new one.
 */
package com.obbeza.presto.deals.ui.maintenance

import androidx.lifecycle.viewModelScope
import common.android.rx.arch.CompositeDisposableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaintenanceModeViewModel(
    val maintenanceModeTool: MaintenanceModeTool,
) : CompositeDisposableViewModel() {

    /**
     * 60000 ms, which is one check per minute.
     */
    private val pollIntervalMs = 60000L
    private var pollingJob: Job? = null

    fun pauseMaintenanceModePolling() {
        pollingJob?.cancel()
    }

    fun resumeMaintenanceModePolling() {
        maintenanceModeTool.verifyMaintenanceMode()

        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            val successEvent = maintenanceModeTool.events.verifyMaintenanceModeSuccess
            // Starting at true keeps the loop going until a result arrives. Suppose the first
            // result is false: the next pass reads it, skips the delay, and the loop exits.
            var isMaintenanceMode = true
            // Keep re-checking until a result says maintenance mode is off
            while (!successEvent.hasValue() || isMaintenanceMode) {
                if (successEvent.hasValue()) {
                    isMaintenanceMode = maintenanceModeTool.events.verifyMaintenanceModeSuccess.value as Boolean
                }
                if (isMaintenanceMode) {
                    delay(pollIntervalMs)
                    maintenanceModeTool.verifyMaintenanceMode()
                }
            }
        }
    }
}
