/*
 * Shows a checklist of three credentials (email, password and transaction PIN), marks each one
 * that is already set up, and opens a setup or change screen when one is tapped. After the view is
 * created, the three option helpers are bound to layout sections, the view model's events are
 * observed, and the credential status is requested. Each status that arrives sets the checkmarks
 * and click listeners. A setup screen that returns RESULT_OK, or a successful complete-profile
 * flow, sets credentialStatusUpdated and loads the status again. When the fragment is destroyed,
 * that flag decides whether event 48 is published on LiveDataBus.
 */
package com.obbeza.presto.deals.ui.completeprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity
import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.optionsview.WidgetOptionsViewHelper
import app.completeprofile.CompleteProfileLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCompleteProfileBinding
import javax.inject.Inject
import app.livedata.LiveDataBus
import my.lorlelin.app.R
import ui.widget.AppToast

/**
 * Hilt injects the lateinit fields below before they are used; the fragment is also its own
 * ScreenHost.
 */
@AndroidEntryPoint
class CompleteProfileFragment : Hilt_CompleteProfileFragment(), ScreenHost {

    /**
     * Checks the profile and receives the results of the complete-profile flow.
     *
     * @see checkCompleteProfileFlow
     */
    @Inject
    lateinit var completeProfileTool: CompleteProfileLauncher

    /**
     * Helper to manage progress indicator show/hide callbacks.
     */
    @Inject
    lateinit var progressDialog: ProgressDialogTool

    /**
     * This is set in onCreateView, so setupOptions and initToolbar work only after the view
     * exists.
     */
    private lateinit var binding: FragmentCompleteProfileBinding

    /**
     * This stays null until observeViewModel runs; while it is null, navigateBack does nothing.
     */
    private var activityListener: SingleActivityListener? = null

    private val viewModel: CompleteProfileViewModel by viewModels()
    /**
     * Each helper is bound to its layout section in setupOptions, which must run before any status
     * reaches onUserCredentialStatusSuccess.
     */
    private val transactionPinHelper = WidgetOptionsViewHelper()
    private val passwordHelper = WidgetOptionsViewHelper()
    private val emailHelper = WidgetOptionsViewHelper()

    @Inject
    lateinit var pucToast: AppToast

    /**
     * It is called only by the progress observer, which is tied to the view lifecycle, so
     * requireContext is expected to succeed.
     */
    private fun onProgressDialogLoadingUpdated(isLoading: Boolean) {
        val ctx = requireContext()
        if (isLoading) {
            progressDialog.show(ctx)
        } else {
            progressDialog.dismiss(ctx)
        }
    }

    /**
     * Each listener keeps the flag values from this status, and every new status replaces the
     * listeners. For example, once the email is set up and the status is reloaded, a tap on email
     * opens the change flow instead of setup.
     */
    private fun onUserCredentialStatusSuccess(credentialStatus: CredentialStatus) {

        val isPasswordSetup = credentialStatus.passwordSetup
        val isEmailSetup = credentialStatus.emailSetup
        val isTransactionPinSetup = credentialStatus.transactionPinSetup

        passwordHelper.setCheckedVisibility(isPasswordSetup)
        transactionPinHelper.setCheckedVisibility(isTransactionPinSetup)
        emailHelper.setCheckedVisibility(isEmailSetup)

        //Assign all click listeners for each setting
        passwordHelper.setOnClickListener { openPasswordSettings(isPasswordSetup) }
        emailHelper.setOnClickListener { openEmailSettings(isEmailSetup) }
        transactionPinHelper.setOnClickListener { handleTransactionPinOption(isTransactionPinSetup) }

    }

    private fun initToolbar() {
        val toolbar = binding.loadingState.toolbar
        val toolbarTitle = binding.loadingState.titleText

        toolbarTitle.text = getString(R.string.complete_profile)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        // The back arrow goes through activityListener, not through the fragment manager.
        toolbar.setNavigationOnClickListener { navigateBack() }
    }

    private fun handleTransactionPinOption(isCredentialSetup: Boolean) {

        // Without a PIN, the multi-factor screen is started with argument 2, and its result comes
        // back through credentialLauncher.
        if (!isCredentialSetup) {
            credentialLauncher.launch(
                MultiFactorAuthenticationActivity.getStartIntent(
                    context,
                    2
                )
            )
            return
        }

        // With a PIN already set up, the settings screen opens only if the complete-profile check
        // returns true.
        val isProfileComplete = checkCompleteProfileFlow()
        if (isProfileComplete) {
            val startIntent = Intent(requireContext(), TransactionPinSettingsActivity::class.java)
            startActivity(startIntent)
        }
    }

