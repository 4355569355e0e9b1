/*
 * Immutable harvest-state values whose equality and copy come from the data class, while toString
 * is written by hand.
 */
package carrots

data class CarrotHarvestStateInfo(
    val isReadyToHarvest: Boolean,
    val mainCoinVisibility: Int,
    val currentDayHarvestAward: String,
    val carrotHarvestStateIcon: Int,
    val carrotGrowingExpiryTime: Long,
) {
    /**
     * Gives all five fields in declaration order, as the generated form would, so any new property
     * must be added here by hand.
     */
    override fun toString(): String {
        return "CarrotHarvestStateInfo(isReadyToHarvest=$isReadyToHarvest, mainCoinVisibility=$mainCoinVisibility, currentDayHarvestAward=$currentDayHarvestAward, carrotHarvestStateIcon=$carrotHarvestStateIcon, carrotGrowingExpiryTime=$carrotGrowingExpiryTime)"
    }
}
