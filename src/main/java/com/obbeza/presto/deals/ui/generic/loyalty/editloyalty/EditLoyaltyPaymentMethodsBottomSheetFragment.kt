/*
 * Shows a bottom sheet where the user enters how much of one loyalty balance, in cents, to put
 * toward an unpaid amount, and returns the choice to the fragment that opened it. A parent creates
 * a LaunchTool, which registers a result listener and shows the sheet with a parcelled InputArg;
 * the sheet reads that InputArg lazily from its arguments. Each edit to the amount field is
 * reformatted, debounced and passed to EditLoyaltyViewModel, whose direct-input and confirm-input
 * LiveData drive the points label, the min/max warning colours and the final result. Results
 * travel back as a Bundle under the SPEC request key, tagged with an IPC ordinal and carrying
 * either OutputSuccess or OutputRemoveLoyalty, after which the sheet dismisses itself.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.payment.confirmpayment.SelectedLoyaltyAdapter
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import common.android.arch.resource.ResourceWrapper
import common.android.inputmethod.CalculatorInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.withContext
import app.binding.EditLoyaltyAmountBinding
import my.lorlelin.app.R
import kotlin.math.min

class EditLoyaltyPaymentMethodsBottomSheetFragment :
    InjectableEditLoyaltyBottomSheetFragment() {

    private val viewModel by viewModels<EditLoyaltyViewModel>()
    /**
     * Lazy so the arguments are read only on first use; parseInputArg throws if the InputArg is
     * missing.
     */
    private val inputArg by lazy { parseInputArg() }
    private lateinit var binding: EditLoyaltyAmountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditLoyaltyAmountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, and both calls read inputArg, so a missing argument fails here
        // before any listener is attached.
        initView()
        setupListeners()
    }

    private fun setupListeners() {

        // Each button is wired to the handler named in its call; onRemoveClick sends a remove
        // result and onConfirmClick asks the view model to validate.
        binding.image.setOnClickListener(::onCloseClick)
        binding.confirmButton.setOnClickListener(::onRemoveClick)
        binding.cancelButton.setOnClickListener(::onConfirmClick)

        setupEditText(binding.inputTargetPaymentAmount, binding.inputTargetPaymentAmountTouchLayer)
        viewModel.directInputDataState.observeNonNull(viewLifecycleOwner, ::handleDirectInputState)
        viewModel.confirmInputDataState.observeNonNull(viewLifecycleOwner, ::handleConfirmInputState)

        // Only a positive preselected amount is replayed into the view model; forAdding with a
        // null or negative maxRedeemableCents yields 0, so the field starts with no pre-existing
        // input.
        inputArg.selectedAmountInCurrency.takeIf { it > 0 }?.let {
            viewModel.handlePreExistingInput(it, inputArg)
        }

        // Posted so the window token is read after the view is attached, and captured so the
        // dismiss listener can hide the keyboard without touching the view later.
        binding.root.post {
            val windowToken = binding.root.windowToken
            dialog?.setOnDismissListener { di -> hideKeyboardOnDismiss(windowToken, di) }
        }
    }

    private fun hideKeyboardOnDismiss(binder: IBinder?, di: DialogInterface?) {
        hideKeyboard(binder)
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onRemoveClick(view: View?) {
        sendRemoveResult()
    }

    private fun onConfirmClick(view: View?) {
        viewModel.confirmInput(inputArg)
    }

    data class InputArg(
        val argLoyaltyPaymentMethod: UserLoyaltyPaymentMethod,
        val argWalletBalanceLoyalty: WalletBalanceLoyalty,
        val selectedAmountInCurrency: Int,
        val selectedAmountInPoints: Int,
        val unpaidBalanceInCurrency: Int,
        val unitDenomination: String
    ) : Parcelable {

        /**
         * Upper bound is the smallest of the method's redeemable cap, the wallet balance and the
         * unpaid amount, e.g. cap null (treated as Int.MAX_VALUE), balance 5000 and unpaid 3000
         * give 3000.
         */
        val maxCentsInput = min(
            argLoyaltyPaymentMethod.maxRedeemableCents ?: Int.MAX_VALUE,
            min(argWalletBalanceLoyalty.amountInCents, unpaidBalanceInCurrency)
        )

        /**
         * Clamped to maxCentsInput so the minimum never exceeds the maximum, e.g. minCents 4000
         * with max 3000 gives 3000; a null minCents gives 0.
         */
        val minCentsInput = min(
            argLoyaltyPaymentMethod.minCents ?: 0,
            maxCentsInput
        )

        override fun describeContents(): Int = 0

        /**
         * Write order must match createFromParcel exactly: method, wallet, the three ints, then
         * the unit string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            argLoyaltyPaymentMethod.writeToParcel(dest, flags)
            argWalletBalanceLoyalty.writeToParcel(dest, flags)
            dest.writeInt(selectedAmountInCurrency)
            dest.writeInt(selectedAmountInPoints)
            dest.writeInt(unpaidBalanceInCurrency)
            dest.writeString(unitDenomination)
        }

        companion object CREATOR : Parcelable.Creator<InputArg> {
            /**
             * readString()!! throws if the unit string was written as null.
             */
            override fun createFromParcel(src: Parcel): InputArg = InputArg(
                UserLoyaltyPaymentMethod.CREATOR.createFromParcel(src),
                WalletBalanceLoyalty.CREATOR.createFromParcel(src),
                src.readInt(), src.readInt(), src.readInt(),
                src.readString()!!
            )

            override fun newArray(size: Int): Array<InputArg?> = arrayOfNulls(size)

            /**
             * Preselects the method's full redeemable cents and points, each clamped to at least
             * 0, and defaults the unit to "Points" when the method has none.
             */
            @JvmStatic
            fun forAdding(
                userLoyaltyMethod: UserLoyaltyPaymentMethod,
                walletBalanceLoyalty: WalletBalanceLoyalty,
                unpaidBalanceInCents: Int,
            ): InputArg = InputArg(
                userLoyaltyMethod,
                walletBalanceLoyalty,
                maxOf(userLoyaltyMethod.maxRedeemableCents ?: 0, 0),
                maxOf(userLoyaltyMethod.maxRedeemablePoints ?: 0, 0),
                unpaidBalanceInCents,
                userLoyaltyMethod.unit ?: "Points",
            )

            /**
             * Rebuilds the argument from an already selected item so the sheet opens with the
             * previously redeemed cents and points.
             */
            @JvmStatic
            fun forExisting(
                item: SelectedLoyaltyAdapter.UISelectedLoyaltyItem,
                unpaidBalanceInCents: Int,
            ): InputArg = InputArg(
                item.info.userLoyaltyPaymentMethod,
                item.info.walletBalanceLoyalty,
                item.selection.redeemedCents,
                item.selection.redeemedPoints,
                unpaidBalanceInCents,
                item.info.userLoyaltyPaymentMethod.unit ?: "Points",
            )
        }
    }

    data class OutputSuccess(
        val argLoyaltyPaymentMethod: UserLoyaltyPaymentMethod,
        val argWalletBalanceLoyalty: WalletBalanceLoyalty,
        val selectedAmountInCurrency: Int,
        val selectedAmountInPoints: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout must stay in step with createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            argLoyaltyPaymentMethod.writeToParcel(dest, flags)
            argWalletBalanceLoyalty.writeToParcel(dest, flags)
            dest.writeInt(selectedAmountInCurrency)
            dest.writeInt(selectedAmountInPoints)
        }

        companion object CREATOR : Parcelable.Creator<OutputSuccess> {
            override fun createFromParcel(src: Parcel): OutputSuccess = OutputSuccess(
                UserLoyaltyPaymentMethod.CREATOR.createFromParcel(src),
                WalletBalanceLoyalty.CREATOR.createFromParcel(src),
                src.readInt(),
                src.readInt()
            )

            override fun newArray(size: Int): Array<OutputSuccess?> = arrayOfNulls(size)
        }
    }

    data class OutputRemoveLoyalty(
        val loyaltyType: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(loyaltyType)
        }

        companion object CREATOR : Parcelable.Creator<OutputRemoveLoyalty> {
            override fun createFromParcel(src: Parcel): OutputRemoveLoyalty = OutputRemoveLoyalty(
                src.readString()!!
            )

            override fun newArray(size: Int): Array<OutputRemoveLoyalty?> = arrayOfNulls(size)
        }
    }

    /**
     * Owns the parent-side wiring: construct it while the parent fragment is being set up, then
     * call launch; results arrive through OnResultListener.
     */
    class LaunchTool(
        private val parentFragment: Fragment,
        private val onResultListener: OnResultListener
    ) {

        private val fragmentResultListener = FragmentResultListener { requestKey, result ->
            onFragmentResult(requestKey, result)
        }

        init {
            // Registration waits until the parent is at least CREATED, and using the parent as
            // lifecycle owner ties the listener to the parent's lifecycle.
            parentFragment.lifecycleScope.launchWhenCreated {
                parentFragment.childFragmentManager.setFragmentResultListener(
                    SPEC,
                    parentFragment,
                    fragmentResultListener
                )
            }
        }

        /**
         * Shown in the parent's child fragment manager, which is the manager the sheet's
         * parentFragmentManager resolves to, so its results reach the listener registered above.
         */
        fun launch(inputArg: InputArg) {
            EditLoyaltyPaymentMethodsBottomSheetFragment().apply {
                arguments = bundleOf(ARG to inputArg)
            }.show(parentFragment.childFragmentManager, SPEC)
        }

        private fun onFragmentResult(requestKey: String, result: Bundle) {
            when (requestKey) {
                SPEC -> {
                    // A missing IPC value defaults to -1, which matches no enum ordinal, so such a
                    // bundle is ignored; a null parcelable is ignored too.
                    val ipc = result.getInt(IPC_KEY, -1)
                    if (ipc == IPC.SELECT_OR_EDIT_LOYALTY.ordinal) {
                        result.getParcelable<OutputSuccess>(IPC_ARG)?.let { output ->
                            onResultListener.onSelectOrEdit(output)
                        }
                    } else if (ipc == IPC.REMOVED_LOYALTY.ordinal) {
                        result.getParcelable<OutputRemoveLoyalty>(IPC_ARG)?.let { output ->
                            onResultListener.onRemove(output.loyaltyType)
                        }
                    }
                }
            }
        }

        interface OnResultListener {
            fun onSelectOrEdit(output: OutputSuccess)
            fun onRemove(loyaltyType: String)
        }

        /**
         * Only the ordinals cross the Bundle, so reordering these constants changes the meaning of
         * results sent and received.
         */
        enum class IPC {
            SELECT_OR_EDIT_LOYALTY,
            REMOVED_LOYALTY,
        }
    }

    private fun parseInputArg(): InputArg {
        return requireArguments().getParcelable(ARG)
            ?: throw IllegalArgumentException("Missing InputArg in $SPEC")
    }

    private fun getPaymentMethodType(): String {
        return inputArg.argLoyaltyPaymentMethod.type
    }

    /**
     * Errors only recolour the two limit texts: BelowMinimum highlights the minimum caption,
     * AboveMaximum highlights the maximum description, and each text returns to the normal colour
     * otherwise; errors that are not LocalErrorStates change nothing.
     */
    private fun handleConfirmInputState(state: ResourceWrapper<*>) {
        when {
            state.isError -> {
                val context = requireContext()
                (state.error as? EditLoyaltyViewModel.LocalErrorStates)?.let { state ->
                    val primaryColor = ContextCompat.getColor(context, R.color.charcoal_60)
                    val errorColor = ContextCompat.getColor(context, R.color.primary_orange)
                    with(binding) {
                        caption.setTextColor(when (state) {
                            is EditLoyaltyViewModel.LocalErrorStates.BelowMinimum -> errorColor
                            else -> primaryColor
                        })
                        description.setTextColor(when (state) {
                            is EditLoyaltyViewModel.LocalErrorStates.AboveMaximum -> errorColor
                            else -> primaryColor
                        })
                    }
                }
            }
            // On a successful confirmation the amount sent back is the latest direct-input value,
            // not anything carried in this state; if that value is absent, nothing is sent.
            state.isSuccessful && state.data == true -> {
                (viewModel.directInputDataState.value as ResourceWrapper<*>?)
                    ?.data
                    ?.let { it as EditLoyaltyViewModel.UIDirectInput }
                    ?.let(::sendSelectResult)
            }
        }
    }

    /**
     * Non-successful states are ignored, so the points label keeps its last value while loading or
     * on error.
     */
    private fun handleDirectInputState(state: ResourceWrapper<*>) {
        when {
            state.isSuccessful -> {
                val directInput = requireNotNull(state.data) { "Misbehaving logic. Success event must not have null data" }
                    .let { it as EditLoyaltyViewModel.UIDirectInput }
                with(binding) {
                    targetRedeemedPoints.text = getString(
                        R.string.payment_edit_loyalty_target_points,
                        directInput.calculatedPoints,
                        inputArg.unitDenomination
                    )
                    // Setting the text fires the text watcher again, which emits the same amount
                    // and is then dropped by distinctUntilChanged.
                    if (directInput.overrideInput) inputTargetPaymentAmount.setText(directInput.unscaledInputAsDisplayString)
                }
            }
        }
    }

    /**
     * Builds an OutputSuccess from the original method and wallet plus the entered cents and
     * computed points, posts it under SPEC, then dismisses.
     */
    private fun sendSelectResult(it: EditLoyaltyViewModel.UIDirectInput) {
        val res = bundleOf().apply {
            val (walletBalanceLoyalty, loyaltyPaymentMethod) = inputArg.argWalletBalanceLoyalty to inputArg.argLoyaltyPaymentMethod
            val (unscaledInput, calculatedPoints) = it.unscaledInput to it.calculatedPoints
            putParcelable(IPC_ARG, OutputSuccess(loyaltyPaymentMethod, walletBalanceLoyalty, unscaledInput, calculatedPoints))
            putInt(IPC_KEY, LaunchTool.IPC.SELECT_OR_EDIT_LOYALTY.ordinal)
        }
        parentFragmentManager.setFragmentResult(
            SPEC,
            res
        )
        dismiss()
    }

    /**
     * Only the payment method type is returned, which LaunchTool passes to onRemove.
     */
    private fun sendRemoveResult() {
        val res = bundleOf().apply {
            putParcelable(IPC_ARG, OutputRemoveLoyalty(getPaymentMethodType()))
            putInt(IPC_KEY, LaunchTool.IPC.REMOVED_LOYALTY.ordinal)
        }
        parentFragmentManager.setFragmentResult(
            SPEC,
            res
        )
        dismiss()
    }

    private fun setupEditText(input: TextInputEditText, actionDismissKeyboard: View) {
        val activity = requireActivity()
        // The caret position is capped by the field's first LengthFilter, or unbounded when none
        // is set.
        val maxInputLength = input.filters.filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max ?: Int.MAX_VALUE
        callbackFlow {
            val scale = EditLoyaltyViewModel.centsScale()
            // Reformats every edit as a scaled amount and emits the unscaled cents value
            val textWatcher = object : TextWatcher {
                // Holds the text before each change so a deletion can be judged against it.
                private var previousText: String? = null
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    previousText = s?.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank text returns early without emitting, so clearing the field sends no
                    // amount.
                    val str = s?.toString()?.takeUnless { it.isBlank() } ?: return
                    // The watcher detaches itself before rewriting the text, otherwise setText
                    // would re-enter onTextChanged without end.
                    input.removeTextChangedListener(this)
                    val previous = previousText
                    val unscaledInput = when {
                        // When CalculatorInput.isDecimalDeleted reports true for the previous and
                        // new text, the previous text is rescaled instead of the new one, so the
                        // amount is taken from the text before that edit.
                        previous != null && CalculatorInput.isDecimalDeleted(previous, str) ->
                            CalculatorInput.rescale(previous, scale)
                        else -> CalculatorInput.rescale(str, scale)
                    }.toInt()
                    // Emits the unscaled cents before the text is reformatted; trySend drops the
                    // value only if the flow is closed.
                    trySend(unscaledInput)
                    val formatUnscaledCents = EditLoyaltyViewModel.run { unscaledInput.formatUnscaledCents() }
                    input.setText(formatUnscaledCents)
                    // Keeps the caret at the end of the reformatted amount, clamped to the length
                    // limit.
                    input.setSelection(minOf(formatUnscaledCents.length, maxInputLength))
                    input.addTextChangedListener(this)
                }
            }

            // The watcher stays attached until the flow's collector is cancelled with
            // lifecycleScope.
            input.addTextChangedListener(textWatcher)
            awaitClose { input.removeTextChangedListener(textWatcher) }
        }
            .distinctUntilChanged()
            .sample(300)
            .onEach {
                withContext(Dispatchers.Default) {
                    // Passes false as the second argument, the same value for every typed amount.
                    viewModel.updateInputAmount(it, false, inputArg)
                }
            }
            .launchIn(lifecycleScope)

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val showKeyboardAction = {
            inputMethodManager?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            Unit
        }
        // Tapping the touch layer refocuses the field and asks for the soft keyboard again.
        actionDismissKeyboard.setOnClickListener {
            input.requestFocus()
            showKeyboardAction()
        }
        // Focuses the field and asks for the keyboard as soon as the sheet's view is set up.
        input.requestFocus()
        showKeyboardAction.invoke()
    }

    private fun initView() {
        val context = requireContext()
        ImageLoader.load(context, inputArg.argWalletBalanceLoyalty.bannerLogoUrl, binding.icon)
        // Both the account label and its value are hidden when the member ID is empty, and shown
        // otherwise.
        if (inputArg.argLoyaltyPaymentMethod.memberId.isEmpty()) {
            binding.headerAccountNo.visibility = View.GONE
            binding.valueAccountNo.visibility = View.GONE
        } else {
            binding.headerAccountNo.visibility = View.VISIBLE
            binding.valueAccountNo.visibility = View.VISIBLE
        }
        binding.valueAccountNo.text = inputArg.argLoyaltyPaymentMethod.memberId
        binding.notice.text = getString(R.string.app_rm)
        binding.currency.text = getString(R.string.payment_edit_loyalty_current_points_header, inputArg.unitDenomination)
        binding.counter.text = getString(R.string.payment_edit_loyalty_current_points, inputArg.argLoyaltyPaymentMethod.balance, inputArg.unitDenomination)
        // Minimum and maximum limits below are formatted from the clamped InputArg bounds, so the
        // caption and description always show min no greater than max.
        binding.footnote.text = AppUtils2.getCorrectAmountWithCurrency(context, inputArg.argLoyaltyPaymentMethod.value.toDouble())
        binding.caption.text = getString(
            R.string.payment_edit_loyalty_minimum_payment_amount,
            AppUtils2.getCorrectAmountWithCurrency(context, inputArg.minCentsInput.toDouble())
        )
        binding.description.text = getString(
            R.string.payment_edit_loyalty_maximum_payment_amount,
            AppUtils2.getCorrectAmountWithCurrency(context, inputArg.maxCentsInput.toDouble())
        )
    }

    /**
     * A null token or missing InputMethodManager leaves the keyboard untouched.
     */
    private fun hideKeyboard(binder: IBinder?) {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(binder, 0)
    }

    companion object {
        /**
         * Used both as the fragment tag and the result request key, so sender and LaunchTool must
         * share it.
         */
        private const val SPEC = "EditLoyaltyPaymentMethodsBottomSheetFragment"
        private const val ARG = "$SPEC.ARG"
        private const val IPC_KEY = "IPC"
        private const val IPC_ARG = "$IPC_KEY.ARG"
    }
}
