/*
 * Runs a login screen that offers four sign-in methods: SMS OTP, transaction PIN, password and
 * email. Each method pairs a primary input with a secondary input. onViewCreated maps every
 * SRLoginMethodType to a LoginCombination of view fields, hands that map to the injected registry,
 * and then observes the view model's events. A change of selectedLoginType switches the visible
 * combination and the hint and forgot controls, and registry validation callbacks enable or
 * disable the submit button. submitLogin builds an SRLoginRequest, and the resulting LoginResult
 * leads to 2FA, OTP verification, migration or finishing the flow, with sub-activity results
 * coming back through field-registered launchers.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.AuthFlowController
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity
import com.obbeza.presto.deals.ui.generic.otp.args.OTPLoginVerify
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel.LoginLiveData.LoginResult
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote.SRLoginRequest
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsActivity
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyResponse
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import validation.ValidationResult
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAuthLoginBinding
import javax.inject.Inject
import app.otp.strategy.OTPSRLogin as SrLoginOtpRequest
import my.lorlelin.app.R
import otp.OtpTool
import app.title.TitledScreen
import ui.widget.AppToast

@AndroidEntryPoint
class SRLoginFragment : Hilt_SRLoginFragment(), ScreenHost, TitledScreen {

    companion object {

        @JvmStatic
        fun newInstance(): SRLoginFragment {
            // The arguments bundle is empty; this fragment reads no arguments.
            return SRLoginFragment().apply {
                arguments = Bundle()
            }
        }

        /**
         * Static entry that lets outside code deliver an OTP result intent to the private
         * handleOtpResult, the same path the otpLauncher callback takes.
         */
        @JvmStatic
        fun onOtpResult(fragment: SRLoginFragment, data: Intent?) = fragment.handleOtpResult(data)
    }

    @Inject
    internal lateinit var loginCombinationRegistry: LoginCombinationManager
    @Inject
    lateinit var authFlowTool: AuthFlowController
    @Inject
    lateinit var progressDialogTool: ProgressDialogTool
    @Inject
    lateinit var pucToast: AppToast

    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that can run without a view go
     * through binding?. and do nothing when it is null.
     */
    private var binding: FragmentAuthLoginBinding? = null

    private val viewModelLazy = viewModels<SRLoginViewModel>()
    /**
     * registerForActivityResult must run before the fragment is created, which field initializers
     * guarantee; each launcher sends its result to exactly one handler below.
     */
    private val loginMethodLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginMethodSelected(result)
    }
    private val countryCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCountryCodeResult(result)
    }
    private val authenticationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAuthenticationResult(result)
    }
    private val forgotPinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onForgotPinResult(result)
    }
    private val forgotPasswordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onForgotPasswordResult(result)
    }
    private val migrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onMigrationResult(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentAuthLoginBinding.inflate(inflater, container, false)
        // Keeps the binding for later callbacks; the local is returned for this call.
        this.binding = binding
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment instance can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val combinationMap: Map<SRLoginMethodType, LoginCombination> = mapOf(
                SRLoginMethodType.SMS_OTP
                    to LoginCombination(
                        SRPrimaryLogin.MobileOTP(getViewModel().otpTimeKeeper, ::onClickGetOTP),
                        SecondaryLogin.MaskedDigitSecondaryLogin(),
                        binding.secondField,
                        binding.sixthField,
                    ),

                SRLoginMethodType.TRANSACTION_PIN to LoginCombination(
                    SRPrimaryLogin.MobilePrimaryLogin(),
                    SecondaryLogin.MaskedDigitMinLengthSecondaryLogin(),
                    binding.fourthField,
                    binding.seventhField,
                ),

                SRLoginMethodType.PASSWORD to LoginCombination(
                    SRPrimaryLogin.MobilePrimaryLogin(),
                    SecondaryLogin.PasswordSecondaryLoginWithContext(),
                    binding.thirdField,
                    binding.eighthField,
                ),

                SRLoginMethodType.EMAIL to LoginCombination(
                    SRPrimaryLogin.EmailPrimaryLogin(),
                    SecondaryLogin.PasswordSecondaryLogin(),
                    binding.firstField,
                    binding.fifthField,
                ),
            )

            // The observers and callbacks set up in initLogic look combinations up through the
            // registry, so it is filled first.
            initViews(combinationMap, binding)
            initLogic(combinationMap, binding)
        }
    }

    private fun initLogic(combinationMap: Map<SRLoginMethodType, LoginCombination>, binding: FragmentAuthLoginBinding) {
        val model = getViewModel()
        model.events.run {
            // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are not
            // stacked when the view is recreated.
            selectedLoginType.observe(viewLifecycleOwner, Observer(::onSelectLoginType))
            loginResult.observe(viewLifecycleOwner, Observer(::onLoginResultUpdated))
            mobileOTPTypeRequestOTPSuccess.observe(viewLifecycleOwner, Observer(::onMobileOTPTypeRequestOTPSuccess))
            loadingLiveData.observe(viewLifecycleOwner, Observer(::onLoadingUpdated))
            networkErrorEventStream.observe(viewLifecycleOwner, Observer(::onNetworkError))
        }

        // Called with null here; applyLoginMethodResult calls it again with a concrete method
        // type.
        model.initDefaults(null)

        // The binding names its buttons in another order: loginButton is srChangeLoginMethod,
        // forgotButton srLoginButton, registerButton srForgotAuthButton, subtitleText the hint title.
        binding.loginButton.setOnClickListener { openLoginMethodSelector() }
        binding.forgotButton.setOnClickListener { submitLogin() }
        // Every combination's primary helper shares one country-code listener; onCountryCodeResult
        // applies the pick only to whichever combination is selected at that moment.
        combinationMap.forEach { (_, value) ->
            value.primary.helper.setOnCountryCodeClick {
                countryCodeLauncher.launch(
                    SelectCountryCodeActivity.getStartIntent(requireContext()),
                )
            }
        }
    }

    private fun onCountryCodeResult(result: ActivityResult) {
        // A null result leaves every input unchanged.
        val phoneCountry = SelectCountryCodeActivity.resolveOnActivityResult(result.resultCode, result.data)
        if (phoneCountry != null) {
            // If no type is selected or no combination matches it, the safe-call chain ends
            // without effect.
            loginCombinationRegistry.retrieveCombination(getViewModel().events.selectedLoginType.value)?.primary?.helper?.resetCountryCode(phoneCountry)
        }
    }

    private fun initViews(combinationMap: Map<SRLoginMethodType, LoginCombination>, binding: FragmentAuthLoginBinding) {
        // The registry gets this fragment, the map and onValidationResult, which it invokes as
        // input validity changes.
        loginCombinationRegistry.init(this, combinationMap, ::onValidationResult)
    }

    private fun getViewModel(): SRLoginViewModel {
        return viewModelLazy.value
    }

    private fun onSelectLoginType(loginMethodType: SRLoginMethodType) {
        // The registry shows the combination for this type; the remaining controls are adjusted
        // below.
        loginCombinationRegistry.setCombinationVisibility(loginMethodType)
        // Hint title is only shown for OTP and transaction PIN logins
        binding?.subtitleText?.apply {
            visibility = when (loginMethodType) {
                SRLoginMethodType.SMS_OTP, SRLoginMethodType.TRANSACTION_PIN -> View.VISIBLE
                else -> View.GONE
            }
            when (loginMethodType) {
                SRLoginMethodType.SMS_OTP -> setText(R.string.sr_hint_otp_title)
                SRLoginMethodType.TRANSACTION_PIN -> setText(R.string.sr_hint_transaction_pin_title)
                else -> {
                }
            }
        }
        // The forgot control is hidden only for SMS OTP. Each selection replaces its text and
        // click listener, so a tap always opens the flow for the method shown.
        binding?.registerButton?.apply {
            visibility = when (loginMethodType) {
                SRLoginMethodType.SMS_OTP -> View.GONE
                else -> View.VISIBLE
            }
            when (loginMethodType) {
                SRLoginMethodType.TRANSACTION_PIN -> {
                    setText(R.string.sr_forgot_pin)
                    setOnClickListener {
                        forgotPinLauncher.launch(ForgotTransactionPinActivity.getStartIntent(context))
                    }
                }

                SRLoginMethodType.PASSWORD, SRLoginMethodType.EMAIL -> {
                    setText(R.string.sr_forgot_password)
                    setOnClickListener {
                        // The email method opens forgot-password in EMAIL mode; the password
                        // method opens it in MOBILE mode.
                        val type = when (loginMethodType) {
                            SRLoginMethodType.EMAIL -> ForgotPasswordInputType.EMAIL
                            else -> ForgotPasswordInputType.MOBILE
                        }
                        forgotPasswordLauncher.launch(ForgotPasswordActivity.getStartIntent(context, type))
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Recomputes the submit button state from the selected combination's own validity. The passed
     * result is not read, and nothing happens while no type is selected.
     */
    internal fun onValidationResult(result: ValidationResult?) {
        val selectedLoginType = getViewModel().events.selectedLoginType
        if (selectedLoginType.hasValue()) {
            val loginMethodType = selectedLoginType.value
            val combination = loginCombinationRegistry.retrieveCombination(loginMethodType) ?: return
            when (loginMethodType) {
                SRLoginMethodType.SMS_OTP -> {
                    val primary: SRPrimaryLogin = combination.primary
                    // A missing validationResult counts as invalid.
                    val isValid = primary.validationResult?.isValid() ?: false
                    val timeExceeded = getViewModel().otpTimeKeeper.isTimeExceeded()
                    // Worked case: number valid and timer not exceeded gives isValid=true and
                    // timeExceeded=false, so the action button is enabled but its visibility flag
                    // is false, and the sub-text shows (true && !false).
                    primary.helper.setActionButtonEnabled(isValid).setActionButtonVisibility(timeExceeded).setActionButtonSubTextVisibility(isValid && !timeExceeded)
                    getViewModel().run {
                        // Editing the mobile number after an OTP was requested drops the memoized
                        // request, so the old OTP cannot be submitted against a new number.
                        if (isMobileNumberChangedAfterOTP(primary.helper.getInputCountryCode(false), primary.helper.getInputText())) {
                            clearMemoizedOTPRequest()
                        }
                    }
                    // SMS OTP needs both valid inputs and a memoized OTP request. Valid inputs
                    // with no OTP requested yet keep the button disabled.
                    binding?.forgotButton?.isEnabled = combination.isValid && getViewModel().hasMemoizedOTPRequest()
                }

                else -> {
                    binding?.forgotButton?.isEnabled = combination.isValid
                }
            }
        }
    }

    internal fun onLoginResultUpdated(result: LoginResult) {
        when (result) {
            is LoginResult.Verification2faRequired -> {
                val args = LoginVerify2faRequest(result)
                // A non-empty email selects the Email authentication type; an empty one falls back
                // to NonEmail.
                if (args.email.isNotEmpty()) {
                    authenticationLauncher.launch(AuthenticationActivity.getStartIntent(requireContext(), AuthenticationType.Email(args)))
                } else {
                    authenticationLauncher.launch(AuthenticationActivity.getStartIntent(requireContext(), AuthenticationType.NonEmail(args)))
                }
            }

            is LoginResult.LoginFailure -> {
                pucToast.setTextAndShow(R.string.generic_login_error_msg)
            }

            is LoginResult.Verified -> {
                // Success ends the login flow through the injected controller, using the host
                // activity.
                authFlowTool.finishLoginFlow(requireActivity())
            }

            is LoginResult.VerificationRequired -> {
                val selectedLoginType = getViewModel().events.selectedLoginType
                // OTP arguments combine the server's result fields with the user's current
                // secondary input. With no selected type or no combination, nothing is launched.
                if (selectedLoginType.hasValue()) {
                    // Redirect to OTP input
                    val combination = loginCombinationRegistry.retrieveCombination(selectedLoginType.value) ?: return
                    val secondary: SecondaryLogin = combination.secondary
                    val secondaryInput = secondary.helper.getInputText()
                    val intent = OtpTool.createIntent(
                        requireContext(),
                        OTPStrategyType.LOGIN,
                        OTPLoginVerify(result.otpMobile, result.otpEmail, secondaryInput, result.responseUserId, result.isEmailOTP, result.loginMethodType),
                    )
                    // The OTP screen's result comes back through handleOtpResult, which resumes
                    // verification in the view model.
                    otpLauncher.launch(intent)
                }
            }

            is LoginResult.MigrationRequired -> {
                migrationLauncher.launch(AccountMigrationActivity.getStartIntent(requireContext(), result.migrationPayload))
            }
        }
    }

    private fun onNetworkError(ex: PrestoNetworkError) {
        pucToast.setTextAndShow(ex.message)
    }

    /**
     * After an OTP request succeeds, the action becomes "resend", any previously typed code is
     * cleared and focus leaves the number field.
     */
    private fun onMobileOTPTypeRequestOTPSuccess(unit: Unit) {
        loginCombinationRegistry.retrieveCombination(SRLoginMethodType.SMS_OTP)?.let { combination ->
            combination.primary.helper.setActionButtonText(getString(R.string.sr_resend_otp_action))
            if (!combination.secondary.helper.isInputTextEmpty()) {
                combination.secondary.helper.clearInput()
            }
            combination.primary.helper.clearFocus()
        }
    }

    private fun onClickGetOTP() {
        val selectedType = getViewModel().events.selectedLoginType.value
        val combination = loginCombinationRegistry.retrieveCombination(selectedType) ?: return
        // Both type checks must pass for the smart casts below; any other combination makes the
        // tap a no-op.
        if (combination.primary !is SRPrimaryLogin.MobileOTP) return
        if (combination.secondary !is SecondaryLogin.MaskedDigitSecondaryLogin) return
        // Any previously typed code is cleared before a new OTP is requested.
        combination.secondary.helper.clearInput()
        val primaryHelper = combination.primary.helper
        getViewModel().requestOTP(SrLoginOtpRequest(primaryHelper.getInputCountryCode(false), primaryHelper.getInputText()))
    }

    /**
     * The progress dialog mirrors the view model's loading flag, shown on true and dismissed on
     * false.
     */
    private fun onLoadingUpdated(loading: Boolean) {
        if (loading) {
            progressDialogTool.show(context)
        } else {
            progressDialogTool.dismiss(context)
        }
    }

    private fun onMigrationResult(result: ActivityResult) {
        // Evaluation of the migration result is left to AccountMigrationActivity, which receives
        // the host activity and the auth flow controller.
        AccountMigrationActivity.evaluateOnActivityResult(activity, result.resultCode, authFlowTool)
    }

    /**
     * Created during construction like the other launchers, since property initializers run in
     * declaration order before the fragment is created.
     */
    private val otpLauncher = OtpTool.createLauncher(this) { result -> handleOtpResult(result) }

    /**
     * A null intent or an unloadable payload ends here silently. The casts expect OTPLoginVerify
     * args and a LoginVerifyResponse, as started from onLoginResultUpdated; other types would
     * throw ClassCastException.
     */
    private fun handleOtpResult(result: Intent?) {
        result?.let { intent: Intent ->
            OtpTool.loadResult(intent)?.let { payload ->
                val args: OTPLoginVerify = payload.otpArgs as OTPLoginVerify
                val response: LoginVerifyResponse = payload.result as LoginVerifyResponse
                getViewModel().resumeVerification(args, response)
            }
        }
    }

    private fun openLoginMethodSelector() {
        val modelType = getViewModel().events.selectedLoginType
        // Passes the current method's id so the selector can preselect it; null when nothing is
        // selected yet.
        val preselectedId = if (modelType.hasValue()) {
            modelType.value?.id
        } else {
            null
        }
        loginMethodLauncher.launch(SelectLoginMethodsActivity.getStartIntent(requireContext(), preselectedId))
        // Below API 26 the slide-up animation is applied manually right after launching the
        // selector.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity?.overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing,
            )
        }
    }

    private fun onLoginMethodSelected(result: ActivityResult) {
        // Only RESULT_OK is handled. A missing extra or an id that resolveFromId cannot map leaves
        // the selection unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data
                val preselectionId = intent?.getStringExtra("outputLoginMethodId")
                preselectionId?.let {
                    val type = SRLoginMethodType.resolveFromId(it)
                    type?.let {
                        // Posting the new type reaches onSelectLoginType through the observer set
                        // up in initLogic.
                        getViewModel().events.selectedLoginType.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Restores a login method chosen in another flow. A missing "LoginMethodType" extra reads as
     * index 0, so ARR[0] is used, and an index outside ARR throws.
     */
    private fun applyLoginMethodResult(result: Intent) {
        val loginMethodIndex = result.getIntExtra("LoginMethodType", 0)
        val loginMethodType: SRLoginMethodType = SRLoginMethodType.ARR[loginMethodIndex]
        getViewModel().initDefaults(loginMethodType)
        val otpMobileArg = result.getParcelableExtra<OTPMobile>("OtpMobileArg")
        // When a mobile argument is present, the primary input is prefilled with its number and
        // country code, and the secondary input is emptied and focused so the user only types the
        // secret.
        if (otpMobileArg != null) {
            loginCombinationRegistry.retrieveCombination(loginMethodType)?.let { combination ->
                combination.primary.helper.setText(otpMobileArg.mobileNo)
                combination.primary.helper.setCountryCode(otpMobileArg.countryCode)

                combination.secondary.helper.setText("")
                combination.secondary.helper.requestFocus()
            }
        }
    }

    private fun onForgotPasswordResult(result: ActivityResult) {
        when (result.resultCode) {
            // Only result code 108 is handled here; its data intent goes to
            // applyLoginMethodResult, and a null intent is ignored.
            108 -> {
                result.data?.let { result ->
                    applyLoginMethodResult(result)
                }
            }
        }
    }

    private fun onForgotPinResult(result: ActivityResult) {
        when (result.resultCode) {
            // Same handling as the forgot-password result: only code 108 with a non-null intent is
            // applied.
            108 -> {
                result.data?.let { result ->
                    applyLoginMethodResult(result)
                }
            }
        }
    }

    private fun onAuthenticationResult(result: ActivityResult) {
        // Three result codes are handled: 106 finishes the login flow, 107 shows the expired-link
        // toast and 108 restores a login method from the returned intent. Other codes are ignored.
        when (result.resultCode) {
            106 -> {
                authFlowTool.finishLoginFlow(requireActivity())
            }

            107 -> {
                pucToast.setTextAndShow("Your verification link has expired. Please log in again.")
            }

            108 -> {
                result.data?.let { result ->
                    applyLoginMethodResult(result)
                }
            }
        }
    }

    /**
     * Builds the login request from the selected combination. Worked case: PASSWORD gives
     * loginMethod=PASSWORD.id, a null email, the country code and number from the primary input,
     * and the password from the secondary input.
     */
    private fun submitLogin() {
        val selectedLoginType = getViewModel().events.selectedLoginType
        if (selectedLoginType.hasValue()) {
            selectedLoginType.value.let { loginMethodType ->
                // Email login sends no country code or mobile number
                val includeCountryCode = when (loginMethodType) {
                    SRLoginMethodType.SMS_OTP,
                    SRLoginMethodType.TRANSACTION_PIN,
                    SRLoginMethodType.PASSWORD,
                    -> true

                    SRLoginMethodType.EMAIL -> false
                }
                loginCombinationRegistry.retrieveCombination(loginMethodType)?.let { combination ->
                    val loginMethod = loginMethodType.id
                    // Only the email method reads the primary input as an email; the other three
                    // send it as the mobile number together with its country code.
                    val emailIdentifier: String? = if (loginMethodType == SRLoginMethodType.EMAIL) {
                        combination.primary.helper.getInputText()
                    } else {
                        null
                    }

                    val resolvedCountryCodeIdentifier: String? = if (includeCountryCode) {
                        combination.primary.helper.getInputCountryCode(false)
                    } else {
                        null
                    }
                    val mobileIdentifier: String? = if (includeCountryCode) {
                        combination.primary.helper.getInputText()
                    } else {
                        null
                    }
                    // Both branches read the secondary input, so every method sends it as the
                    // login payload.
                    val loginPayload = if (includeCountryCode) {
                        combination.secondary.helper.getInputText()
                    } else {
                        combination.secondary.helper.getInputText()
                    }

                    getViewModel().login(
                        SRLoginRequest(
                            loginMethod,
                            emailIdentifier,
                            resolvedCountryCodeIdentifier,
                            mobileIdentifier,
                            loginPayload,
                        ),
                    )
                }
            }
        } else {
            // Reached when no login method has been selected at all.
            pucToast.setTextAndShow("No available login method enabled at the moment")
        }
    }

    override fun titleResId(): Int = R.string.sr_login_tab_title

    /**
     * Finishing this screen closes the whole host activity.
     */
    override fun finish() {
        requireActivity().finish()
    }

    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)

    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)
}
