/*
 * Defines the primary login inputs: a mobile field, an email field, and a mobile field with an
 * action button and a countdown driven by an OTP timer. Each variant first configures its shared
 * FormInputView against a binding in initFormHelper. In initLogic it then fetches a validation
 * view model for the owner and that view, keeps the view model's validation live data, and binds
 * the view model to the view so that results reach the caller's callback. initFormHelper runs
 * before initLogic, and initLogic must run before validationResult is read, because that getter
 * reads a lateinit field.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.obbeza.presto.deals.utils.forms.FormType
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode
import app.binding.WidgetFormFillEditTextBinding
import app.email.EmailValidationBinder
import app.email.EmailValidationViewModel
import fieldvalidation.MobileFieldBinder
import fieldvalidation.MobileFieldViewModel
import app.country.form.FormInputView
import my.lorlelin.app.R
import otp.OtpTimeKeeper
import validation.ValidationLiveData
import validation.ValidationResult
import validation.ValidationViewModelProvider

/**
 * Subclasses supply only the two set-up steps; the view, the live-data field and the
 * validationResult getter are shared.
 */
internal sealed class SRPrimaryLogin : LoginSection {

    override val helper: FormInputView = FormInputView()

    /**
     * Assigned only in initLogic, so reading validationResult earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var internalValidationResultLive: ValidationLiveData

    override val validationResult: ValidationResult?
        get() = internalValidationResultLive.value

    class MobilePrimaryLogin : SRPrimaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            // Caps input at ten characters and marks the field as a mobile number before binding
            // it to the owner's lifecycle.
            helper
                .rebind(binding.root.id, binding, owner)
                .setMaxLength(10)
                .toggleSeparateHint(R.string.empty, R.string.hint_mobile)
                .setFormType(FormType.MOBILE)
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
                MobileFieldViewModel::class.java
            )

            // Kept so that validationResult and LoginCombination.isValid read this view model's
            // latest value.
            internalValidationResultLive = viewModel.validationResultLive

            // Binds with the default restriction mode and forwards every result to
            // onValidationResult.
            MobileFieldBinder.rebind(
                owner,
                MobileRestrictionMode.DEFAULT,
                viewModel,
                helper,
                { onValidationResult(it) }
            )
        }
    }

    class EmailPrimaryLogin : SRPrimaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            // Same chain as the mobile variant, but it allows up to 256 characters and uses an
            // email hint and the email form type.
            helper
                .rebind(binding.root.id, binding, owner)
                .setMaxLength(256)
                .toggleSeparateHint(R.string.empty, R.string.hint_legacy_email_input)
                .setFormType(FormType.EMAIL)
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
                EmailValidationViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive

            EmailValidationBinder.rebind(
                owner,
                viewModel,
                helper,
                { onValidationResult(it) }
            )
        }
    }

    /**
     * Unlike MobilePrimaryLogin it sets no maximum length, and it adds an action button whose
     * click runs onActionButtonClick.
     */
    class MobileOTP(
        private val otpTimeKeeper: OtpTimeKeeper,
        private val onActionButtonClick: () -> Unit
    ) : SRPrimaryLogin() {
        override fun <T> initFormHelper(
            owner: T,
            binding: WidgetFormFillEditTextBinding
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            helper
                .rebind(binding.root.id, binding, owner)
                .toggleSeparateHint(R.string.empty, R.string.hint_mobile)
                .setFormType(FormType.MOBILE)
                .showActionButton(R.string.sr_get_otp_action)
                .bindLifecycle(owner)

            // Each update of the timer's remaining seconds re-runs onOTPSecondsUpdated, which
            // reads from the helper rebound just above.
            otpTimeKeeper
                .secondsLeftLive
                .observe(owner, ::onOTPSecondsUpdated)
        }

        /**
         * Visibility follows isTimeExceeded, not the seconds argument, which only fills the
         * countdown text. For example, with 30 seconds left and time not exceeded, the button is
         * hidden and the text shows the remaining-time string built from 30.
         */
        fun onOTPSecondsUpdated(seconds: Int?) {
            val context = helper.binding.root.context
            val timeExceeded = otpTimeKeeper.isTimeExceeded()

            // The resend button and its countdown text are shown alternately
            helper
                .setActionButtonVisibility(timeExceeded)
                .setActionButtonSubTextVisibility(!timeExceeded)
                .setActionButtonSubText(
                    context.getString(
                        R.string.sr_resend_otp_time_remaining,
                        seconds
                    )
                )
        }

        override fun <T> initLogic(
            owner: T,
            validationViewModels: ValidationViewModelProvider,
            onValidationResult: (ValidationResult?) -> Unit
        ) where T : ViewModelStoreOwner, T : LifecycleOwner {
            val viewModel = validationViewModels.retrieve(
                owner,
                helper,
                MobileFieldViewModel::class.java
            )

            internalValidationResultLive = viewModel.validationResultLive

            // Sets the enabled state once from the value present now; a null result leaves the
            // button disabled.
            helper.setActionButtonEnabled(validationResult?.isValid ?: false)

            helper.setOnActionButtonClick {
                onActionButtonClick()
            }

            // Same binding as the plain mobile variant.
            MobileFieldBinder.rebind(
                owner,
                MobileRestrictionMode.DEFAULT,
                viewModel,
                helper,
                { onValidationResult(it) }
            )
        }
    }
}
