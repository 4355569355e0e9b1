/*
 * Lets the user pick a credits top-up amount from a two-column grid or type it, then starts a
 * payment for that amount. On view creation it sets up the views, subscribes to the view model's
 * events and requests the wallet balance. The balance result fills in the minimum amount when no
 * preset was passed, then triggers loading of the options. Typed text goes through a flow built on
 * a TextWatcher, is validated, and the result recolours the input and enables or disables submit.
 * A successful top-up initialisation opens payment details.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment
import com.obbeza.presto.deals.utils.AmountUtils
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel.Companion.formatUnscaledCents
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.forms.validations.credittopup.CreditTopUpRule
import app.binding.FragmentCreditsTopUpBinding
import app.user.User
import common.android.inputmethod.CalculatorInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import ui.widget.AppToast
import my.lorlelin.app.R

/**
 * [CreditsTopUpFragment] user interface.
 *
 * @constructor Create empty Credits top up fragment
 */
@AndroidEntryPoint
class CreditsTopUpFragment : Hilt_CreditsTopUpFragment() {
  companion object {
    /**
     * Returns a new instance of [CreditsTopUpFragment] with an arg for preset TopUp amount
     */
    @JvmStatic
    fun newInstance(presetAmount: Int) = CreditsTopUpFragment().apply {
      arguments = Bundle().apply {
        // The preset is read back in several places with a default of 0, so a missing argument and
        // a preset of 0 both mean there is no preset.
        putInt("ARGS_TOP_UP_AMOUNT", presetAmount)
      }
    }
  }

  @Inject
  lateinit var user: User

  @Inject
  lateinit var toast: AppToast

  @Inject lateinit var progressDialogTool: ProgressDialogTool

  private lateinit var binding: FragmentCreditsTopUpBinding

  private val viewModel by viewModels<CreditsTopUpViewModel>()

