/*
 * Pairs a primary and a secondary login section with their input bindings, treats the pair as
 * valid only when both sections hold a valid result, and shows or hides both together.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import app.binding.WidgetFormFillEditTextBinding

internal class LoginCombination(
    primary: SRPrimaryLogin,
    secondary: SecondaryLogin,
    val primaryBinding: WidgetFormFillEditTextBinding,
    val secondaryBinding: WidgetFormFillEditTextBinding,
) {

    val primary = primary

    val secondary = secondary

    /**
     * A null result from either section counts as invalid, so the pair is not valid until both
     * have produced a result.
     */
    val isValid: Boolean
        get() = primary.validationResult?.isValid ?: false
                && secondary.validationResult?.isValid ?: false

    fun setVisibility(visibility: Boolean) {
        primary.helper.toggleVisibility(visibility)
        secondary.helper.toggleVisibility(visibility)
    }
}
