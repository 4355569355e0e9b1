/*
 * Closed set of screen identifiers, each a singleton carrying the label string passed to calls
 * such as loyalty registration.
 */
package app.screen

sealed class ScreenTag(val tag: String) {
    object MainActivityTag : ScreenTag("MainActivity")

    object MallFragmentTag : ScreenTag("MallFragment")

    object WalletFragmentTag : ScreenTag("WalletFragment")

    object RegisterSuccessTag : ScreenTag("Register Success")

    object PaymentDetailsTag : ScreenTag("Payment Details")
}