  /**
   * A tap only marks the item as selected. The view model then emits an updated list, and
   * creditsTopUpOptionsSuccess copies the selected item into the input.
   */
  private val itemClickListener = object : TopUpAdapter.ItemClickListener {
    override fun onItemClick(item: CreditsTopUpOptionUI) {
      viewModel.markSelected(item)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment framework adds the root view to the container
    // itself.
    binding = FragmentCreditsTopUpBinding
      .inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observers are registered before loadWalletBalance runs, and the adapter already exists
    // by then, so the balance and option events that follow have somewhere to land.
    init()
  }

  /**
   * Initialize
   *
   */
  private fun init() {
    initView()
    observeViewModel()
    loadWalletBalance()
  }

  /**
   * Init toolbar
   *
   */
  private fun initToolbar() {
    binding.includedTop.apply {
      titleText.setText(R.string.credits_top_up_title)

      toolbar.setNavigationOnClickListener { view ->
        onBackButtonClick(view)
      }
    }
  }

  /**
   * Init view
   *
   */
  private fun initView() {
    initToolbar()
    setupRecyclerView()
    setupSubmitButton()
    // The preset is treated as unscaled cents and formatted for display.
    val presetAmount = arguments?.getInt("ARGS_TOP_UP_AMOUNT", 0) ?: 0
    binding.amountInput.apply {
      setText(presetAmount.formatUnscaledCents())
      // The watcher is attached inside setupEditText, after this setText, so the preset text is
      // not sent through the validation flow.
      setupEditText(this, binding.divider)
    }
    // Enables the button when a preset amount was passed in the arguments
    if (presetAmount > 0) binding.submitButton.isEnabled = true
  }

  /**
   * Setup recycler view
   *
   */
  private fun setupRecyclerView() {
    binding.amountList.apply {
      layoutManager = GridLayoutManager(requireContext(), 2)
      adapter = TopUpAdapter(itemClickListener)
    }
  }

  /**
   * Setup submit button
   *
   */
  private fun setupSubmitButton() {
    binding.submitButton.setOnClickListener { view ->
      onSubmitButtonClick(view)
    }
  }

  /**
   * On submit button click
   */
  private fun onSubmitButtonClick(view: View) {
    initializeTopUpRequest()
  }

  /**
   * Observe view model
   *
   */
  private fun observeViewModel() {
    initViewModelListeners()
  }

  private fun initViewModelListeners() {
    // Observing with the view lifecycle stops these callbacks once the view is destroyed, so none
    // of them touches binding after that.
    viewLifecycleOwner.let { lifecycleOwner ->
      val events = viewModel.events
      events.errorEventStream.observe(lifecycleOwner, ::onNetworkError)
      events.progressDialogLoadingLive.observe(lifecycleOwner, ::loadingStateUpdate)
      events.initCreditsTopUpOptionsSuccess.observe(lifecycleOwner, ::initCreditsTopUpOptionsSuccess)
      events.creditsTopUpOptionsSuccess.observe(lifecycleOwner, ::creditsTopUpOptionsSuccess)
      events.initializeTopUpSuccess.observe(lifecycleOwner, ::initializeTopUpSuccess)
      events.amountTextFoundSuccess.observe(lifecycleOwner, ::amountTextFoundSuccess)
      events.matchedTopUpOptionFoundSuccess.observe(lifecycleOwner, ::topUpOptionFoundSuccess)
      events.walletBalanceSuccess.observe(lifecycleOwner, ::creditsBalanceSuccess)
      events.inputValidationSuccess.observe(lifecycleOwner, ::onInputValidationSuccess)
    }
  }

  /**
   * Navigate to payment
   */
  private fun initializeTopUpSuccess(paymentInfo: PaymentInfo) {
    // The payment details screen is handed to listener's changeScreen, which performs the
    // navigation.
    PaymentDetailsFragment.newInstance(PaymentArg.basic(paymentInfo))
      .let(listener::changeScreen)
  }

  /**
   * Is preset amount absent
   */
  private fun isPresetAmountAbsent() = (arguments?.getInt("ARGS_TOP_UP_AMOUNT", 0) ?: 0).let { it == 0 }

  /**
   * Is preset amount added
   */
  private fun hasPresetAmount() = (arguments?.getInt("ARGS_TOP_UP_AMOUNT", 0) ?: 0).let { it > 0 }

  /**
   * Load wallet balance
   *
   */
  private fun loadWalletBalance() {
    viewModel.getWalletBalance()
  }

  /**
   * Initialize top up request
   *
   */
  private fun initializeTopUpRequest() {
    // The displayed text is converted back to an integer cent amount, and the request carries it
    // as a string.
    val amount = AmountUtils.getFormattedAmountCentsInt(binding.amountInput.text.toString())
    viewModel.initializeTopUpRequest(
      CreditsTopUpRequest(amount.toString(), "Credits Top Up")
    )
  }

  /**
   * Update input validation
   */
  private fun onInputValidationSuccess(inputValidationResult: CreditsTopUpViewModel.InputValidationResult) {
    val textTopUpRule = inputValidationResult.creditTopUpRule

    val context = requireContext()

    val editTextColor = ContextCompat.getColor(context, textTopUpRule.editTextColorId)

    binding.apply {
      // Submit is enabled only for the MORE_OR_EQUAL_MINIMUM rule. Every other rule disables it,
      // while the colours and icon come from the rule's resources.
      submitButton.isEnabled = textTopUpRule == CreditTopUpRule.MORE_OR_EQUAL_MINIMUM
      helperText.setTextColor(editTextColor)
      amountLayout.boxStrokeColor = editTextColor
      amountInput.setTextColor(editTextColor)
      label1.setTextColor(ContextCompat.getColor(context, textTopUpRule.hintTextColorId))
      iconView.setImageResource(textTopUpRule.hintImageResId)
    }
  }

  /**
   * Show initial top up options
   */
  private fun initCreditsTopUpOptionsSuccess(list: List<CreditsTopUpOptionUI>) {
    (binding.amountList.adapter as? TopUpAdapter)?.submitList(list)
    // With a preset, the reward text lookup runs only after the options exist, because it needs
    // them.
    val presetAmount = arguments?.getInt("ARGS_TOP_UP_AMOUNT", 0) ?: 0
    if (presetAmount > 0) viewModel.findNearestRewardText(presetAmount)
  }

  /**
   * Show top up options
   */
  private fun creditsTopUpOptionsSuccess(list: List<CreditsTopUpOptionUI>) {
    (binding.amountList.adapter as? TopUpAdapter)?.submitList(list)
    // Only the first selected option is applied. If no option is selected, the input keeps its
    // current text.
    list.firstOrNull { creditTopUpOption -> creditTopUpOption.isSelected }
      ?.let(::applyTopUpOption)
  }

  /**
   * Apply top up option
   */
  private fun applyTopUpOption(option: CreditsTopUpOptionUI) {
    // This setText also passes through the watcher, and validateAmount is called directly so the
    // option is validated together with the amount.
    binding.amountInput.setText(option.value.formatUnscaledCents())
    viewModel.validateAmount(requireContext(), option.value, option)
  }

  private fun amountTextFoundSuccess(amountText: String) {
    binding.apply {
      // Blank reward text hides the whole group, not just the label.
      group.visibility = if (amountText.isNotBlank()) View.VISIBLE else View.GONE
      label1.text = amountText
    }
  }

  /**
   * Show wallet balance
   */
  private fun creditsBalanceSuccess(walletBalance: WalletBalance) {
    // A preset wins over the wallet minimum. Because the watcher is already attached, this setText
    // also runs validation.
    if (!hasPresetAmount()) {
      binding.amountInput.setText(
        walletBalance.minimumCreditsTopUp.formatUnscaledCents()
      )
    }

    binding.label2.text = AmountUtils.getCorrectAmountWithCurrencyComma(
      requireContext(),
      walletBalance.standardCashBackAmount
    )

    // Passes true only when no preset was given.
    viewModel.getCreditsTopUpOptions(isPresetAmountAbsent())
  }

  /**
   * Setup amount edit text
   */
  private fun setupEditText(amountEditText: TextInputEditText, touchLayer: View) {
    val context = requireContext()
    val activity: Activity = requireActivity()
    // The first LengthFilter caps the cursor position below, and Int.MAX_VALUE is used when no
    // filter exists.
    val maxLength = amountEditText.filters.filterIsInstance<InputFilter.LengthFilter>()
      .firstOrNull()?.max ?: Int.MAX_VALUE

    callbackFlow {
      val centsScale = CreditsTopUpViewModel.centsScale()

      val watcher = object : TextWatcher {
        // The text as it was before each edit, kept so a deleted decimal can be detected.
        private var previousText: String? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          previousText = s?.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          s ?: return
          val currentText = s.toString()
          // A cleared field is neither reformatted nor emitted, so no validation runs for it.
          if (currentText.isBlank()) return
          // The watcher is removed around the setText below. Otherwise the reformatting would fire
          // onTextChanged again and recurse.
          amountEditText.removeTextChangedListener(this)
          // When CalculatorInput reports that a decimal was deleted, the previous text is rescaled
          // instead of the current text.
          val unscaledAmount = (previousText?.takeIf { CalculatorInput.isDecimalDeleted(it, currentText) }
            ?.let { CalculatorInput.rescale(it, centsScale) }
            ?: CalculatorInput.rescale(currentText, centsScale)).toInt()
          // trySend does not suspend, so it can be called from the UI callback. The value is
          // emitted before the field is reformatted.
          trySend(unscaledAmount)
          val formattedAmount = unscaledAmount.formatUnscaledCents()
          amountEditText.setText(formattedAmount)
          // Puts the cursor at the end of the formatted text, never beyond the length filter's
          // cap.
          amountEditText.setSelection(minOf(formattedAmount.length, maxLength))
          amountEditText.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) = Unit
      }
      amountEditText.addTextChangedListener(watcher)

      // Runs when collection is cancelled with the view lifecycle scope, detaching the watcher.
      awaitClose {
        amountEditText.removeTextChangedListener(watcher)
      }
    }.distinctUntilChanged()
      .sample(300)
      .onEach { unscaledInput ->
        withContext(Dispatchers.Default) {
          // Validation runs off the main thread on Dispatchers.Default.
          viewModel.validateAmount(context, unscaledInput)
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val showKeyboardAction = CalculatorInput.ShowKeyboardAction(
      activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager,
      amountEditText
    )

    // A click on the touch layer is handled by CalculatorInput.ClickListener with the edit text
    // and the keyboard action.
    touchLayer.setOnClickListener(
      CalculatorInput.ClickListener(
        amountEditText,
        showKeyboardAction
      )
    )

    // The field is focused before the keyboard is shown, so the keyboard targets it.
    amountEditText.requestFocus()

    showKeyboardAction.invoke()
  }

  /**
   * Shows an error message toast
   *
   * @param networkError the [PrestoNetworkError]
   */
  private fun onNetworkError(networkError: PrestoNetworkError) {
    toast.setTextAndShow(networkError.message)
  }

  /**
   * On back button click
   */
  private fun onBackButtonClick(view: View) {
    requireActivity().onBackPressedDispatcher.onBackPressed()
  }

  private fun topUpOptionFoundSuccess(option: CreditsTopUpOptionUI) {
    // EMPTY_CREDIT_TOP_UP_OPTION means no option matched, so the selection is cleared. Any other
    // option becomes the selected one.
    if (option == CreditsTopUpViewModel.EMPTY_CREDIT_TOP_UP_OPTION) viewModel.resetSelection()
    else viewModel.markSelected(option)
  }

  /**
   * Shows/hides the progress dialog
   *
   * @param isLoading true to display progress indicator, false to hide
   */
  private fun loadingStateUpdate(isLoading: Boolean) {
    progressDialogTool.showOrHide(requireContext(), isLoading)
  }
}
