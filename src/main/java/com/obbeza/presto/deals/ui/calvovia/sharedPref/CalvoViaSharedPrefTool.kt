/*
 * Keeps a monthly per-dialog prompt allowance in a private SharedPreferences file. init must run
 * first: it seeds every key from CalvoViaDialogEventType.sharedPrefKeyList with 1 when the file is
 * empty or the stored month differs. dialogPromptCount reads the remaining count, and dialogShown
 * stores the caller's count minus one.
 */
package com.obbeza.presto.deals.ui.calvovia.sharedPref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class CalvoViaSharedPrefTool(private val application: Application) {

    private val prefs: SharedPreferences by lazy {
        application.getSharedPreferences("dmc_go_dialog_prefs", Context.MODE_PRIVATE)
    }

    // Resets every dialog's remaining prompt count to 1 and records the current month.
    private fun writeDefaults() {
        prefs.edit().apply {
            getPrefKeyList().forEach { key -> putInt(key, 1) }
            // Calendar.MONTH is 0 to 11 with no year, so a stored March still matches March of a
            // later year.
            putInt("DMC_GO_DIALOG_SYNC_MONTH", Calendar.getInstance().get(Calendar.MONTH))
        }.apply()
    }

    companion object {
        private val prefKeys by lazy { CalvoViaDialogEventType.sharedPrefKeyList }
        private fun getPrefKeyList(): List<String> = prefKeys
    }

    fun init() {
        when {
            // An empty file means the first run or a run after clear().
            prefs.all.isEmpty() -> writeDefaults()
            Calendar.getInstance().get(Calendar.MONTH) != prefs.getInt(
                "DMC_GO_DIALOG_SYNC_MONTH",
                0
            ) -> writeDefaults()
        }
    }

    fun dialogPromptCount(dialogEventTypeValue: String): Int {
        // An unrecognised value gives 0, the same as a dialog with no prompts left.
        val resolvedType = CalvoViaDialogEventType.resolveFromValue(dialogEventTypeValue) ?: return 0
        return prefs.getInt(resolvedType.sharedPrefKey, 0)
    }

    fun dialogShown(dialogEventTypeValue: String, currentCount: Int) {
        CalvoViaDialogEventType.resolveFromValue(dialogEventTypeValue)
            ?.also {
                // The stored value comes from currentCount, not from a fresh read, and has no
                // floor: 1 becomes 0, but passing 0 stores -1.
                prefs.edit().putInt(it.sharedPrefKey, currentCount - 1).apply()
            }
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
