/*
 * Collects a mobile number and country code, validates it as the user types, and sends it to the
 * view model for verification. A successful verification starts an OTP flow, and that flow's
 * result comes back through handleFinalizeResult. From there the user either goes to an
 * authentication activity for a second factor or goes straight to the PIN reset screen. The
 * authentication result is then routed by handleActivityResult. The view model's events, the
 * mobile field and its validation view model are shared by these steps, and setupMobileInput must
 * run before observeViewModel.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import app.binding.ForgotTransactionPinFragmentBinding
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotTransactionPin
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinVerifyResponse
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.FormType
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode
import dagger.hilt.android.AndroidEntryPoint
import fieldvalidation.MobileFieldBinder
import fieldvalidation.MobileFieldViewModel
import app.country.form.FormInputView
import javax.inject.Inject
import my.lorlelin.app.R
import otp.OtpTool
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider

@AndroidEntryPoint
class ForgotTransactionPinFragment : Hilt_ForgotTransactionPinFragment() {
    /**
     * Set in onCreateView and used by every view-touching method after it, so those methods must
     * not run before the view exists.
     */
    private lateinit var binding: ForgotTransactionPinFragmentBinding
    /**
     * Created in setupMobileInput; onCountrySelected relies on it to re-run validation after the
     * country changes.
     */
    private lateinit var mobileValidationVM: MobileFieldViewModel

    @Inject
    lateinit var validationVMs: ValidationViewModelProvider

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    // Receives the result of the OTP flow
    private val otpLauncher = OtpTool.createLauncher(this) { intent -> handleFinalizeResult(intent) }
    private val viewModelLazy = viewModels<ForgotTransactionPinViewModel>()
    /**
     * Holds no view until setupMobileInput rebinds it to the header section; its text and country
     * code are read again whenever a request is built.
     */
    private val mobileInputField = FormInputView()
    private val authenticationLauncher = registerForActivityResult(StartActivityForResult(), ::handleActivityResult)
    private val countryPickerLauncher = registerForActivityResult(StartActivityForResult(), ::onCountryResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ForgotTransactionPinFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMobileInput()
        observeViewModel()
    }

    private fun onCountryResult(result: ActivityResult) {
        SelectCountryCodeActivity.resolveOnActivityResult(result.resultCode, result.data)?.let(::onCountrySelected)
    }

    private fun observeViewModel() {
        val vm = getViewModel()
        with(vm.events) {
            errorEventStream.observe(viewLifecycleOwner) { networkError(it) }
            loadingLive.observe(viewLifecycleOwner, ::loadingStateUpdated)
            verifyMobileNumSuccess.observe(viewLifecycleOwner, ::verifyMobileNumSuccess)
        }
        with(mobileInputField) {
            setOnCountryCodeClick(::onCountryCodeClick)
        }
        binding.confirmButton.setOnClickListener(::onVerifyClick)
    }

    private fun onCountryCodeClick(view: View) {
        openCountryPicker()
    }

    private fun getViewModel() = viewModelLazy.value

    private fun onVerifyClick(view: View) {
        submitMobileNumber()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun setupMobileInput() {
        initToolbar()
        with(mobileInputField) {
            // Caps the input at 10 characters. The binder reports each validation result to
            // updateSubmitButton, so the confirm button follows the field's validity.
            rebind(R.id.inputMobile, this@ForgotTransactionPinFragment.binding.headerSection, this@ForgotTransactionPinFragment)
                .toggleSeparateHint(R.string.hint_mobile, R.string.hint_mobile_input)
                .setFormType(FormType.MOBILE)
                .setMaxLength(10)
                .bindLifecycle(this@ForgotTransactionPinFragment)
        }
        mobileValidationVM = validationVMs.retrieve(this, mobileInputField, MobileFieldViewModel::class.java)
        MobileFieldBinder.rebind(
            this,
            MobileRestrictionMode.DEFAULT,
            mobileValidationVM,
            mobileInputField
        ) { updateSubmitButton(it) }
    }

    private fun updateSubmitButton(result: ValidationResult?) {
        with(binding) {
            // A null result disables the button, just as an invalid one does.
            confirmButton.isEnabled = result?.isValid ?: false
        }
    }

    private fun loadingStateUpdated(isLoading: Boolean) {
        progressDialogTool.showOrHide(activity, isLoading)
    }

    private fun networkError(e: PrestoNetworkError) {
        // A null error message is shown as an empty body, not the text "null".
        showAlertDialog(requireContext(), R.string.empty, e.message ?: "")
    }

    private fun openCountryPicker() {
        val intent = SelectCountryCodeActivity.getStartIntent(requireContext())
        countryPickerLauncher.launch(intent)
    }

    private fun submitMobileNumber() {
        val vm = getViewModel()
        val mobile = mobileInputField.inputText
        val countryCode = mobileInputField.getInputCountryCode(false)
        // Verification is asynchronous; its outcome arrives through the view model's events, seen
        // in observeViewModel.
        vm.verify(mobile, countryCode)
    }

    private fun handleFinalizeResult(intent: Intent) {
        // Returns silently if the intent carries no OTP result or a result of an unexpected type.
        // The flow then simply stays on this screen.
        val result = OtpTool.loadResult(intent) ?: return
        val request = result.result as? ForgotTransactionPinFinalizeRequest ?: return
        if (request.verification2faRequired) {
            val vRequest = LoginVerify2faRequest(request)
            val context = requireContext()
            // A non-empty email in the 2FA request selects the Email authentication type;
            // otherwise NonEmail is used. Both receive true and the original OTP result object.
            val intentAuthentication = if (vRequest.email.isNotEmpty()) {
                AuthenticationActivity.getStartIntent(context, AuthenticationType.Email(vRequest, true, result.result))
            } else {
                AuthenticationActivity.getStartIntent(context, AuthenticationType.NonEmail(vRequest, true, result.result))
            }
            authenticationLauncher.launch(intentAuthentication)
        } else {
            // When no second factor is needed, the OTP result goes straight to the reset-PIN
            // screen.
            val fragment = TransactionPinFragment.newInstanceForResetPin(result.result)
            listener.changeScreen(fragment)
        }
    }

    private fun onCountrySelected(uiCountry: UICountry) {
        // Skips the update if the fragment is no longer attached when the picker returns.
        if (context == null) return

        val currentCountryCode = mobileInputField.getInputCountryCode(false)
        // The input is cleared only when the country code changes. Picking the same country again
        // keeps the typed digits. Switching countries empties the field and re-validates the empty
        // text against the new country, so the confirm button is updated too.
        if (currentCountryCode!= uiCountry.unsignedCode) {
            mobileInputField.setCountryCode(uiCountry).clearInput()
            mobileValidationVM.validate(
                MobileRestrictionMode.DEFAULT,
                mobileInputField.inputText,
                uiCountry
            )
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Result codes other than the three handled below are ignored, and the user stays on this
        // screen.
        when (result.resultCode) {
            // Verification passed: continue to the PIN reset screen
            106 -> {
                val dataIntent = result.data
                // If the result has no data or no extra under this key, null is passed to the
                // reset-PIN screen.
                val vRequest = dataIntent?.getParcelableExtra<Parcelable>("VERIFICATION_2FA_ARG")
                val fragment = TransactionPinFragment.newInstanceForResetPin(vRequest)
                listener.changeScreen(fragment)
            }

            // An expired verification only shows a toast; no navigation follows.
            107 -> {
                pucToast.setTextAndShow("Your verification link has expired. Please log in again.")
            }

            // Hand the result on to the hosting activity and close it
            108 -> {
                activity?.run {
                    // The same code and data are passed through unchanged before the host activity
                    // closes.
                    setResult(108, result.data)
                    finish()
                }
            }
        }
    }

    private fun verifyMobileNumSuccess(request: ForgotTransactionPinVerifyResponse) {
        // The number and country code are read from the field when the response arrives. They are
        // paired with the server response to build the OTP argument.
        val otpMobile = OTPMobile(
            mobileInputField.getInputCountryCode(false),
            mobileInputField.inputText
        )
        val arg = OTPForgotTransactionPin(otpMobile, request)
        val intentOtp = OtpTool.createIntent(requireContext(), OTPStrategyType.FORGOT_TRANSACTION_PIN, arg)
        // The OTP flow's result returns through otpLauncher to handleFinalizeResult.
        otpLauncher.launch(intentOtp)
    }

    private fun initToolbar() {
        with(binding.toolbarSection) {
            val title = getString(R.string.forgot_transaction_pin_title)
            titleText.text = title
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
            // Back navigation goes to the host activity's back handling, not to a step inside this
            // fragment.
            toolbar.setNavigationOnClickListener(::onBackClick)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ForgotTransactionPinFragment()

        /**
         * Lets callers outside the fragment send an OTP result intent down the same path as
         * otpLauncher.
         */
        @JvmStatic
        fun handleIntentResult(fragment: ForgotTransactionPinFragment, intent: Intent) = fragment.handleFinalizeResult(intent)
    }
}
