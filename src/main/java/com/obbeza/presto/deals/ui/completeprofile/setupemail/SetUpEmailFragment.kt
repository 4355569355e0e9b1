/*
 * Drives a screen where the user enters an email address, requests a one-time code for it and
 * submits both to finish email setup. After the view is created, the email field and the six-digit
 * code field are bound to validators, and the view model's events and countdown are observed.
 * Clicks go to the view model, and its error, loading, code-sent and setup-done results come back
 * through LiveData observers tied to the view lifecycle. The submit button needs both fields to be
 * valid and a code request kept in memory for the current email. On success the email is stored,
 * the user's credential status is marked, and the host activity closes with RESULT_OK.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.SetUpEmailBinding
import app.country.form.FormInputView
import app.email.EmailValidationBinder
import app.email.EmailValidationViewModel
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.utils.forms.FormType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they are ready before
 * setupViews and every later callback reads them.
 */
@AndroidEntryPoint
class SetUpEmailFragment : Hilt_SetUpEmailFragment(), ScreenHost {

    /**
     * Scoped to this fragment through viewModels(), so the kept code request and the countdown
     * live in the view model rather than in the view.
     */
    private val viewModel: SetUpEmailViewModel by viewModels()
    /**
     * Both field wrappers are created once with the fragment and reattached to the current binding
     * in setupViews through rebind.
     */
    private val emailField = FormInputView()
    private val otpField = FormInputView()

    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider

    @Inject
    lateinit var user: User

    @Inject
    lateinit var progressDialog: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SetUpEmailBinding

    /**
     * Created on first access, which in setupViews happens only after emailField has been rebound,
     * and then cached.
     */
    private val validationResultViewModel: EmailValidationViewModel by lazy {
        validationViewModels.retrieve(
            this, emailField, EmailValidationViewModel::class.java
        )
    }


    /**
     * Takes a View only so it can be passed as a click-listener reference; the two handlers below
     * do the same.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClick(view: View) {
        sendEmailSetupRequest()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        close()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRequestOtpClick(view: View) {
        requestOtp()
    }

    /**
     * Every error is shown as a toast; only code 1456 also puts the message under the email field
     * as orange helper text.
     */
    private fun networkError(networkError: PrestoNetworkError) {
        if (networkError.code == 1456) {
            val helperTextColor =
                ContextCompat.getColor(requireContext(), R.color.heavy_orange)
            emailField.setHelperText(networkError.message).setHelperTextColor(helperTextColor)
        }

        pucToast.setTextAndShow(networkError.message)
    }

    private fun sendEmailSetupRequest() {
        viewModel.triggerSetUpEmail(emailField.getInputText(), otpField.getInputText())
    }

    /**
     * Called on each countdown tick; while time remains the resend button is hidden and the
     * subtext formats the count, e.g. 42 into the resend-code-time-remaining string, and once the
     * keeper reports the time exceeded, the button returns and the subtext hides.
     */
    private fun onSecondsLeft(it: Int?) {
        val isExpired = viewModel.otpTimeKeeper.isTimeExceeded()
        emailField.setActionButtonVisibility(isExpired)
            .setActionButtonSubTextVisibility(!isExpired)
            .setActionButtonSubText(getString(R.string.resend_code_time_remaining, it))
    }

    /**
     * Clears any typed code first, so a code from an earlier request is not submitted alongside
     * the new one.
     */
    private fun requestOtp() {
        otpField.clearInput()
        viewModel.triggerSetUpEmailOTP(emailField.getInputText())
    }

    private fun onProgressDialogLoadingUpdated(showLoading: Boolean) {
        val context = requireContext()
        if (showLoading) progressDialog.show(context)
        else progressDialog.dismiss(context)
    }

