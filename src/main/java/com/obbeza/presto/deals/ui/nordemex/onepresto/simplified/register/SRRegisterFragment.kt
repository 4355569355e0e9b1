/*
 * A phone-number registration screen: the user enters a mobile number, requests a one-time code,
 * types the six-digit code, ticks the terms box and submits. bindViews configures the two
 * FormInputView fields and the checkbox first, then initLogic attaches validation view models,
 * click handlers and observers on SRRegisterViewModel events and its OTP countdown. Field
 * validation callbacks and checkbox toggles all land in onValidationChanged, which recomputes the
 * code-request button, drops a stored OTP response when the number changed after the request, and
 * gates the submit button. Request results come back through LiveData and lead to a success
 * screen, a progress dialog or a toast.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.auth.AuthFlowController
import app.binding.AuthRegisterBinding
import app.country.form.FormInputView
import app.success.GenericSuccessFragment
import app.title.TitledScreen
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType
import com.obbeza.presto.deals.ui.generic.success.UISuccess
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.FormType
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode
import fieldvalidation.MobileFieldBinder
import fieldvalidation.MobileFieldViewModel
import javax.inject.Inject
import my.lorlelin.app.R
import registration.RegistrationOtpRequest
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder

class SRRegisterFragment : SRRegisterFragmentBase(), ScreenHost, TitledScreen {

    override fun titleResId() = R.string.sr_register_tab_title

    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that run after the view is
     * gone see null and skip their UI work through safe calls.
     */
    private var binding: AuthRegisterBinding? = null

    @Inject
    lateinit var authFlowTool: AuthFlowController

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var compositeValidationVM: ValidationViewModelProvider

    private val mobileInput = FormInputView()
    /**
     * Lazy so compositeValidationVM, an injected lateinit, is not touched while the fragment is
     * being constructed; retrieval happens on first use in initLogic.
     */
    private val mobileValidationVM: MobileFieldViewModel by lazy { createMobileValidationVM() }

    private val otpInput = FormInputView()
    private val otpValidationVM: FormFieldValidationViewModel by lazy { createOtpValidationVM() }

    private val viewModel: SRRegisterViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): SRRegisterFragment {
            return SRRegisterFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val authBinding = AuthRegisterBinding.inflate(inflater, container, false)
        binding = authBinding
        return authBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there are no views to wire, so setup is skipped entirely.
        val binding = this.binding ?: return
        bindViews(binding)
        initLogic(binding)
    }

    private fun initLogic(binding: AuthRegisterBinding) {

        // Mobile
        MobileFieldBinder.rebind(
            this,
            MobileRestrictionMode.MY_STRICT_MOBILE,
            mobileValidationVM,
            mobileInput,
            ::onValidationChanged
        )

        // OTP
        otpValidationVM.setMinCharacterLength(6, -1)
        // The six-character minimum is set before rebinding, so validation triggered through the
        // binder already applies it; together with setMaxLength(6) in bindViews the code must be
        // exactly six characters.
        ValidationBinder.rebind(
            this,
            otpValidationVM,
            otpInput,
            ::onValidationChanged
        )

        // Events
        val events = viewModel.events
        events.registerSuccess.observe(viewLifecycleOwner, ::onRegisterSuccess)
        events.requestOTPSuccess.observe(viewLifecycleOwner, ::onRequestOTPSuccess)
        events.loadingLiveData.observe(viewLifecycleOwner, ::onLoadingUpdated)
        events.networkErrorEventStream.observe(viewLifecycleOwner, ::onNetworkError)

        mobileInput.setOnCountryCodeClick(::onCountryCodeClick)
        // Seeds the button from the last known result; a null value (nothing validated yet) counts
        // as invalid and leaves the button disabled.
        mobileInput.setActionButtonEnabled(mobileValidationVM.validationResultLive.value?.isValid() == true)
        mobileInput.setOnActionButtonClick(::onActionButtonClick)

        binding.submitButton.setOnClickListener(::onRegisterClick)

        viewModel.otpTimeKeeper.secondsLeftLive.observe(
            viewLifecycleOwner,
            ::onOTPSecondsUpdated
        )

    }

    private fun bindViews(binding: AuthRegisterBinding) {

        mobileInput.rebind(
            R.id.srRegisterMobile,
            binding.firstField,
            this
        )
            .toggleSeparateHint(
                R.string.empty, R.string.hint_mobile
            )
            .setFormType(FormType.MOBILE)
            .showActionButton(R.string.sr_get_otp_action)
            .bindLifecycle(this)

        otpInput.rebind(
            R.id.srRegisterOTP,
            binding.secondField,
            this
        )
            .setFormType(FormType.MASKED_DIGIT)
            .setMaskedDigitTitle(null)
            .setMaxLength(6)
            .setMaskedDigitDynamicRendering(
                6,
                "fullScreen"
            )
            .bindLifecycle(this)

        AppUtils2.optionallyLinkifyTermsAndPolicy(
            binding.titleText,
            R.string.multi_register_agree_terms_and_policy,
            "SR Register Screen"
        )

        // The checkbox has no validation view model, so a toggle only reruns the shared
        // recomputation.
        binding.termsCheckBox.setOnCheckedChangeListener(::onTermsCheckedChanged)
    }

    private fun createMobileValidationVM(): MobileFieldViewModel {
        return compositeValidationVM.retrieve(
            this,
            mobileInput,
            MobileFieldViewModel::class.java
        )
    }

    private fun createOtpValidationVM(): FormFieldValidationViewModel {
        return compositeValidationVM.retrieve(
            this,
            otpInput,
            FormFieldValidationViewModel::class.java
        )
    }

    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The result argument is not used by onValidationChanged, which reads current state from
        // the view models and views, so null is enough here.
        onValidationChanged(result = null)
    }

    private fun onValidationChanged(result: ValidationResult?) {
        val isMobileValid = mobileValidationVM.validationResultLive.value?.isValid() == true
        // The request button is visible only once the timer has run out, and the countdown subtext
        // only while it runs and the number is valid. Example: valid number, 30 seconds left gives
        // a hidden button and visible subtext; after expiry the button reappears and the subtext
        // hides.
        val isOTPGenerated = viewModel.otpTimeKeeper.isTimeExceeded()
        mobileInput.setActionButtonEnabled(isMobileValid)
            .setActionButtonVisibility(isOTPGenerated)
            .setActionButtonSubTextVisibility(isMobileValid && !isOTPGenerated)

        // If the number differs from the one the code was requested for, the stored response is
        // discarded, which disables submit below, and any typed code is cleared because it belongs
        // to the old number.
        if (viewModel.isMobileNumberChangedAfterOTP(mobileInput.getInputCountryCode(false), mobileInput.inputText)) {
            viewModel.clearMemoizedOTPResponse()
            if (!otpInput.isInputTextEmpty()) {
                otpInput.clearInput()
            }
        }
        // Submit needs all three: every field valid, a stored OTP response and the terms box
        // ticked. Example: valid fields and ticked box but no code requested yet still leaves it
        // disabled.
        binding?.submitButton?.let { button ->
            button.isEnabled = (compositeValidationVM.isValid(this)) && viewModel.hasMemoizedOTPResponse() && binding?.termsCheckBox?.isChecked == true
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onCountrySelected(result)
        }

    private fun onCountrySelected(result: ActivityResult) {
        // A null result (cancelled or nothing chosen) returns early and keeps the current country
        // code.
        val code =
            SelectCountryCodeActivity.resolveOnActivityResult(result.resultCode, result.data)
                ?: return
        mobileInput.resetCountryCode(code)
    }

    private fun onCountryCodeClick(view: View) {
        registerLauncher.launch(SelectCountryCodeActivity.getStartIntent(requireContext()))
    }

    private fun onActionButtonClick(view: View) {
        // Clearing first keeps a code from an earlier request from being submitted against the new
        // one.
        otpInput.clearInput()
        viewModel.requestOtp(buildMobileNumberRequest())
    }

    private fun buildMobileNumberRequest(): RegistrationOtpRequest {
        // Uses the same getInputCountryCode(false) and inputText pair that onValidationChanged
        // compares in isMobileNumberChangedAfterOTP, so the change check matches what was
        // requested.
        return RegistrationOtpRequest(
            mobileInput.getInputCountryCode(false),
            mobileInput.inputText
        )
    }

    private fun onRegisterSuccess(empty: Unit) {
        val success = UISuccess(
            title = getString(R.string.account_created_title),
            detail = getString(R.string.account_created_detail)
        )
        // When no activity listener is available the call is skipped and the screen stays put.
        getActivityListenerSafely()?.changeScreen(
            GenericSuccessFragment.newInstance(
                success,
                GenericSuccessType.REGISTER_SUCCESS,
                null
            )
        )
    }

    private fun onRequestOTPSuccess(otpResponse: Unit) {
        // After the first successful request the action reads as a resend.
        mobileInput.setActionButtonText(getString(R.string.sr_resend_otp_action))
        if (!otpInput.isInputTextEmpty()) {
            otpInput.clearInput()
        }
        mobileInput.clearFocus()
    }

    private fun onRegisterClick(view: View) {
        // Only the OTP text is passed; the submit button is enabled only while a stored OTP
        // response exists.
        viewModel.register(otpInput.inputText)
    }

    /**
     * Each loading change maps directly to showing or dismissing the shared progress dialog.
     */
    private fun onLoadingUpdated(isLoading: Boolean) {
        if (isLoading) {
            progressDialogTool.show(context)
        } else {
            progressDialogTool.dismiss(context)
        }
    }

    private fun onNetworkError(error: PrestoNetworkError) {
        pucToast.setTextAndShow(error.message)
    }

    private fun onOTPSecondsUpdated(secondsLeft: Int?) {
        // Mirrors the visibility rule in onValidationChanged, except that the countdown subtext is
        // shown whenever time remains, regardless of number validity.
        val isOTPResendEnabled = viewModel.otpTimeKeeper.isTimeExceeded()
        mobileInput.setActionButtonVisibility(isOTPResendEnabled)
            .setActionButtonSubTextVisibility(!isOTPResendEnabled)
            .setActionButtonSubText(getString(R.string.sr_resend_otp_time_remaining, secondsLeft))
    }

    override fun finish() {
        // Closing this screen closes the whole host activity.
        requireActivity().finish()
    }

    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)

    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)
}
