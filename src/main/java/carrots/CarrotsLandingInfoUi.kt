/*
 * Immutable landing-screen state that bundles balance, harvest and bonus-round details with the
 * daily check-in list, and every field is required and non-null.
 */
package carrots

import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsDailyCheckInsUi

data class CarrotsLandingInfoUi(
        val carrotBalance: Int,
        val carrotForHarvest: Int,
        val carrotHarvestState: String,
        val carrotHarvestStateInfo: CarrotHarvestStateInfo,
        val carrotHarvestStateMessage: String,
        val consecutiveHarvest: Int,
        val carrotBonusRoundInfo: CarrotBonusRoundInfo,
        val dailyCheckIns : List<CarrotsDailyCheckInsUi>
)
