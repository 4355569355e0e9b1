/*
 * Immutable task row data with one shared empty placeholder.
 */
package carrots

data class CarrotsTaskItemUi(

        val taskType: String,
        val taskStatus: String,
        val carrots: Int,
        val taskName: String,
        val message: String,
        val expiryDate: String,
        val bonusGameChance: Int,
        val rightButtonVisibility: Boolean,
        val rightIconVisibility: Boolean
) {
    companion object {
        /**
         * Empty strings, zero counts and both visibility flags false, as a single instance shared
         * by every caller.
         */
        val DEFAULT = CarrotsTaskItemUi("", "", 0, "", "", "", 0, false, false)
    }
}
