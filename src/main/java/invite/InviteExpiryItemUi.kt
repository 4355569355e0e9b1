package invite

/**
 * @property [firstDigit] First digit.
 * @property [secondDigit] Second digit.
 * @property [bottomLabel] Bottom label.
 */
data class InviteExpiryItemUi(
    val firstDigit: String,
    val secondDigit: String,
    val bottomLabel: String
)
