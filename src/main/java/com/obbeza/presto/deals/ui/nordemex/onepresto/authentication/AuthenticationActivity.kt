/*
 * Runs a two-factor verification screen whose icon, texts, email display and result all come from
 * the AuthenticationType passed in the intent. onCreate may store that type in
 * pendingGuestDataTool, then builds the view and attaches observers, which also starts a
 * 120-second countdown that drives the resend-email link. A String posted on LiveDataBus channel
 * 51 becomes the request token and is sent to the view model for verification, and its outcome
 * finishes the screen with result 106 or 107. The two buttons finish it instead with result 108
 * and a chosen login method.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding.ActivityAuthenticationBinding
import app.livedata.LiveDataBus
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginMethodType
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.TextHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import syvivia.SyviviaEmailRequest
import ui.widget.AppToast

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var pendingGuestDataTool: PendingGuestDataTool

    /**
     * Stays null until initView runs, so later callbacks reach views only through safe calls.
     */
    private var binding: ActivityAuthenticationBinding? = null
    private val viewModel: AuthenticationViewModel by viewModels()

    companion object {
        @JvmStatic
        fun getStartIntent(
            context: Context,
            authenticationType: AuthenticationType,
        ) = Intent(context, AuthenticationActivity::class.java).apply {
            putExtra("ARG_AUTH_TYPE", authenticationType)
        }
    }

    /**
     * Read once from the intent on first access; if the extra is absent, Default is used, so
     * callers that skip getStartIntent still get a usable type.
     */
    private val authenticationType: AuthenticationType by lazy {
        intent.getParcelableExtra<AuthenticationType>("ARG_AUTH_TYPE")
            ?: AuthenticationType.Default
    }

    private fun initEvents() {
        observeViewModelListeners()
        // Receives the 2FA token delivered through the bus and verifies it.
        LiveDataBus.subscribe(51, this) { arg ->
            if (arg is String) {
                // The token is written into the request held by authenticationType itself, so this
                // same object, with its token, is what verify2faToken receives.
                authenticationType.loginVerify2faRequest.token = arg
                viewModel.verify2faToken(authenticationType.loginVerify2faRequest, authenticationType.isResetPinOrPassword)
            }
        }
    }

    private fun observeViewModelListeners() {
        viewModel.events.apply {
            loadingLiveData.observe(this@AuthenticationActivity, ::onLoadingUpdated)
            networkErrorEventStream.observe(this@AuthenticationActivity, ::onNetworkError)

            syviviaEmailSuccess.observe(this@AuthenticationActivity, ::onSyviviaEmailSuccess)

            verify2faTokenResult.observe(this@AuthenticationActivity, ::onVerify2faTokenResult)
        }

        // Starting the timer here means each creation of the activity begins a fresh 120-second
        // window, with secondsLeftLive already observed so the first tick reaches the label.
        viewModel.otpTimeKeeper.run {
            secondsLeftLive.observe(this@AuthenticationActivity, ::onOTPSecondsUpdated)
            otpWindowSeconds = 120
            startTimer()
        }
    }

    private fun init() {
        initView()
        initEvents()
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication)
        // Stops building the view if setContentView produced no binding.
        val v = binding ?: return

        // The binding names the views after another screen: logoImage is authenticationIcon,
        // footerText the title, emailLabel the description, passwordLabel the email and
        // forgotPasswordLabel its countdown.
        v.logoImage.setImageResource(authenticationType.iconRes)
        v.footerText.setText(authenticationType.titleRes)
        v.emailLabel.setText(authenticationType.descriptionRes)
        // Only the Email type reveals the masked address and its countdown label, so for other
        // types resend is unreachable.
        if (authenticationType is AuthenticationType.Email) {
            v.passwordLabel.isVisible = true
            v.forgotPasswordLabel.isVisible = true
            v.passwordLabel.text = TextHelper.getHalfMaskedEmail(authenticationType.loginVerify2faRequest.email)
        }

        // Only the "contact us" part of the string becomes clickable, and it opens the chat URL.
        val contactUsMessage = AppUtils2.getLinkedSpannable(
            context,
            getString(authenticationType.contactUsRes),
            "contact us",
            { openChat() },
            true,
        )
        v.loginTitle.text = contactUsMessage
        // Without LinkMovementMethod the clickable span would draw but ignore taps.
        v.loginTitle.movementMethod = LinkMovementMethod.getInstance()

        // Built once from the request's country code and number and handed back by both buttons.
        val otpMobile = OTPMobile(authenticationType.loginVerify2faRequest.mobileCountryCode, authenticationType.loginVerify2faRequest.mobileNum)

        // The login button returns TRANSACTION_PIN and the register button below returns PASSWORD,
        // each as result 108.
        v.loginButton.setOnClickListener { finishWithLoginMethod(SRLoginMethodType.TRANSACTION_PIN, otpMobile) }
        v.registerButton.setOnClickListener { finishWithLoginMethod(SRLoginMethodType.PASSWORD, otpMobile) }

        if (authenticationType.loginVerify2faRequest.token.length > 0) {
            pucToast.setTextAndShow(authenticationType.loginVerify2faRequest.token)
        }
    }

    private fun onLoadingUpdated(loading: Boolean) {
        progressDialogTool.showOrHide(context, loading)
    }

    private fun onNetworkError(netError: PrestoNetworkError) {
        pucToast.setTextAndShow(netError.message)
    }

    private fun onOTPSecondsUpdated(seconds: Int) {
        // Once the window is exceeded the label becomes an active "Resend Email" link; before that
        // it shows the remaining seconds, e.g. 45, with a link that does nothing.
        val emailTimeRemaining = if (viewModel.otpTimeKeeper.isTimeExceeded) {
            AppUtils2.getLinkedSpannable(
                this@AuthenticationActivity,
                getString(R.string.authentication_email_code_resend),
                "Resend Email",
                { resendEmail2() },
                true
            )
        } else {
            AppUtils2.getLinkedSpannable(
                this@AuthenticationActivity,
                getString(R.string.authentication_email_code_time_remaining, seconds),
                "Resend Email",
                {
                    // No action while the countdown is still running.
                },
                true
            ).apply {
                // The inactive link is drawn in charcoal_40 until the countdown ends.
                val start = indexOf("Resend Email")
                // The check guards against a formatted string that lacks the exact phrase, where
                // indexOf returns -1 and setSpan would fail.
                if (start >= 0) setSpan(ForegroundColorSpan(ContextCompat.getColor(this@AuthenticationActivity, R.color.charcoal_40)), start, start + "Resend Email".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Ticks arriving before the view exists are dropped.
        binding?.forgotPasswordLabel?.let {
            it.text = emailTimeRemaining
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Restarts the countdown at 120 seconds after a resend, which returns the label to its
     * inactive state until time runs out again.
     */
    private fun onSyviviaEmailSuccess(success: Boolean) {
        viewModel.otpTimeKeeper.run {
            otpWindowSeconds = 120
            startTimer()
        }
    }

    private fun onVerify2faTokenResult(result: AuthenticationViewModel.ViewEvents.VerifyOutcome) {
        when (result) {
            // An invalid token closes the screen with 107 and an empty intent, while a valid one
            // closes with 106 and carries authenticationType.arg back to the caller.
            AuthenticationViewModel.ViewEvents.VerifyOutcome.InvalidToken -> {
                setResult(107, Intent())
                finish()
            }

            AuthenticationViewModel.ViewEvents.VerifyOutcome.ValidToken -> {
                val intent = Intent().apply {
                    putExtra("VERIFICATION_2FA_ARG", authenticationType.arg)
                }
                setResult(106, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    private fun resendEmail2() {
        viewModel.resendEmail(SyviviaEmailRequest(authenticationType.loginVerify2faRequest))
    }

    private fun openChat() {
        // The chat URL comes from cached string info under "urlChat"; if it is empty or missing,
        // the tap does nothing.
        val url = AppUtils2.getGeneralStringInfoFromAcache(this@AuthenticationActivity, "urlChat")
        if (!TextUtils.isEmpty(url)) {
            val uri = AppUtils.getBrowserIntent(this, url)
            // Catches a device with no app that can open the browser intent and reports it with a
            // toast and a logged exception.
            try {
                startActivity(uri)
            } catch (e: ActivityNotFoundException) {
                pucToast.setTextAndShow("No Activity found to handle Intent")
                Logger.logException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type is stored only while its request carries no token; this happens before init, so
        // it runs ahead of any verification.
        if (authenticationType.loginVerify2faRequest.token.length == 0) {
            pendingGuestDataTool.authenticationTypeData.store(authenticationType)
        }

        init()
    }

    private fun finishWithLoginMethod(
        loginMethodType: SRLoginMethodType,
        otpMobile: OTPMobile,
    ) {
        setResult(
            108,
            Intent().apply {
                // The method is sent as its ordinal, so the receiver must map the number back
                // through SRLoginMethodType, and reordering that enum changes what callers read.
                putExtra("LoginMethodType", loginMethodType.ordinal)
                putExtra("OtpMobileArg", otpMobile)
            }
        )
        finish()
    }
}
