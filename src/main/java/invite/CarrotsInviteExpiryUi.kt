package invite

/**
 * @property [days] Days to show.
 * @property [hours] Hours to show.
 * @property [minutes] Minutes to show.
 * @property [seconds] Seconds to show.
 */
data class CarrotsInviteExpiryUi(
    val days: CarrotsInviteExpiryItemUi,
    val hours: CarrotsInviteExpiryItemUi,
    val minutes: CarrotsInviteExpiryItemUi,
    val seconds: CarrotsInviteExpiryItemUi
)
