/*
 * Models one password-rule row as a string resource plus a state, where the state supplies the
 * color and drawable resources the adapter shows. createDefault builds the standard rows, all in
 * one shared state.
 */
package com.obbeza.presto.deals.utils.forms.validations.password

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import my.lorlelin.app.R

data class UIPasswordRequirementItem(
    @StringRes val textRes: Int,
    val currentState: CurrentState
) {

    /**
     * The order of the list in createDefault sets the order of the rows on screen, and the state
     * defaults to READY when none is passed.
     */
    companion object {

        // One entry per password rule, all starting in the same state.
        @JvmStatic
        fun createDefault(currentState: CurrentState = CurrentState.READY): List<UIPasswordRequirementItem> = listOf(
            UIPasswordRequirementItem(R.string.password_input_minimum, currentState),
            UIPasswordRequirementItem(R.string.password_input_uppercase, currentState),
            UIPasswordRequirementItem(R.string.password_input_lowercase, currentState),
            UIPasswordRequirementItem(R.string.password_input_numeric, currentState)
        )

    }

    /**
     * Each state holds a color resource and a drawable resource. INVALID reuses READY's drawable
     * and differs from it only by color.
     */
    enum class CurrentState(
        @ColorRes private val color: Int,
        @DrawableRes private val icon: Int
    ) {
        READY(R.color.charcoal_60, R.drawable.ic_bullet_adapter_ready),
        VALID(R.color.heavy_green, R.drawable.ic_bullet_adapter_valid),
        INVALID(R.color.heavy_orange, R.drawable.ic_bullet_adapter_ready);

        /**
         * The public getters keep the resource annotations, so callers are checked when they pass
         * these ids to ContextCompat and setImageResource.
         */
        @ColorRes
        fun getColor() = color

        @DrawableRes
        fun getIcon() = icon
    }
}