    /**
     * The response is only logged; after a code is sent, the action button switches to the resend
     * text and focus leaves the email field.
     */
    private fun onSetUpEmailOtpSuccess(jsonObject: JSONObject) {
        Logger.json(jsonObject.toJSONString())
        if (!otpField.isInputTextEmpty()) {
            otpField.clearInput()
        }
        emailField.setActionButtonText(getString(R.string.resend_code))
        emailField.clearFocus()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSetUpEmailSuccess(jsonObject: JSONObject) {
        // The email is read from the field at the moment of success, not from the response.
        val email = emailField.getInputText()
        UserProfileStore.storeUserEmail(requireContext(), user, email)

        user.credentialStatus = user.credentialStatus.copy(emailSetup = true)
        // Inside run the receiver is the activity, so finish here is Activity.finish, not this
        // fragment's override that routes through FragmentHelper.
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onValidationResultUpdated(validationResult: ValidationResult?) {
        updateButtonStates(validationResult)
    }

    /**
     * Both validators report here. The email action button depends only on email validity. Submit
     * also needs a code request kept in memory for the current email, so editing the email after
     * requesting a code clears it and disables submit until a new code is requested.
     */
    private fun updateButtonStates(validationResult: ValidationResult?) {
        val emailValidationResult = validationResultViewModel.validationResultLive.value
        emailField.setActionButtonEnabled(emailValidationResult?.isValid() ?: false)

        val email = emailField.getInputText()
        if (viewModel.isEmailChangedAfterOTP(email)) {
            viewModel.clearMemoizedOTPRequest()
        }

        // Verify sub fields.
        binding.actionButton.isEnabled =
            validationViewModels.isValid(this) && viewModel.hasMemoizedOTPRequest()
    }

    /**
     * Does nothing when no activity listener is returned.
     */
    private fun close() {
        getActivityListenerSafely()?.onActivityBackPressed()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_charcoal_24dp)
        binding.toolbar.setNavigationOnClickListener(this@SetUpEmailFragment::onCloseClick)
    }

    private fun setupViews() {
        initToolbar()

        emailField.rebind(R.id.emailAddressField, binding.leftBinding, this)
            .setFormType(FormType.EMAIL).setMaxLength(256)
            .toggleSeparateHint(
                R.string.email_address_title, R.string.hint_email_address_input
            )
            .toggleActionButton(
                R.string.get_code, this@SetUpEmailFragment::onRequestOtpClick
            ).bindLifecycle(this)

        // Capped at six characters, matching the six passed to setMinCharacterLength below.
        otpField.rebind(R.id.emailOtpCodeField, binding.rightBinding, this)
            .setFormType(FormType.MASKED_DIGIT).setMaxLength(6).bindLifecycle(this)

        val otpValidationViewModel =
            validationViewModels.retrieve(this, otpField, FormFieldValidationViewModel::class.java)
                .setMinCharacterLength(6, -1)

        // Force set validation states for initial state
        emailField.setActionButtonEnabled(validationResultViewModel.validationResultLive.value?.isValid() ?: false)

        // Both binders share one callback, so a change in either field re-evaluates every button
        // state.
        ValidationBinder.rebind(
            this, otpValidationViewModel, otpField, this::onValidationResultUpdated
        )

        EmailValidationBinder.rebind(
            this, validationResultViewModel, emailField, this::onValidationResultUpdated
        )
    }

    /**
     * Observers use viewLifecycleOwner so they detach when the view is destroyed and are
     * registered again when onViewCreated runs for a new view.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.let { lifecycle ->
            viewModel.events.run {
                errorEventStream.observe(lifecycle, this@SetUpEmailFragment::networkError)
                progressDialogLoadingLive.observe(
                    lifecycle, this@SetUpEmailFragment::onProgressDialogLoadingUpdated
                )
                setupEmailOTPSuccess.observe(lifecycle, this@SetUpEmailFragment::onSetUpEmailOtpSuccess)
                setupEmailSuccess.observe(lifecycle, this@SetUpEmailFragment::onSetUpEmailSuccess)
            }

            viewModel.otpTimeKeeper.run {
                secondsLeftLive.observe(lifecycle, this@SetUpEmailFragment::onSecondsLeft)
            }

            binding.actionButton.setOnClickListener(this@SetUpEmailFragment::onSubmitClick)
        }
    }

    /**
     * The ScreenHost finish hands back handling to FragmentHelper instead of ending the activity
     * directly.
     */
    override fun finish() {
        FragmentHelper.handleBackPress(this)
    }

    override fun getActivityListenerSafely(): SingleActivityListener? {
        return FragmentHelper.asSingleActivity(this)
    }

    override fun getActivityListenerUnsafe(): SingleActivityListener {
        return FragmentHelper.requireSingleActivity(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_up_email, container, false)
        return binding.root
    }

    /**
     * Binding is assigned by now, so setupViews and observeViewModel can both use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    companion object {

        /**
         * Takes no arguments; the screen's state comes from injected fields and its view model.
         */
        fun newInstance(): SetUpEmailFragment {
            return SetUpEmailFragment()
        }
    }
}