    /**
     * It is registered while fields are initialised, which is before the fragment is created, as
     * registerForActivityResult requires. Any result other than RESULT_OK leaves both the flag and
     * the checklist unchanged.
     */
    private val credentialLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.credentialStatusUpdated = true
            viewModel.getCredentialStatus()
        }
    }

    /**
     *
     * @see CompleteProfileLauncher
     */
    private val toolLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        //Send result to tool for processing authentication results.
        completeProfileTool.evaluateOnActivityResult(
            1038,
            result.resultCode,
            result.data
        )
    }

    /**
     * Checks the profile through [completeProfileTool], which may launch the password setup flow.
     * Results of that flow come back through [toolLauncher].
     */
    private fun checkCompleteProfileFlow(): Boolean {
        // The tool's Boolean is returned unchanged to the caller. The tool gets toolLauncher, so
        // any flow it starts reports back through evaluateOnActivityResult with the fixed value
        // 1038.
        return completeProfileTool.checkAndLaunchCompleteProfileFlow(
            requireContext(),
            this@CompleteProfileFragment,
            object : CompleteProfileLauncher.CompleteProfileCallback {
                override fun onCompleteProfileSuccess() {
                    // Setting the flag makes onDestroy publish the bus event, even if no other
                    // credential changed.
                    viewModel.credentialStatusUpdated = true
                    viewModel.getCredentialStatus()
                }

                // An unfinished flow changes no credential; the checklist is read again as it is.
                override fun onCompleteProfileFailure(type: CompleteProfileSetupType) = viewModel.getCredentialStatus()
            },
            toolLauncher,
            CompleteProfileSetupType.SETUP_PASSWORD
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned root to the container.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_complete_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options are bound before observation starts, so the first status finds the helpers
        // ready.
        setupOptions()
        observeViewModel()
    }

    private fun networkError(networkError: PrestoNetworkError) {
        // Only the error's message is shown, as a toast.
        pucToast.setTextAndShow(networkError.message)
    }

    private fun navigateBack() {
        activityListener?.onActivityBackPressed()
    }

    private fun openEmailSettings(isEmailVerified: Boolean) {

        if (!isEmailVerified) {
            // Email setup reports back through credentialLauncher, like password setup.
            credentialLauncher.launch(SetUpEmailActivity.getStartIntent(requireContext()))
            return
        }

        // A verified email still needs the complete-profile check before the change screen opens.
        val isProfileComplete = checkCompleteProfileFlow()
        if (isProfileComplete) {
            startActivity(ChangeEmailAddressActivity.getStartIntent(requireContext()))
        }
    }

    private fun openPasswordSettings(isPasswordSetup: Boolean) {

        if (!isPasswordSetup) {
            //Launch password set up flow
            credentialLauncher.launch(SetupPasswordActivity.getStartIntent(requireContext()))
            return
        }

        // A password that is already set up opens the change screen directly, without the
        // complete-profile check.
        startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))

    }

    /**
     * Setup options to their respective values & their icon resources
     */
    private fun setupOptions() {
        initToolbar()

        // The PIN goes to footerSection, the password to profileForm and the email to
        // profileHeader.
        transactionPinHelper.rebind(binding.footerSection)
            .setTitle(getString(R.string.transaction_pin_title))
            .setIcon(R.drawable.ic_payment_dollar_24)

        passwordHelper.rebind(binding.profileForm)
            .setTitle(getString(R.string.security_password))
            .setIcon(R.drawable.ic_baseline_lock_24)

        emailHelper.rebind(binding.profileHeader)
            .setTitle(getString(R.string.email_address_title))
            .setIcon(R.drawable.ic_baseline_email_24)
    }

    private fun observeViewModel() {
        // The listener is read here, once the view exists, and is not read again later.
        activityListener = getActivityListenerSafely()

        // viewLifecycleOwner stops the observers when the view is destroyed, so callbacks never
        // touch a stale binding.
        val lifecycleOwner = viewLifecycleOwner
        viewModel.events.run {
            errorEventStream.observe(lifecycleOwner, ::networkError)
            progressDialogLoadingLive.observe(lifecycleOwner, ::onProgressDialogLoadingUpdated)
            userCredentialStatusSuccess.observe(
                lifecycleOwner,
                ::onUserCredentialStatusSuccess
            )
        }

        // The first load; its result reaches onUserCredentialStatusSuccess through
        // userCredentialStatusSuccess.
        viewModel.getCredentialStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are also passed on to the complete-profile tool.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The flag lives in the view model, so any change made during the screen's life is
        // published once, with an empty payload, when the fragment is destroyed.
        if (viewModel.credentialStatusUpdated) {
            LiveDataBus.publish(48, "")
        }
        super.onDestroy()
    }

    companion object {
        fun newInstance() = CompleteProfileFragment()
    }

    override fun finish() {
        // This closes the whole host activity, not only this fragment.
        requireActivity().finish()
    }

    /**
     * Its result is kept in a nullable field, and the required variant is provided below.
     */
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)

    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)
}
