package invite

/**
 * @property [awardedCarrots] Awarded carrots.
 * @property [buddyCount] Buddy count.
 * @property [stepProgress] Step progress.
 * @property [progressLabel] Progress label.
 * @property [isActive] Whether this step is active or not.
 * @property [isCompleted] Whether this step is completed or not.
 */
data class InviteStepUi(
    val awardedCarrots: Int,
    val buddyCount: Int,
    val stepProgress: Int,
    val progressLabel: String,
    val isActive: Boolean,
    val isCompleted: Boolean
)
