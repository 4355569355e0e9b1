package invite

/**
 * @property [inviteLink] Invitation link.
 * @property [expiryTime] Expiry time.
 * @property [count] Count.
 * @property [step1] First step.
 * @property [step2] Second step.
 * @property [step3] Third step.
 * @property [step4] Fourth step.
 */
data class InviteUi(
    val inviteLink: String,
    val expiryTime: Long,
    val count: Int,
    val step1: InviteStepUi,
    val step2: InviteStepUi,
    val step3: InviteStepUi,
    val step4: InviteStepUi
)
