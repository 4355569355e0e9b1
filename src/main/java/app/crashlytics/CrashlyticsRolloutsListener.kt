package app.crashlytics

import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

/**
 * Forwards rollout assignments to the Crashlytics user metadata.
 */
class CrashlyticsRolloutsListener(
  private val userMetadata: UserMetadata
) :
  RolloutsStateSubscriber {

  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val currentRolloutAssignments = rolloutsState.rolloutAssignments
    // Each assignment is rebuilt as a RolloutAssignment with the same five fields in the same order, so the
    // list keeps the input order.
    val rolloutAssignmentsList: List<RolloutAssignment> = currentRolloutAssignments.map {
      RolloutAssignment.create(
        it.rolloutId,
        it.parameterKey,
        it.parameterValue,
        it.variantId,
        it.templateVersion
      )
    }
    userMetadata.updateRolloutsState(rolloutAssignmentsList)
    Logger.getLogger().d("Updated Crashlytics Rollout State")
  }
}
