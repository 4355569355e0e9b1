package invite

/**
 * @property [days] Days to show.
 * @property [hours] Hours to show.
 * @property [minutes] Minutes to show.
 * @property [seconds] Seconds to show.
 */
data class InviteExpiryUi(
    val days: InviteExpiryItemUi,
    val hours: InviteExpiryItemUi,
    val minutes: InviteExpiryItemUi,
    val seconds: InviteExpiryItemUi
)
