/*
 * Defines the secondary login inputs: two password fields and two six-character masked digit
 * fields. As in the primary sections, each variant configures its FormInputView from a binding in
 * initFormHelper. In initLogic it then fetches a FormFieldValidationViewModel, keeps its
 * validation live data for the validationResult getter, and binds the view model to the view so
 * that results reach the callback. initLogic must run before validationResult is read, and the
 * masked variants also set a minimum length after binding.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.obbeza.presto.deals.utils.forms.FormType
import app.binding.WidgetFormFillEditTextBinding
import app.country.form.FormInputView
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder
import my.lorlelin.app.R
import validation.ValidationLiveData
import validation.ValidationResult
import validation.ValidationViewModelProvider

/**
 * Mirrors SRPrimaryLogin: one FormInputView per instance and a validationResult getter over a
 * field that initLogic fills.
 */
internal sealed class SecondaryLogin : LoginSection {

    override val helper: FormInputView = FormInputView()

    /**
     * Reading validationResult before initLogic assigns this throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var internalValidationResultLive: ValidationLiveData

    override val validationResult: ValidationResult?
        get() = internalValidationResultLive.value

    class PasswordSecondaryLogin : SecondaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            // Caps input at 30 characters and uses the password form type.
            helper
                .rebind(binding.root.id, binding, owner)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.empty, R.string.hint_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(owner)
        }

        override fun <T> initLogic(
            owner: T,
            validationViewModels: ValidationViewModelProvider,
            onValidationResult: (ValidationResult?) -> Unit
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            // Uses the generic field validation view model rather than a field-specific one.
            val viewModel = validationViewModels.retrieve(
                owner,
                helper,
                FormFieldValidationViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive

            // Every result from the binder is forwarded to onValidationResult.
            ValidationBinder.rebind(
                owner,
                viewModel,
                helper,
                { onValidationResult(it) }
            )
        }
    }

    /**
     * Sets up the view and the validation exactly as PasswordSecondaryLogin does.
     */
    class PasswordSecondaryLoginWithContext : SecondaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            val context = binding.root.context
            helper
                .rebind(binding.root.id, binding, owner)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.empty, R.string.hint_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(owner)
        }

        override fun <T> initLogic(
            owner: T,
            validationViewModels: ValidationViewModelProvider,
            onValidationResult: (ValidationResult?) -> Unit
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            val viewModel = validationViewModels.retrieve(
                owner,
                helper,
                FormFieldValidationViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive

            ValidationBinder.rebind(
                owner,
                viewModel,
                helper,
                { onValidationResult(it) }
            )
        }
    }


    /**
     * A six-character masked digit field whose minimum length is set after binding.
     */
    class MaskedDigitSecondaryLogin : SecondaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            // The maximum of six here and the dynamic rendering count of six match the minimum set
            // in initLogic.
            helper
                .rebind(binding.root.id, binding, owner)
                .setFormType(FormType.MASKED_DIGIT)
                .setMaskedDigitTitle(null)
                .setMaxLength(6)
                .setMaskedDigitDynamicRendering(6, "fullScreen")
                .bindLifecycle(owner)
        }

        override fun <T> initLogic(
            owner: T,
            validationViewModels: ValidationViewModelProvider,
            onValidationResult: (ValidationResult?) -> Unit
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            val viewModel = validationViewModels.retrieve(
                owner,
                helper,
                FormFieldValidationViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive
            ValidationBinder.rebind(
                owner,
                viewModel,
                helper,
                { onValidationResult(it) }
            )

            // Called after the binder is attached; the minimum of 6 equals the six-character
            // maximum from initFormHelper.
            viewModel.setMinCharacterLength(6, -1)
        }
    }

    /**
     * Configures both steps exactly as MaskedDigitSecondaryLogin, including the minimum length of
     * 6.
     */
    class MaskedDigitMinLengthSecondaryLogin : SecondaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            helper
                .rebind(binding.root.id, binding, owner)
                .setFormType(FormType.MASKED_DIGIT)
                .setMaskedDigitTitle(null)
                .setMaxLength(6)
                .setMaskedDigitDynamicRendering(6, "fullScreen")
                .bindLifecycle(owner)
        }

        override fun <T> initLogic(
            owner: T,
            validationViewModels: ValidationViewModelProvider,
            onValidationResult: (ValidationResult?) -> Unit
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            val viewModel = validationViewModels.retrieve(
                owner,
                helper,
                FormFieldValidationViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive
            ValidationBinder.rebind(
                owner,
                viewModel,
                helper,
                { onValidationResult(it) }
            )

            viewModel.setMinCharacterLength(6, -1)
        }
    }
}
