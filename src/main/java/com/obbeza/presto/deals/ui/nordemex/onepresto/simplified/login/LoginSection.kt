package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.WidgetFormFillEditTextBinding
import app.country.form.FormInputView
import validation.ValidationResult
import validation.ValidationViewModelProvider

/**
 * One input of a login combination: its form helper, bound first by initFormHelper, then given
 * its validation by initLogic; validationResult is the latest result of that validation.
 */
internal interface LoginSection {
    val helper: FormInputView

    val validationResult: ValidationResult?

    fun <T> initFormHelper(owner: T, binding: WidgetFormFillEditTextBinding) where T : ViewModelStoreOwner, T : LifecycleOwner

    fun <T> initLogic(
        owner: T,
        validationViewModels: ValidationViewModelProvider,
        onValidationResult: (ValidationResult?) -> Unit
    ) where T : ViewModelStoreOwner, T : LifecycleOwner
}
