/*
 * Shows a dialog where the user enters a loyalty PIN, checks it while it is typed and verifies it
 * on confirm, then returns the verified payment method to the parent fragment. A parent first
 * builds LaunchTool, which registers a result listener on its child fragment manager, then calls
 * launch with an InputArg packed into the fragment arguments. Inside the dialog, debounced text
 * changes go to the view model. Its two observed states drive the error text, the enabled state of
 * the confirming view and a progress dialog. On verify success the dialog posts a fragment result
 * under KEY_REQUEST and dismisses, and the LaunchTool listener passes the payload to
 * PinEntryListener.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.LoyaltyPinDialogBinding
import com.google.android.material.textfield.TextInputEditText
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.lorlelin.app.R
import ui.widget.AppToast

/**
 * The injected tools are set by Hilt before use. binding exists only after onCreateView, so every
 * handler that touches it must run after the view is created.
 */
@AndroidEntryPoint
class InputLoyaltyPinDialogFragment : HiltBaseLoyaltyPinFragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoyaltyPinDialogBinding

    /**
     * Launch argument in a hand-written Parcelable: the string first, then WalletBalanceLoyalty's
     * own fields.
     */
    data class InputArg(
        val paymentRefNum: String,
        val walletBalanceLoyalty: WalletBalanceLoyalty
    ) : Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes. paymentRefNum is a non-null String, so
         * the !! holds for parcels written by this class.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            WalletBalanceLoyalty.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentRefNum)
            walletBalanceLoyalty.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that the framework finds the static CREATOR field it
         * needs to rebuild InputArg.
         */
        companion object CREATOR : Parcelable.Creator<InputArg> {
            override fun createFromParcel(parcel: Parcel): InputArg {
                return InputArg(parcel)
            }

            override fun newArray(size: Int): Array<InputArg?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var pucToast: AppToast

    /**
     * Lazy, so the arguments are read only on first use, once the fragment has them. A fragment
     * shown without LaunchTool's bundle fails here with IllegalArgumentException.
     */
    private val inputArgLazy = lazy {
        requireArguments().getParcelable<InputArg>(ARG)
            ?: throw IllegalArgumentException("InputArg must be properly set in the LaunchTool")
    }

    private val inputArg by inputArgLazy

    /**
     * Scoped to this fragment, so the view model outlives configuration changes of the dialog.
     */
    private val viewModelLazy = viewModels<InputLoyaltyPinViewModel>()
    internal val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_input_pin_loyalty, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupListeners()
    }

    private fun initView() {
        binding.subtitleText.text = inputArg.walletBalanceLoyalty.reference
        ImageLoader.load(
            requireContext(),
            inputArg.walletBalanceLoyalty.bannerLogoUrl,
            binding.closeIcon
        )
    }

    @OptIn(FlowPreview::class)
    private fun setupListeners() {
        binding.cancelButton.setOnClickListener(this::onConfirmClicked)
        binding.backButton.setOnClickListener(this::onCloseClicked)
        binding.confirmButton.setOnClickListener(this::onForgotPinClicked)
        // Only text left unchanged for 300 ms reaches emitInput. For example, typing "1", "12",
        // "123" 100 ms apart sends only "123". The call itself runs on Dispatchers.Default.
        binding.pinInput.inputString().debounce(300).onEach {
            withContext(Dispatchers.Default) {
                viewModel.emitInput(it)
            }
        }.launchIn(lifecycleScope)
        // Both states are observed with the view lifecycle, so the handlers, which touch binding,
        // run only while the view exists.
        viewModel.pinEntryLocalValidationDataState.observeNonNull(
            viewLifecycleOwner
        ) { handleLocalValidation(it) }

        viewModel.pinEntryVerifyDataState.observeNonNull(
            viewLifecycleOwner
        ) { handleVerifyResult(it) }
    }

    // Emits the current text after every change until the collector is cancelled.
    private fun TextInputEditText.inputString(): Flow<String> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // trySend never suspends inside the UI callback, and a null Editable is sent as an
                // empty string.
                trySend(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        addTextChangedListener(watcher)
        // Keeps the flow open and detaches the watcher when collection is cancelled.
        awaitClose { removeTextChangedListener(watcher) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onForgotPinClicked(view: View) {
        openForgotPinPage()
    }

    /**
     * No PIN text is passed here. The view model's only shown source of PIN text is emitInput,
     * which lags typing by the debounce. The outcome arrives later through
     * pinEntryVerifyDataState, not as a return value.
     */
    private fun onConfirmClicked(view: View) {
        viewModel.confirmPinEntry(
            inputArg.paymentRefNum,
            inputArg.walletBalanceLoyalty.type
        )
    }

    /**
     * Opens the web page in a separate activity. The dialog is not dismissed and stays behind it.
     */
    private fun openForgotPinPage() {
        startActivity(
            PaymentWebViewActivity.getStartIntent(
                requireContext(),
                "https://www.bonuslink.com.my/EN/ForgotPIN.aspx",
                "Forgot Pin",
                "MINI00001",
                true
            )
        )
    }

    /**
     * The result is posted before dismissing. Because the dialog was shown on the parent's child
     * fragment manager, the LaunchTool listener registered there receives it.
     */
    private fun sendResultAndDismiss() {
        setFragmentResult(
            KEY_REQUEST,
            bundleOf(KEY_RESULT_USER_LOYALTY_METHOD to viewModel.retrieveSuccessPayload())
        )
        dismiss()
    }

    /**
     * Error states show one shared message for all three local errors and disable confirming. An
     * error that is not a LocalErrorStates shows no text but still disables confirming. Success
     * hides the text and enables confirming. Any other state changes nothing.
     */
    private fun handleLocalValidation(error: ResourceWrapper<InputLoyaltyPinViewModel.PinEntryLocalValidation>) {
        if (error.isError) {
            // The when has no else branch, so a new LocalErrorStates value will not compile until
            // it is mapped here.
            val errorMessageRes = when (error.errorOrNull<InputLoyaltyPinViewModel.LocalErrorStates>()) {
                InputLoyaltyPinViewModel.LocalErrorStates.EmptyPinEntry,
                InputLoyaltyPinViewModel.LocalErrorStates.InvalidPinLength,
                InputLoyaltyPinViewModel.LocalErrorStates.InvalidPinFormat -> R.string.bonuslink_pin_length_validation_error
                null -> null
            }
            errorMessageRes?.let { showPinError(View.VISIBLE, getString(it)) }
            setConfirmEnabled(false)
        } else if (error.isSuccessful) {
            showPinError(View.INVISIBLE, "")
            setConfirmEnabled(true)
        }
    }

    /**
     * The progress dialog is shown only while loading and dismissed for every other state. On
     * error, JSONError shows a fixed text and any other throwable shows its own message; a null
     * message shows nothing. Success hands off to sendResultAndDismiss.
     */
    private fun handleVerifyResult(loyaltyPaymentMethod: ResourceWrapper<InputLoyaltyPinViewModel.PinEntryVerify>) {
        if (loyaltyPaymentMethod.isLoading) {
            progressDialogTool.show(requireContext())
        } else {
            progressDialogTool.dismiss(requireContext())
        }
        if (loyaltyPaymentMethod.isError) {
            val message =
                when (loyaltyPaymentMethod.errorOrNull<InputLoyaltyPinViewModel.RemoteErrorStates>()) {
                    InputLoyaltyPinViewModel.RemoteErrorStates.JSONError -> {
                        "Network response error"
                    }
                    null -> {
                        loyaltyPaymentMethod.error?.message
                    }
                }
            message?.let {
                showPinError(View.VISIBLE, it)
            }
        } else if (loyaltyPaymentMethod.isSuccessful) {
            sendResultAndDismiss()
        }
    }

    /**
     * Toggles binding.cancelButton, the view wired to onConfirmClicked.
     */
    private fun setConfirmEnabled(isEnabled: Boolean) {
        binding.cancelButton.isEnabled = isEnabled
    }

    /**
     * INVISIBLE, used when clearing, keeps the view's space in the layout.
     */
    private fun showPinError(visibility: Int, message: String) {
        with(binding.forgotPinText) {
            text = message
            setVisibility(visibility)
        }
    }

    /**
     * The error of this state when it is a T, otherwise null.
     */
    private inline fun <reified T : Throwable> ResourceWrapper<*>.errorOrNull(): T? = error as? T

    companion object {
        private const val ARG = "BonusLinkPinDialogFragment.ARG"
        /**
         * Used both as the fragment result key and as the tag the dialog is shown under.
         */
        const val KEY_REQUEST = "BonusLinkPinDialogFragment"
        const val KEY_RESULT_USER_LOYALTY_METHOD = "BonusLinkPinDialogFragment.KEY_RESULT_USER_LOYALTY_METHOD"
    }

    /**
     * Build this once per parent, before launching. A second registration for the same key
     * replaces the first listener.
     */
    class LaunchTool(
        private val parentFragment: Fragment,
        private val onResultListener: PinEntryListener
    ) {
        fun interface PinEntryListener {
            fun onPinEntrySuccessFul(userLoyaltyPaymentMethod: UserLoyaltyPaymentMethod)
        }

        init {
            // Registration waits until the parent is at least CREATED. The listener is tied to the
            // parent's lifecycle, so it is removed when the parent is destroyed.
            parentFragment.lifecycleScope.launchWhenCreated {
                parentFragment.childFragmentManager.setFragmentResultListener(
                    KEY_REQUEST,
                    parentFragment
                ){ requestKey, bundle ->
                    if (KEY_REQUEST == requestKey) {
                        val userLoyaltyPaymentMethod =
                            bundle.getParcelable<UserLoyaltyPaymentMethod>(
                                KEY_RESULT_USER_LOYALTY_METHOD
                            )
                        // A missing payload, or one that is not a UserLoyaltyPaymentMethod, is
                        // dropped without calling the listener.
                        if (userLoyaltyPaymentMethod != null) {
                            onResultListener.onPinEntrySuccessFul(userLoyaltyPaymentMethod)
                        }
                    }
                }
            }

        }

        fun launch(inputArg: InputArg) {
            // A new dialog is created on each call. Its arguments bundle is restored with the
            // fragment, so inputArg survives recreation.
            InputLoyaltyPinDialogFragment().apply {
                arguments = bundleOf(ARG to inputArg)
            }.show(parentFragment.childFragmentManager, KEY_REQUEST)
        }
    }
}
