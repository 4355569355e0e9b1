package payments

/**
 * Holds mutable show-or-hide flags for five menu items, each visible by default.
 */
data class PdMenuItemVisibility(
  var home: Boolean = true,
  var cart: Boolean = true,
  var manageEStore: Boolean = true,
  var myOrder: Boolean = true,
  var share: Boolean = true,
) {
  override fun toString(): String {
    return "PDMenuItemVisibility(home=$home, cart=$cart, " +
      "manageEStore=$manageEStore, myOrder=$myOrder, share=$share)"
  }
}
