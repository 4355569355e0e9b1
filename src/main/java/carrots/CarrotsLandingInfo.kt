/*
 * Mutable holder whose two UI parts both start null and may be assigned later.
 */
package carrots

data class CarrotsLandingInfo(
    var carrotsLandingInfoUi: CarrotsLandingInfoUi? = null,
    var carrotsTaskUi: CarrotsTaskUi? = null
)
