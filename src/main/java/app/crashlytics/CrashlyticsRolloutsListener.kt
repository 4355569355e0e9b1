package app.crashlytics

import aa.e_2
import aa.f_2
import app.crashlytics.g_2
import v8.i_2
import v8.n_2

/**
 * Forwards rollout assignments to the Crashlytics user metadata.
 */
class CrashlyticsRolloutsListener(
  private val userMetadata: n_2
) :
  f_2 {

  override fun onRolloutsStateChanged(rolloutsState: e_2) {
    val currentRolloutAssignments = rolloutsState.rolloutAssignments
    // Each assignment is rebuilt as an i_2 with the same five fields in the same order, so the
    // list keeps the input order.
    val rolloutAssignmentsList: List<i_2> = currentRolloutAssignments.map {
      i_2.create(
        it.rolloutId,
        it.parameterKey,
        it.parameterValue,
        it.variantId,
        it.templateVersion
      )
    }
    userMetadata.updateRolloutsState(rolloutAssignmentsList)
    g_2.getLogger().d("Updated Crashlytics Rollout State")
  }
}
