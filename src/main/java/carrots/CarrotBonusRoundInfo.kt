/*
 * Immutable bonus-round values; as a data class it gets equals, hashCode, copy and toString.
 */
package carrots

data class CarrotBonusRoundInfo(
        val bonusGameChance: Int,
        val carrotGameEligible: Boolean,
        val bonusGameStarted: Boolean,
        val bonusGameUrl: String,
        val playedBonusGameBefore: Boolean,
        val bonusGameTimeInSeconds: Int
)
