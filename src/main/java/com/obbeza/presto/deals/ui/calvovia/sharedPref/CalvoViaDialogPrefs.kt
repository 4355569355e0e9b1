/*
 * Keeps one prompt counter for each CalvoViaDialogEventType in a private SharedPreferences file,
 * plus the Calendar.MONTH of the last reset. init resets every counter to 1 when the file is empty
 * or the stored month differs from the current one. dialogPromptCount reads a counter, and
 * dialogShown stores the count it is given minus one.
 */
package com.obbeza.presto.deals.ui.calvovia.sharedPref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class CalvoViaDialogPrefs(
  private val application: Application
) {
  companion object {
    const val KEY_DMC_GO_DIALOG_SYNC_MONTH = "DMC_GO_DIALOG_SYNC_MONTH"
    const val PREF_KEY_DMC_GO_DIALOG = "dmc_go_dialog_prefs"

    private val sharedPrefKeyList by lazy { CalvoViaDialogEventType.sharedPrefKeyList }
  }

  private val prefs by lazy { application.getSharedPreferences(PREF_KEY_DMC_GO_DIALOG, Context.MODE_PRIVATE) }

  fun init() {
    if (prefs.all.isEmpty()) {
      // Initialize first time
      writeDefaults()
    } else {
      // Reset when the month differs from the last sync month
      val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
      // A missing month key reads as 0, the Calendar.MONTH value of January. Only the month index
      // in the range 0 to 11 is compared.
      val lastSync = prefs.getInt(KEY_DMC_GO_DIALOG_SYNC_MONTH, 0)
      if (currentMonth != lastSync) {
        writeDefaults()
      }
    }
  }

  private fun writeDefaults() {
    val build = prefs.edit()
    // Every event key gets the same starting count of 1.
    sharedPrefKeyList.forEach { key -> build.putInt(key, 1) }
    build.putInt(KEY_DMC_GO_DIALOG_SYNC_MONTH, Calendar.getInstance().get(Calendar.MONTH))
    // apply commits in the background, so the file write is asynchronous.
    build.apply()
  }

  fun clear() {
    prefs.edit().clear().apply()
  }

  fun dialogPromptCount(
    dialogEventTypeValue: String,
  ) : Int {
    val type = CalvoViaDialogEventType.resolveFromValue(dialogEventTypeValue)
    if (type != null) {
      // A known type whose key is absent reads as 0.
      return prefs.getInt(type.sharedPrefKey, 0)
    }

    // Any value that matches no event type also yields 0.
    return 0
  }

  fun dialogShown(
    dialogEventTypeValue: String,
    dialogPromptCount: Int,
  ) {
    val type = CalvoViaDialogEventType.resolveFromValue(dialogEventTypeValue)
    if (type != null) {
      prefs.edit().apply {
        // The stored value is the caller's count minus one, for example 1 becomes 0. Unknown types
        // write nothing.
        putInt(type.sharedPrefKey, dialogPromptCount.minus(1))
        apply()
      }
    }
  }

}
