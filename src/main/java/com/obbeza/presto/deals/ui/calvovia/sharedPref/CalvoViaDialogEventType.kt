package com.obbeza.presto.deals.ui.calvovia.sharedPref

/**
 * Used to specify which dmc go prompt
 */
enum class CalvoViaDialogEventType(
  val value: String,
  val sharedPrefKey: String,
) {
  /**
   * value is what callers pass to CalvoViaDialogPrefs; sharedPrefKey names the stored counter, so
   * renaming one orphans saved counts.
   */
  NON_ELIGIBLE("NonEligible", "DMC_GO_PROMPT_NON_ELIGIBLE"),
  PENDING_ISSUE("PendingIssue", "DMC_GO_PROMPT_PENDING_ISSUE"),
  PENDING_DRAW("PendingDraw", "DMC_GO_PROMPT_PENDING_DRAW"),
  PENDING_RESULT("PendingResult", "DMC_GO_PROMPT_PENDING_RESULT"),
  WIN("Win", "DMC_GO_PROMPT_WON"),
  LOSE("Lose", "DMC_GO_PROMPT_LOSE");

  companion object {
    /**
     * values() builds a new array on every call, so it is built once here.
     */
    private val cachedValues by lazy { values() }

    val sharedPrefKeyList: List<String>
      get() = cachedValues.map { it.sharedPrefKey }

    /**
     * Exact, case-sensitive match; unknown strings give null.
     */
    fun resolveFromValue(value: String) = cachedValues.firstOrNull { it.value == value }
  }
}
