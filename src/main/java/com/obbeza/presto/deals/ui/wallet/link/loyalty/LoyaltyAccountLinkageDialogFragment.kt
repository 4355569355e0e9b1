/*
 * Shows a dialog that links a loyalty account by verifying a one-time code sent to the user's
 * mobile number. The parent fragment first creates a LaunchTool, which registers a result listener
 * on the parent's child fragment manager. It then calls launch with an InputArg, which is stored
 * in the dialog's arguments. On view creation the dialog binds its inputs, observes the view
 * model's events and resend timer, and requests the first code at once. Pressing the link button
 * sends the typed code for revalidation; success posts an OutputArg with isSuccess true, the close
 * button posts one with false, and either path dismisses the dialog.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.parcelize.Parcelize
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.FormType
import com.obbeza.presto.deals.utils.forms.NonEditableFormType
import app.binding.LoyaltyAccountLinkageDialogBinding
import app.country.form.FormInputView
import app.user.User
import ui.widget.AppToast
import validation.ValidationResult
import validation.ValidationViewModelProvider
import validation.viewmodel.FormFieldValidationViewModel
import validation.viewmodel.ValidationBinder
import dimension.widthPercent
import javax.inject.Inject
import my.lorlelin.app.R

class LoyaltyAccountLinkageDialogFragment : LoyaltyAccountLinkageBaseFragment(), ScreenHost {

    /**
     * One key serves as both the dialog's fragment tag and the result request key; the OutputArg
     * travels under the KEY_RESULT key, and the InputArg sits in the dialog's arguments under the
     * ARG key.
     */
    companion object {
        private const val SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY = "LoyaltyAccountLinkageDialogFragment"
        private const val SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY_RESULT =
            "LoyaltyAccountLinkageDialogFragment.KEY_RESULT_LOYALTY_LINKAGE"
        private const val SR_LOYALTY_LINKAGE_DIALOG_FRAG_ARG = "LoyaltyAccountLinkageDialogFragment.ARG"
    }

    /**
     * paymentRefNum may be null and is passed unchanged to both the code request and the
     * revalidation call.
     */
    @Parcelize
    data class InputArg(
        val walletBalanceLoyalty: WalletBalanceLoyalty,
        val paymentRefNum: String?
    ) : Parcelable

    /**
     * loyaltyType is always copied from the input's walletBalanceLoyalty.type; the close path
     * sends isSuccess false with a null method.
     */
    @Parcelize
    data class OutputArg(
        val loyaltyType: String,
        val isSuccess: Boolean,
        val userLoyaltyPaymentMethod: UserLoyaltyPaymentMethod?
    ) : Parcelable

    /**
     * Build this in the parent before calling launch; the dialog is shown on the same
     * childFragmentManager the listener is registered on, and that is how its setFragmentResult
     * reaches the listener.
     */
    class LaunchTool(private val parentFragment: Fragment, private val onResultListener: OnLinkageSuccessListener) {
        interface OnLinkageSuccessListener {
            fun onLinkageSuccessful(outputArg: OutputArg?)
        }

        init {
            // Registration waits until the parent is at least CREATED, and the listener is tied to
            // the parent's lifecycle.
            parentFragment.lifecycleScope.launchWhenCreated {
                parentFragment.childFragmentManager.setFragmentResultListener(
                    SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY, parentFragment
                ) { requestKey, result ->
                    if (requestKey == SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY) {
                        // This runs for both success and close, so the listener must check
                        // isSuccess; the value is null if the bundle lacks the result key.
                        onResultListener.onLinkageSuccessful(
                            result.getParcelable<OutputArg>(SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY_RESULT)
                        )
                    }
                }
            }
        }

        fun launch(inputArg: InputArg) {
            LoyaltyAccountLinkageDialogFragment().apply {
                arguments = bundleOf(
                    SR_LOYALTY_LINKAGE_DIALOG_FRAG_ARG to inputArg
                )
            }.show(parentFragment.childFragmentManager, SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY)
        }
    }

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var user: User

    @Inject
    lateinit var progressDialog: ProgressDialogTool

    @Inject
    lateinit var validationViewModels: ValidationViewModelProvider

    /**
     * Assigned in onCreateView; every access goes through ?. and does nothing while no view
     * exists.
     */
    private var binding: LoyaltyAccountLinkageDialogBinding? = null
    private val viewModel by viewModels<LoyaltyAccountLinkageViewModel>()

    /**
     * Created with the fragment but attached to layout views only later, by rebind in setupViews.
     */
    private val mobileNumInput = FormInputView()
    private val otpInput = FormInputView()

    /**
     * Lazy, so arguments are read on first use; throws if the dialog was shown without
     * LaunchTool's bundle.
     */
    private val inputArg by lazy {
        requireArguments().getParcelable<InputArg>(SR_LOYALTY_LINKAGE_DIALOG_FRAG_ARG)
            ?: throw IllegalArgumentException("InputArg must be properly set in the LaunchTool")
    }

    /**
     * Error code 6519 shows no toast; it resets the resend window to 30 seconds and restarts the
     * countdown. Any other code shows its message as a toast.
     */
    private fun networkError(error: PrestoNetworkError) {
        if (error.code == 6519) {
            viewModel.otpTimeKeeper.apply {
                setOtpWindowSeconds(30)
                startTimer()
            }
        } else {
            pucToast.setTextAndShow(error.message)
        }
    }

    /**
     * A successful check comes back through the tokenValidateSuccess event and is handled by
     * onTokenValidateSuccess.
     */
    private fun revalidate() {
        viewModel.triggerLoyaltyLinkageRevalidate(
            inputArg.walletBalanceLoyalty.type,
            inputArg.paymentRefNum,
            otpInput.getInputText()
        )
    }

    /**
     * Visibility follows the timekeeper's isTimeExceeded, not the seconds value. Once exceeded,
     * titleView (the resend control) shows and the countdown hides; before that it is the reverse.
     * The text is refreshed on every tick, for example seconds = 12 formatted into the resend
     * string.
     */
    private fun updateResendTimer(seconds: Int?) {
        val isTimeExceeded = viewModel.otpTimeKeeper.isTimeExceeded()

        binding?.apply {
            titleView.visibility = if (isTimeExceeded) View.VISIBLE else View.GONE
            messageView.visibility = if (isTimeExceeded) View.GONE else View.VISIBLE
            messageView.text = getString(R.string.resend_code_time_remaining, seconds)
        }
    }

    /**
     * Driven by the view model's loading flag; requireContext means this only works while the
     * fragment is attached.
     */
    private fun onProgressDialogLoadingUpdated(show: Boolean) {
        requireContext().apply {
            if (show) {
                progressDialog.show(this)
            } else {
                progressDialog.dismiss(this)
            }
        }
    }

    private fun onRequestOTPSuccess(response: OTPRequestResponse) {
        // Clear input when successfully sent
        otpInput.run {
            if (isInputTextEmpty().not()) clearInput()
        }
    }

    /**
     * The result is set before dismiss, so the parent's listener gets it.
     */
    private fun onTokenValidateSuccess(method: UserLoyaltyPaymentMethod) {
        setFragmentResult(
            SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY,
            bundleOf(SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY_RESULT to createOutputArg(true, method))
        )
        dismiss()
    }

    /**
     * The argument is ignored; the button state comes from validationViewModels.isValid for this
     * fragment.
     */
    private fun onValidationResult(result: ValidationResult) {
        binding?.apply {
            linkButton?.isEnabled = validationViewModels.isValid(this@LoyaltyAccountLinkageDialogFragment)
        }
    }

    private fun createOutputArg(isSuccess: Boolean, method: UserLoyaltyPaymentMethod?) = OutputArg(
        inputArg.walletBalanceLoyalty.type,
        isSuccess,
        method
    )

    private fun requestOtp() {
        viewModel.triggerLoyaltyLinkageOTP(
            inputArg.walletBalanceLoyalty.type,
            inputArg.paymentRefNum
        )
    }

    /**
     * Tells the parent the dialog closed without linking.
     */
    private fun close() {
        setFragmentResult(
            SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY,
            bundleOf(SR_LOYALTY_LINKAGE_DIALOG_FRAG_KEY_RESULT to createOutputArg(false, null))
        )
        dismiss()
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed. This runs after
     * setupViews in onViewCreated, so inputs and click listeners are bound before the first code
     * request at the end.
     */
    private fun initLogic() {
        viewModel.apply {
            with(events) {
                errorEventStream.observe(viewLifecycleOwner) { networkError(it) }
                progressDialogLoadingLive.observe(viewLifecycleOwner) { onProgressDialogLoadingUpdated(it) }
                requestOTPSuccess.observe(viewLifecycleOwner) { onRequestOTPSuccess(it) }
                tokenValidateSuccess.observe(viewLifecycleOwner) { onTokenValidateSuccess(it) }
            }
            otpTimeKeeper.secondsLeftLive.observe(viewLifecycleOwner) {
                updateResendTimer(it)
            }
        }

        binding?.apply {
            linkButton.setOnClickListener { revalidate() }
            // titleView works as the resend button and is visible only after the timer runs out.
            titleView.setOnClickListener { requestOtp() }
        }

        // Request initial OTP
        requestOtp()
    }

    /**
     * The subtitle puts the country code and number into app_mobile_num_alt, then places that text
     * and otpLength into the OTP description string.
     */
    private fun setupViews(binding: LoyaltyAccountLinkageDialogBinding) {
        val walletBalanceLoyalty = inputArg.walletBalanceLoyalty

        binding.apply {
            subtitleView.text = root.context.run {
                val mobileNumText = getString(R.string.app_mobile_num_alt, this@LoyaltyAccountLinkageDialogFragment.user.mobileCountryCode, this@LoyaltyAccountLinkageDialogFragment.user.mobileNum)
                val description = getString(R.string.wallet_otp_required_description, walletBalanceLoyalty.otpLength, mobileNumText)
                description
            }

            closeButton.setOnClickListener { close() }

            ImageLoader.load(
                requireContext(),
                inputArg.walletBalanceLoyalty.bannerLogoUrl,
                iconView
            )

            // Display-only mobile field, filled from User with input turned off and a max length
            // of 10.
            mobileNumInput.rebind(R.id.userMobileNum, includedActionB, this@LoyaltyAccountLinkageDialogFragment)
                .setMaxLength(10)
                .setFormType(FormType.MOBILE, NonEditableFormType.MOBILE_WITH_FLAG)
                .setText(user.mobileNum)
                .setCountryCode(user.mobileCountryCode)
                .setInputEnabled(false)
                .bindLifecycle(this@LoyaltyAccountLinkageDialogFragment)

            // requireNotNull throws if otpLength is null. An otpLength of 6, for example, gives
            // six masked digit slots and a max length of 6.
            otpInput.rebind(R.id.inputOTP, includedActionA, this@LoyaltyAccountLinkageDialogFragment)
                .setFormType(FormType.MASKED_DIGIT).setMaskedDigitTitle(getString(R.string.sr_hint_otp_title))
                .setMaskedDigitDynamicRendering(requireNotNull(walletBalanceLoyalty.otpLength), "dialog").setMaxLength(requireNotNull(walletBalanceLoyalty.otpLength))
                .bindLifecycle(this@LoyaltyAccountLinkageDialogFragment)

            // The minimum length is the OTP length; ValidationBinder calls onValidationResult as
            // the field changes, which enables or disables the link button.
            val otpValidation = validationViewModels.retrieve(this@LoyaltyAccountLinkageDialogFragment, otpInput, FormFieldValidationViewModel::class.java)
                .setMinCharacterLength(walletBalanceLoyalty.otpLength, -1)
            ValidationBinder.rebind(this@LoyaltyAccountLinkageDialogFragment, otpValidation, otpInput) { onValidationResult(it) }
        }
    }

    /**
     * The ScreenHost back, safe-listener and required-listener calls all go to FragmentHelper.
     */
    override fun finish() = FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)

    // Dialog specifics
    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext()).apply {
        // No title bar and a transparent window background, so only the inflated layout's own
        // background shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LoyaltyAccountLinkageDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * The window size is set again on every resume, when the dialog's window exists: width from
     * 94.widthPercent and height wrapping the content.
     */
    override fun onResume() {
        super.onResume()

        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.width = 94.widthPercent.toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before initLogic, whose code request relies on the bound inputs.
        binding?.let { setupViews(it) }

        initLogic()
    }
}
