/*
 * Runs a screen where the signed-in user changes their email address. It shows the current email
 * read-only and takes the password and a new email, and the submit button is enabled only when the
 * validation provider reports this fragment's fields valid. Submitting asks the view model to
 * create an OTP. When that success event arrives, the OTP flow is launched with the new email,
 * login token and password. Once the OTP is confirmed, the new email is stored on an IO coroutine
 * and the screen is replaced by a settings-updated screen without history. The view model's event
 * streams drive error display, the loading dialog and the reset-interval text.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmailWithRef
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateEmail
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.utils.forms.FormType
import dagger.hilt.android.AndroidEntryPoint
import app.country.form.FormInputView
import app.user.User
import app.binding.ChangeEmailAddressBinding
import app.email.EmailValidationBinder
import app.email.EmailValidationViewModel
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import otp.OtpTool
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.lorlelin.app.R

@AndroidEntryPoint
class ChangeEmailAddressFragment: Hilt_ChangeEmailAddressFragment(), ScreenHost {
    private lateinit var binding: ChangeEmailAddressBinding

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and pending
     * events are kept across view recreation.
     */
    private val viewModel: ChangeEmailAddressViewModel by viewModels()

    @Inject lateinit var user: User

    @Inject lateinit var pucToast: AppToast

    @Inject lateinit var progressDialog: ProgressDialogTool

    /**
     * These wrappers live as long as the fragment, not its view; setupForms rebinds them to the
     * freshly inflated layout each time the view is created.
     */
    private val currentPasswordField = FormInputView()
    private val currentEmailField = FormInputView()
    private val newEmailField = FormInputView()

    /**
     * Hands out one validation view model per field for this fragment; isValid(this) later judges
     * the fields together.
     */
    @Inject lateinit var validationViewModels: ValidationViewModelProvider

    @Inject lateinit var otpTool: OtpTool

    companion object {
        fun newInstance(): ChangeEmailAddressFragment {
            val fragment = ChangeEmailAddressFragment()

            // The bundle is empty because the screen needs no arguments; user data comes from the
            // injected User.
            fragment.arguments = Bundle().apply {}

            return fragment
        }
    }

    private fun initLogic() {
        with(binding) {
            bannerBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
            bannerBinding.toolbar.setNavigationOnClickListener {
                goBack()
            }

            submitButton.setOnClickListener {
                requestOtp()
            }
        }

        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and are not stacked when it is recreated.
        val viewLifecycleOwner = viewLifecycleOwner

        with(viewModel.events) {
            errorEventStream.observe(viewLifecycleOwner, Observer {
                networkError(it)
            })

            progressDialogLoadingLive.observe(viewLifecycleOwner, Observer {
                loadingStateUpdated(it)
            })

            createOTPSuccess.observe(viewLifecycleOwner, Observer {
                createOTPSuccess(it)
            })

            emailResetIntervalSuccess.observe(viewLifecycleOwner, Observer {
                emailResetIntervalSuccess(it)
            })
        }

        // Requested after the observers are registered, so the reply reaches
        // emailResetIntervalSuccess.
        viewModel.getEmailResetInterval()
    }
    
    private fun setupForms() {
        with(binding) {
            bannerBinding.titleText.setText(R.string.change_email_address_app_title)

            // Current email is filled from user.email and disabled, and it has no validator, so it
            // never affects the submit state.
            currentEmailField
                .rebind(
                    R.id.currentEmailAddressField,
                    firstActionBinding,
                    this@ChangeEmailAddressFragment
                )
                .setMaxLength(50)
                .setFormType(FormType.EMAIL)
                .setHintText(getString(R.string.current_email_address))
                .setText(user.email)
                .setInputEnabled(false)
                .bindLifecycle(this@ChangeEmailAddressFragment)

            // Password input is capped at 30 characters and uses a separate header and hint.
            currentPasswordField
                .rebind(
                    R.id.currentPasswordField,
                    secondActionBinding,
                    this@ChangeEmailAddressFragment
                )
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_password, R.string.hint_your_password)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this@ChangeEmailAddressFragment)

            // New email allows up to 256 characters, while the read-only current email is capped
            // at 50.
            newEmailField
                .rebind(
                    R.id.newEmailAddressField,
                    thirdActionBinding,
                    this@ChangeEmailAddressFragment
                )
                .setMaxLength(256)
                .toggleSeparateHint(
                    R.string.new_email_address,
                    R.string.hint_email_address_input
                )
                .setFormType(FormType.EMAIL)
                .bindLifecycle(this@ChangeEmailAddressFragment)

            // Each validation change recomputes the submit state from the provider as a whole, not
            // from the single result passed in.
            ValidationBinder.rebind(
                this@ChangeEmailAddressFragment,
                validationViewModels.retrieve(
                    this@ChangeEmailAddressFragment,
                    currentPasswordField,
                    FormFieldValidationViewModel::class.java
                ),
                currentPasswordField
            ) { result ->
                updateSubmitState(result)
            }

            EmailValidationBinder.rebind(
                this@ChangeEmailAddressFragment,
                validationViewModels.retrieve(
                    this@ChangeEmailAddressFragment,
                    newEmailField,
                    EmailValidationViewModel::class.java
                ),
                newEmailField
            ) { result ->
                updateSubmitState(result)
            }
        }
    }

    /**
     * Only asks the server for an OTP; the OTP screen opens only when createOTPSuccess fires.
     */
    private fun requestOtp() {
        viewModel.createOTP(
            newEmailField.inputText,
            currentPasswordField.inputText
        )
    }

    /**
     * The email is written off the main thread and the navigation is switched back to Main.
     * lifecycleScope cancels both steps if the fragment is destroyed first.
     */
    private fun onConfirmOTPSuccess(intent: Intent) {
        lifecycleScope.launch(Dispatchers.IO) {
            UserProfileStore.storeUserEmail(
                requireContext(),
                user,
                newEmailField.inputText
            )

            withContext(Dispatchers.Main) {
                showSettingsUpdated()
            }
        }
    }

    private fun goBack() {
        close()
    }

    /**
     * The button is enabled only when validationViewModels.isValid(this) is true, so one invalid
     * field keeps it disabled.
     */
    private fun updateSubmitState(r: ValidationResult) {
        binding.submitButton.isEnabled = validationViewModels.isValid(this)
    }

    /**
     * changeScreenNoHistory means Back from the confirmation does not return to this form. If no
     * activity listener is found, nothing happens.
     */
    private fun showSettingsUpdated() {
        getActivityListenerSafely()
            ?.changeScreenNoHistory(
                SettingsUpdatedFragment.newInstance(SettingsUpdatedFragment.SettingsType.EMAIL_ADDRESS)
            )
    }

    /**
     * Code 1443 puts the message under the password field and code 1456 under the new email field,
     * both in heavy_orange. Any other code only gets the toast.
     */
    private fun networkError(networkError: PrestoNetworkError) {
        with(networkError) {
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.heavy_orange
            )

            when (code) {
                1443 -> {
                    currentPasswordField
                        .setHelperText(message)
                        .setHelperTextColor(color)
                }

                1456 -> {
                    newEmailField
                        .setHelperText(message)
                        .setHelperTextColor(color)
                }
            }

            // Every error is toasted, including the two that also set helper text.
            pucToast.setTextAndShow(message)
        }
    }

    /**
     * Leaving is delegated to the activity's back handling; a null listener makes this a no-op.
     */
    private fun close() {
        getActivityListenerSafely()
            ?.onActivityBackPressed()
    }

    private fun createOTPSuccess(jsonObject: JSONObject) {
        launchOtpFlow()
    }

    /**
     * The month count fills the description's format argument; for example, 3 is inserted into
     * change_email_address_description.
     */
    private fun emailResetIntervalSuccess(intervalInMonth: Int) {
        binding.messageView.text = getString(
            R.string.change_email_address_description,
            intervalInMonth
        )
    }

    /**
     * true shows the progress dialog and any other value dismisses it, with the current context
     * passed each time.
     */
    private fun loadingStateUpdated(isLoading: Boolean) {
        val context = requireContext()

        when (isLoading) {
            true -> progressDialog.show(context)
            else -> progressDialog.dismiss(context)
        }
    }

    /**
     * The inputs are read again here, at the time of the success event, rather than taken from the
     * values sent by requestOtp.
     */
    private fun launchOtpFlow() {
        val email = newEmailField.inputText

        val otpWithRef = OTPEmailWithRef(
            email,
            user.loginToken
        )

        val otpUpdateEmail = OTPUpdateEmail(
            otpWithRef,
            currentPasswordField.inputText
        )

        // The lambda runs with the confirming Intent, which leads to onConfirmOTPSuccess.
        otpTool.launchOTP(
            this,
            otpUpdateEmail,
            OTPStrategyType.UPDATE_EMAIL
        ) { intent ->
            onConfirmOTPSuccess(intent)
        }
    }

    /**
     * Finishing is handed to FragmentHelper's back-press handling rather than closing an activity
     * directly.
     */
    override fun finish() {
        FragmentHelper.handleBackPress(this)
    }

    /**
     * Nullable lookup, so callers use ?. and skip navigation when the host is not a
     * single-activity listener.
     */
    override fun getActivityListenerSafely(): SingleActivityListener? {
            return FragmentHelper.asSingleActivity(this)
        }

    /**
     * Non-null variant for callers that require a host; FragmentHelper.requireSingleActivity
     * supplies it.
     */
    override fun getActivityListenerUnsafe(): SingleActivityListener {
            return FragmentHelper.requireSingleActivity(this)
        }

    /**
     * Activity results are forwarded to otpTool so it can evaluate results from the OTP screen it
     * launched.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        otpTool.evaluateOnActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_email_address,
            container,
            false
        )
        return binding.root
    }

    /**
     * setupForms runs first so the field wrappers are bound before the observers in initLogic can
     * write helper text into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupForms()
        initLogic()
    }
}
