/*
 * Keeps the login combinations by method type, sets up each section's input view and validation in
 * init, and later shows only the combination of one chosen type. init must run first, because the
 * other methods read a lateinit map.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import validation.ValidationResult
import validation.ValidationViewModelProvider

internal class LoginCombinationManager(
    private val validationVM: ValidationViewModelProvider
) {
    private lateinit var internalMap: Map<SRLoginMethodType, LoginCombination>

    fun <T> init(
        owner: T,
        map: Map<SRLoginMethodType, LoginCombination>,
        onValidationResult: (ValidationResult?) -> Unit
    ) where T : ViewModelStoreOwner, T : LifecycleOwner {
        this.internalMap = map

        // Each section's form helper is configured before its logic is bound to that same helper.
        map.forEach { entry ->
            entry.value.let {
                it.primary.initFormHelper(owner, it.primaryBinding)
                it.secondary.initFormHelper(owner, it.secondaryBinding)
                it.primary.initLogic(owner, validationVM, onValidationResult)
                it.secondary.initLogic(owner, validationVM, onValidationResult)
            }
        }
    }

    /**
     * Returns null for a type that has no entry in the map.
     */
    fun retrieveCombination(type: SRLoginMethodType) = internalMap[type]

    /**
     * An id missing from the map hides every combination.
     */
    fun setCombinationVisibility(id: SRLoginMethodType) {
        internalMap.forEach { entry ->
            entry.value.setVisibility(id == entry.key)
        }
    }
}
