/*
 * Shows the payment methods the view model loads and returns the user's choice to the host
 * activity. Arguments are read in onCreate and must be present before onViewCreated, because
 * bindViews passes paymentInfo to the view model. Tapping an item with group type "OnlineBank"
 * loads a banking list and switches to BankingMethodsFragment. That screen's pick comes back under
 * the "Select Banking Method" result key and becomes the current selection. Confirming sets
 * RESULT_OK with the selection and finishes the activity, while back navigation goes through
 * FragmentHelper instead.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.PaymentInfo
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R
import app.binding.SelectPaymentMethodsBinding
import ui.widget.AppToast

public class SelectPaymentMethodsFragment : HiltSelectPaymentMethodsFragment(),
    ScreenHost {
  /**
   * Scoped to this fragment, so the loaded list and selection outlive view recreation, such as
   * returning from the banking screen.
   */
  private val viewModelDelegate: SelectPaymentMethodsViewModel by viewModels()

  private val viewModel: SelectPaymentMethodsViewModel
    get() = viewModelDelegate

  private var selectedPaymentMethodInput: UIPaymentMethod? = null

  private var selectedLoyaltyPointInput: UIPaymentMethod? = null

  private lateinit var binding: SelectPaymentMethodsBinding

  private lateinit var paymentInfo: PaymentInfo

  public lateinit var pucToast: AppToast

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
       // A missing or null payment info throws here. The selected method is null when none is
       // chosen yet; the loyalty point is optional and stays null when the two-argument
       // newInstance is used.
       paymentInfo = getParcelable<PaymentInfo>("PAYMENT_INFO")!!
       selectedPaymentMethodInput = getParcelable<UIPaymentMethod>("SELECTED_PAYMENT_METHOD_INPUT")
       selectedLoyaltyPointInput = getParcelable<UIPaymentMethod>("SELECTED_LOYALTY_POINT_INPUT")
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_select_payment_methods,
      container,
      false,
    )
    return binding.root
  }

  /**
   * On error, shows the error message in a toast. On success, submits the list to the adapter and
   * marks every row from 0 to the list size as changed. Nothing happens if the adapter is not a
   * PaymentMethodsListAdapter.
   */
  private fun handleMethodsResult(result: ResourceWrapper<*>) {
    when {
      result.isError -> showMethodsError(result.getError())
      result.isSuccessful -> {
        val adapter = (binding.list.adapter as? PaymentMethodsListAdapter)
        adapter?.apply {
          submitList(result.getData() as List<UIFlatPaymentMethodItem>?)
          notifyItemRangeChanged(0, (result.getData()!! as List<*>).size)
        }
      }
    }
  }

  private fun confirmSelection() {
    returnResult(viewModel.selectedPaymentMethod.get() as UIPaymentMethod?)
  }

  /**
   * A null result still reports RESULT_OK, but the intent carries no "result_change_method" extra.
   * The host activity is finished in both cases.
   */
  private fun returnResult(result: UIPaymentMethod?) {
    val intent = Intent().apply {
      result?.let {
        putExtra("result_change_method", it)
      }
    }
    requireActivity().apply {
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  /**
   * Switches screens only when data is present and the fragment is hosted by a
   * SingleActivityListener; otherwise a success result is ignored.
   */
  private fun handleBankingListResult(result: ResourceWrapper<*>) {
    when {
      result.isError -> showBankingError(result.getError())
      result.isSuccessful
          && result.getData() != null -> getActivityListenerSafely()?.changeScreen(
          BankingMethodsFragment.newInstance(
          result.getData() as List<UIFlatPaymentMethodItem>
      ))
    }
  }

  private fun showMethodsError(error: Throwable?) {
    pucToast.setTextAndShow(error?.message)
  }

  private fun showBankingError(error: Throwable?) {
    pucToast.setTextAndShow(error?.message)
  }

  private fun bindViews() {
    binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
    binding.button.setOnClickListener(this::onConfirmClicked)
    // Both observers are bound to viewLifecycleOwner, so they stop with the view rather than with
    // the fragment.
    viewModel.uiPaymentMethodsListState.observeNonNull(
      viewLifecycleOwner, { dispatchMethodsResult(this, it) }
    )
    viewModel.uiBankingListState.observeConsuming(
      viewLifecycleOwner,
      { dispatchBankingListResult(this, it) }
    )
    // Loads only when no list state exists yet, so a recreated view keeps the current list and
    // selection instead of reloading with the original arguments.
    if (viewModel.uiPaymentMethodsListState.value == null) {
      viewModel.initPaymentMethodsList(
        requireContext(), paymentInfo, selectedPaymentMethodInput,
          selectedLoyaltyPointInput
      )
    }
  }

  private fun setupAdapter() {
    binding.list.adapter = PaymentMethodsListAdapter(this::onPaymentMethodClicked)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onConfirmClicked(view: View) {
    confirmSelection()
  }

  /**
   * The order of checks matters: an "OnlineBank" item opens the banking list even if it would also
   * count as add-card. An add-card item returns at once without confirmation.
   */
  private fun onPaymentMethodClicked(item: UIPaymentMethod) {
    when {
      item.groupType == "OnlineBank" -> viewModel.getBankingMethodList(requireContext(), paymentInfo)
      item.isAddCard() -> returnResult(item)
      else -> viewModel.setSelectedPaymentMethodList(item)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onBackClicked(view: View) {
    finish()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupAdapter()
    bindViews()
    // A banking pick that arrives before any list state exists is dropped. A result bundle without
    // "SELECTED_BANKING_METHOD" throws.
    this.setFragmentResultListener("Select Banking Method") { requestKey: String, result: Bundle ->
      val selectedPaymentMethod: UIPaymentMethod = result.getParcelable("SELECTED_BANKING_METHOD")!!
      if (viewModel.uiPaymentMethodsListState.value != null) {
        viewModel.setSelectedPaymentMethodList(selectedPaymentMethod)
      }
    }

  }

  override fun getActivityListenerSafely(): SingleActivityListener? =
    FragmentHelper.asSingleActivity(this)

  /**
   * Delegates to FragmentHelper's back handling rather than finishing the activity directly,
   * unlike returnResult.
   */
  override fun finish() {
    FragmentHelper.handleBackPress(this)
  }

  override fun getActivityListenerUnsafe(): SingleActivityListener =
    FragmentHelper.requireSingleActivity(this)

  public companion object {
    // Static entry points that the observers in bindViews call with this fragment as the first
    // argument.
    @JvmStatic
    fun dispatchMethodsResult(vmClass: SelectPaymentMethodsFragment,
        result: ResourceWrapper<*>) {
      vmClass.handleMethodsResult(result)
    }

    @JvmStatic
    fun dispatchBankingListResult(vmClass: SelectPaymentMethodsFragment,
        result: ResourceWrapper<*>) {
      vmClass.handleBankingListResult(result)
    }

     // Leaves the loyalty key out, so selectedLoyaltyPointInput reads as null in onCreate.
     @JvmStatic
     public fun newInstance(paymentInfo: Parcelable?, selectedPaymentMethod: Parcelable?): SelectPaymentMethodsFragment =
      SelectPaymentMethodsFragment().apply {
        arguments = bundleOf(
          "PAYMENT_INFO" to paymentInfo,
          "SELECTED_PAYMENT_METHOD_INPUT" to selectedPaymentMethod
        )
  }
     public fun newInstance(paymentInfo: Parcelable?,
        selectedPaymentMethod: Parcelable?, selectedPointsMethod: Parcelable?): SelectPaymentMethodsFragment =
      SelectPaymentMethodsFragment().apply {
        arguments = bundleOf(
          "PAYMENT_INFO" to paymentInfo,
          "SELECTED_PAYMENT_METHOD_INPUT" to selectedPaymentMethod,
          "SELECTED_LOYALTY_POINT_INPUT" to selectedPointsMethod
        )
  }
}
}
