/*
 * Drives the payment confirmation screen: it shows the order, lets the user pick one non-loyalty
 * method and add loyalty points, then authorises the payment and routes to success, error or a
 * bank redirect. Almost all logic runs through PaymentDetailsViewModel: user actions call view
 * model methods, and the ResourceWrapper states it publishes come back to the handle*State methods
 * observed in initLogic. Bottom sheets, dialogs and activities return their results through
 * launchers and LaunchTool callbacks, which are created as fields and feed the view model again.
 * The order onCreate, onCreateView, then onViewCreated matters: initViews sets the adapters and
 * initLogic then uses them. LiveDataBus events 37 and 7 link it to screens outside this fragment.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentBackPressListener
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.DialogInfo
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.exception.CommonNetworkError
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType
import com.obbeza.presto.deals.ui.generic.success.UISuccess
import com.obbeza.presto.deals.ui.generic.success.inputbean.PaymentInfoRPC
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.AllNonLoyaltyPaymentMethodsUnavailableException
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.CombinedPaymentUnnecessaryException
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity
import com.obbeza.presto.deals.ui.webview.common.AddCardStatus
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.BiometricHelper
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.NetworkErrorParser
import com.obbeza.presto.deals.utils.OtpPromptHelper
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.NonNullObserver
import common.android.arch.resource.ExceptionHandlerProvider
import common.android.arch.resource.ResourceWrapper
import common.android.recycler.NonScrollingLinearLayoutManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.FragmentPaymentDetailsBinding
import app.deals.MiniAppAccessor
import app.livedata.LiveDataBus
import app.location.LocationRequester
import app.success.GenericSuccessFragment
import app.user.User
import payment.error.ui.PaymentErrorFragment
import payments.AddCardResult
import ui.widget.AppToast
import util.function.ScreenRequest
import transactionpin.TransactionPinHelper
import app.deals.SpacingItemDecoration
import ui.decoration.PerSideSpacingItemDecoration
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import my.lorlelin.app.R

/**
 * Acts as a ScreenHost, so navigation goes through a SingleActivityListener, and as a
 * FragmentBackPressListener, so the host activity forwards back presses to onFragmentBackPressed.
 */
class PaymentDetailsFragment : BasePaymentDetailsFragment(), ScreenHost, FragmentBackPressListener {

    companion object {
        /**
         * Stores the argument as a bundle so that the lazy inputArg can rebuild it with
         * PaymentArg.from after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(inputArg: PaymentArg): PaymentDetailsFragment = PaymentDetailsFragment().apply {
            arguments = inputArg.asBundle()
        }
    }

    /**
     * Set in onCreateView; any access before that throws because of lateinit.
     */
    private lateinit var binding: FragmentPaymentDetailsBinding

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var progressDialog: ProgressDialogTool

    @Inject
    lateinit var analyticsTool: AnalyticsTool

    @Inject
    lateinit var locationTool: LocationRequester

    @Inject
    lateinit var multiFactorAuthenticationTool: TransactionPinHelper

    @Inject
    lateinit var miniAppAccessingTool: MiniAppAccessor

    @Inject
    lateinit var user: User

    /**
     * Scoped to this fragment through viewModels(), so its state lasts across configuration
     * changes but not after the fragment is removed.
     */
    internal val viewModel: PaymentDetailsViewModel by viewModels()

    /**
     * Receives every callback from multiFactorAuthenticationTool after onCreate registers it
     * there; the two mfaType values "PayMerchant" and "AddCard" send the result back into the
     * payment or add-card flow.
     */
    private val biometricCallback: BiometricHelper.BiometricCallback = object : BiometricHelper.BiometricCallback {
        override fun createOtp(mfaType: String, isOpen: Boolean) {
            OtpPromptHelper.createOtp(this, mfaType, isOpen)
        }

        override fun createOtpSuccess(hideDialog: Boolean) {
            OtpPromptHelper.createOtpSuccess(this, hideDialog)
        }

        override fun hideInputMethod(editText: EditText) {
            OtpPromptHelper.hideKeyboard(this, editText)
        }

        override fun promptAlternative() {
            multiFactorAuthenticationTool.onUseTransactionPinClick(requireActivity())
        }

        // A null data argument is ignored. Status 0 means data is an OTP string. With
        // "PayMerchant", status 1 means data is already a PaymentInfo, so it is posted straight to
        // the authorise state as if the server had answered. Any other status does nothing for
        // "PayMerchant", and "AddCard" asks for tokenization info with otp null unless status is
        // 0.
        override fun verifyResult(status: Int, mfaType: String, data: Any?) {
            if (data != null) {
                var otp: String? = null
                if (status == 0) {
                    // This unchecked cast throws if status 0 ever comes with data that is not a
                    // String.
                    otp = data as String
                }
                if (mfaType == "PayMerchant") {
                    when (status) {
                        0 -> {
                            triggerPaymentAuthorise(otp)
                        }
                        1 -> {
                            viewModel.uiPaymentAuthoriseState.value = ResourceWrapper.success(data as PaymentInfo)
                        }
                    }
                } else if (mfaType == "AddCard") {
                    viewModel.getTokenizationInfo(otp)
                }
            }
        }

        override fun requestClose() {
            // Drops any listeners on event 37 before leaving, so a later finish event cannot call
            // back into this screen.
            LiveDataBus.unregister(37)
            // A null or blank redirect URL simply goes back. Otherwise the top screen is replaced
            // by a payment web view (type 2) that loads that URL, and the second replaceTopScreen
            // argument is true only when from is 2.
            if (inputArg.paymentInfo.redirectUrl.isNullOrBlank()) {
                activityListener?.onActivityBackPressed()
            } else {
                val newArgs = bundleOf(
                    "arn" to user.loginToken,
                    "from" to inputArg.from,
                    "title" to inputArg.title,
                    "miniAppRefNum" to inputArg.miniAppRefNum,
                    "type" to 2,
                    "url" to inputArg.paymentInfo.redirectUrl
                )
                val screen = PaymentWebViewFragment.newInstance(newArgs)
                activityListener?.replaceTopScreen(screen, inputArg.from == 2)
            }
        }
    }

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the fragment reaches STARTED. Calling it later throws an IllegalStateException.
     */
    private val selectPaymentMethodLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val selectedMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("result_change_method", UIPaymentMethod::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("result_change_method") as? UIPaymentMethod
                }
                // The special "add card" entry opens the location and MFA add-card flow instead of
                // being selected. Any other result, null included, is posted as the selected
                // non-loyalty method, and handleNonLoyaltyState skips a null one.
                if (selectedMethod != null && selectedMethod.isAddCard()) {
                    startAddCardFlow()
                } else {
                    viewModel.uiNonLoyaltyPaymentMethodState.value = ResourceWrapper.success(selectedMethod)
                }
            }
        }
    }

    /**
     * Gets the result of the redirect WebViewActivity that handlePaymentStatusState started. OK
     * with data finishes authorisation using the md and paResponse extras, either of which may be
     * null. OK without data only queries the payment status. Cancel cancels the payment, and any
     * other result code is ignored.
     */
    private val redirectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val md = data.getStringExtra("md")
                val paResponse = data.getStringExtra("paResponse")
                viewModel.triggerPaymentAuthoriseComplete(md, paResponse)
            }
            if (it.data == null) {
                viewModel.triggerPaymentQuery()
            }
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            viewModel.triggerPaymentCancel()
        }
    }

    /**
     * After a successful e-money top-up the wallet balance is refreshed and the chosen method is
     * reset, since the earlier choice may now be wrong.
     */
    private val emoneyTopUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.updateWalletBalanceAndResetSelectedPaymentMethod()
        }
    }

    /**
     * Has the same effect as the e-money launcher, for the credits top-up activity.
     */
    private val creditsTopUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.updateWalletBalanceAndResetSelectedPaymentMethod()
        }
    }

    /**
     * A loyalty type picked in the "add loyalty" sheet goes into the same OTP, PIN or edit
     * decision as a reselected loyalty (see handleOnSelectLoyalty).
     */
    internal val addLoyaltyLaunchTool = AddLoyaltyPaymentMethodsBottomSheetFragment.LaunchTool(this, object : AddLoyaltyPaymentMethodsBottomSheetFragment.LaunchTool.SelectionListener {
        override fun onSelectLoyalty(loyaltyType: String) {
            handleOnSelectLoyalty(loyaltyType)
        }
    })

    internal val linkageLaunchTool = LoyaltyAccountLinkageDialogFragment.LaunchTool(this, object : LoyaltyAccountLinkageDialogFragment.LaunchTool.OnLinkageSuccessListener {
        override fun onLinkageSuccessful(result: LoyaltyAccountLinkageDialogFragment.OutputArg?) {
            // Only a non-null, successful linkage updates the balance and reselects that loyalty.
            // A failed or dismissed linkage changes nothing.
            if (result != null && result.isSuccess) {
                viewModel.updateWalletBalanceAndReselectInputLoyalty(result.loyaltyType, result.userLoyaltyPaymentMethod)
            }
        }
    })

    internal val inputLoyaltyPinDialogLauncher = InputLoyaltyPinDialogFragment.LaunchTool(this, object : InputLoyaltyPinDialogFragment.LaunchTool.PinEntryListener {
        override fun onPinEntrySuccessFul(output: UserLoyaltyPaymentMethod) {
            // Preparing the edit argument runs on Dispatchers.Default, and the bottom sheet is
            // launched back on Main. editLoyaltyLaunchTool is declared below, but it is read only
            // when this callback fires, and all fields are initialised by then.
            lifecycleScope.launch(Dispatchers.Default) {
                val inputArg = viewModel.prepareInputArgForEditingNewLoyalty(output.type, output)
                withContext(Dispatchers.Main) {
                    editLoyaltyLaunchTool.launch(inputArg)
                }
            }
        }
    })

    /**
     * Removal and select or edit results both go straight to the view model, which then
     * republishes the loyalty, combined and final payment list states.
     */
    internal val editLoyaltyLaunchTool = EditLoyaltyPaymentMethodsBottomSheetFragment.LaunchTool(this, object : EditLoyaltyPaymentMethodsBottomSheetFragment.LaunchTool.OnResultListener {
        override fun onRemove(loyaltyType: String) {
            viewModel.onRemoveLoyaltyItem(loyaltyType)
        }

        override fun onSelectOrEdit(output: EditLoyaltyPaymentMethodsBottomSheetFragment.OutputSuccess) {
            viewModel.onSelectOrEditLoyaltyItem(output)
        }
    })
    /**
     * Lazy, so the arguments are read on first use. requireArguments throws if the fragment was
     * not built through newInstance or without a bundle.
     */
    private val inputArg: PaymentArg by lazy {
        PaymentArg.from(requireArguments())
    }
    /**
     * Cached from getActivityListenerSafely in initLogic. Until then, and when the host is not a
     * SingleActivityListener, every activityListener?. navigation call does nothing.
     */
    private var activityListener: SingleActivityListener? = null

    private fun onPaymentError(error: Throwable?) {
        showErrorScreen(error)
    }

    /**
     * Only "Authorised" counts as success. "PendingRedirect" (3-D Secure or the bank's page) goes on
     * to the web view as a queried status does. Any other status opens the error screen with
     * "Payment " plus the status, so "Failed" becomes "Payment Failed".
     */
    private fun handlePaymentAuthoriseState(state: ResourceWrapper<PaymentInfo>) {
        // The progress dialog follows the loading flag, so a success or error state also hides it.
        this.setProgressVisible(state.isLoading)
        if (state.isError) {
            onPaymentError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let { paymentInfo ->
                if (paymentInfo.paymentStatus == "Authorised") {
                    navigateToSuccess(paymentInfo)
                } else if (paymentInfo.paymentStatus == "PendingRedirect") {
                    // Passes the same wrapper on, so handlePaymentStatusState launches the
                    // redirect web view exactly as it would for a queried status.
                    handlePaymentStatusState(state)
                } else {
                    val errorMessage = String.format(Locale.US, "Payment %s", paymentInfo.paymentStatus)
                    // Errors that come from a status pass the fixed code 5000 to
                    // PaymentErrorFragment, unlike network errors, which pass the parsed code (see
                    // showErrorScreen).
                    activityListener?.changeScreen(PaymentErrorFragment.newInstance(2, 5000, errorMessage))
                }
            }
        }
    }

    private fun onTokenizationError(error: Throwable?) {
        showErrorToast(error)
    }

    /**
     * Observes uiUpdateAndReselectInputLoyaltyState. On success the data is a loyalty type, and it
     * goes through handleOnSelectLoyalty again, so a newly linked loyalty continues into
     * selection.
     */
    private fun handleTokenizationState(state: ResourceWrapper<String>) {
        setProgressVisible(state.isLoading)
        if (state.isError) {
            onTokenizationError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let { handleOnSelectLoyalty(it) }
        }
    }

    private fun showErrorToast(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun onUiNonLoyaltyPaymentMethodUpdateFailure(error: Throwable?) {
        // When no non-loyalty method is usable, the coupon card is hidden. The blocking "no
        // applicable payments" dialog appears only if no linked loyalty is allowed either, so a
        // user with usable points can still pay.
        if (error is AllNonLoyaltyPaymentMethodsUnavailableException) {
            binding.couponCard.root.visibility = View.GONE
            lifecycleScope.launch {
                if (!viewModel.isAnyLinkedLoyaltyAllowed()) {
                    showNoApplicablePaymentsDialog()
                }
            }
        } else {
            pucToast.setTextAndShow(error?.message)
        }
    }

    private fun handleCombinedPaymentError(error: Throwable?) {
        // A CombinedPaymentUnnecessaryException is not shown as an error. It only hides the
        // combined-payment group and shows the spacer in its place.
        if (error is CombinedPaymentUnnecessaryException) {
            binding.couponCard.groupView.visibility = View.GONE
            binding.couponCard.spacer.visibility = View.VISIBLE
        } else {
            pucToast.setTextAndShow(error?.message)
        }
    }

    /**
     * The description shows the amount after formatting by AppUtils2 for the current context and
     * the merchant name from the response.
     */
    private fun buildSuccessUi(paymentInfo: PaymentInfo) = UISuccess(
        this.getString(R.string.payment_status_success_title),
        this.getString(R.string.payment_status_success_description_dynamic, AppUtils2.getCorrectAmountWithCurrency(this.requireContext(), paymentInfo.amount.toDouble()), paymentInfo.merchantInfo.name)
    )

    private fun navigateToSuccess(paymentInfo: PaymentInfo) {
        val uiSuccess = buildSuccessUi(paymentInfo)
        val rpc = PaymentInfoRPC(this.inputArg, paymentInfo)
        // Uses getActivityListenerSafely directly rather than the cached field. Event 35 is then
        // published with an empty payload for whoever listens, and the purchase is logged.
        this.getActivityListenerSafely()?.changeScreen(GenericSuccessFragment.newInstance(uiSuccess, GenericSuccessType.PAYMENT_WITH_PRODUCT_ITEMS, rpc))
        LiveDataBus.publish(35, "")
        logPurchaseSuccess(paymentInfo)
    }

    private fun requestLocationPermission(type: RequestLocationType) {
        // Request code 3 is passed through unchanged. What follows the permission result is
        // handled by the LocationRequester.
        this.locationTool.requestLocation(this, 3, type)
    }

    private fun finishPaymentFlow() {
        // Unregisters event 37 first, so the finish that led here cannot fire again for this
        // screen.
        LiveDataBus.unregister(37)
        val paymentInfo = inputArg.paymentInfo
        // The web view is opened only when there is a non-empty redirect URL and from is 1 or 2,
        // and it always replaces the top screen with true. Every other case goes back. Note that
        // requestClose checks for blank rather than empty and treats from differently.
        if (!paymentInfo.redirectUrl.isNullOrEmpty()) {
            if (inputArg.from == 2 || inputArg.from == 1) {
                val newArgs = Bundle().apply {
                    putString("arn", user.loginToken)
                    putInt("from", inputArg.from)
                    putString("title", inputArg.title)
                    putString("miniAppRefNum", inputArg.miniAppRefNum)
                    putInt("type", 2)
                    putString("url", paymentInfo.redirectUrl)
                }
                val screen = PaymentWebViewFragment.newInstance(newArgs)
                activityListener?.replaceTopScreen(screen, true)
            } else {
                activityListener?.onActivityBackPressed()
            }
        } else {
            activityListener?.onActivityBackPressed()
        }
    }

    /**
     * A suspend function because callers run on Dispatchers.Default, and the dialog has to be
     * built on Main.
     */
    private suspend fun showLoyaltyAlreadySufficientDialog() {
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.payment_add_loyalty_sufficient_point_title)
                .setMessage(R.string.payment_add_loyalty_sufficient_point_desc)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create()
                .show()
        }
    }

    /**
     * Used in the add-card flow: the tokenization JSON from the view model is sent as a string
     * with postType "addCard". The result comes back through LiveDataBus event 7, not through a
     * launcher.
     */
    private fun openAddCardWebView(`object`: JSONObject) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("postType", "addCard")
            putExtra("input_json", `object`.toJSONString())
        }
        startActivity(intent)
    }

    internal suspend fun showLoyaltyHasInsufficientBalanceDialog(
        remainingAmount: Int,
        paymentMethod: UserLoyaltyPaymentMethod
    ) {
        // A missing unit falls back to "Points". The title keeps the unit as it is and the
        // description lowercases it with Locale.US, so a null unit gives the title "Points" and
        // the text "points".
        val unit = paymentMethod.unit ?: "Points"
        // The strings are resolved on the caller's dispatcher, and only the dialog is switched to
        // Main.
        val description = getString(R.string.payment_add_loyalty_insufficient_point_desc, unit.lowercase(Locale.US), AppUtils2.getCorrectAmountWithCurrency(requireContext(), remainingAmount.toDouble()))
        val title = getString(R.string.payment_add_loyalty_insufficient_point_title, unit)
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    internal suspend fun showLoyaltyIsTransactionLimitedDialog(
        originalAmountStr: String,
        paymentMethod: UserLoyaltyPaymentMethod
    ) {
        val description = getString(R.string.payment_add_loyalty_transaction_limited_desc, originalAmountStr)
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.payment_add_loyalty_transaction_limited_title)
                .setMessage(description)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    /**
     * The checks run in a fixed order: a loyalty that needs OTP goes to account linkage, one that
     * needs a PIN goes to the PIN dialog, and only otherwise is usability checked. Everything runs
     * on Dispatchers.Default with the handler from ExceptionHandlerProvider, and each launch is
     * moved back to Main.
     */
    private fun handleOnSelectLoyalty(loyaltyType: String) {
        lifecycleScope.launch(Dispatchers.Default + ExceptionHandlerProvider.instance()) {
            if (viewModel.isLoyaltyRequiresOTP(loyaltyType)) {
                val inputArg = viewModel.prepareInputArgForLoyaltyLinkageWithOTP(loyaltyType)
                withContext(Dispatchers.Main) {
                    linkageLaunchTool.launch(inputArg)
                }
            } else if (viewModel.isLoyaltyRequiresPin(loyaltyType)) {
                val inputArg = viewModel.prepareInputArgForEditingNewLoyaltyWithPin(loyaltyType)
                withContext(Dispatchers.Main) {
                    inputLoyaltyPinDialogLauncher.launch(inputArg)
                }
            } else {
                // The three dialog functions are passed as references for the view model to call.
                // When the check returns false, this method launches nothing further.
                val isLoyaltyExceedMinimum = viewModel.isLoyaltyUsableOrFail(loyaltyType, ::showLoyaltyIsTransactionLimitedDialog, ::showTransactionBalanceBelowLoyaltyMinimumDialog, ::showLoyaltyHasInsufficientBalanceDialog)
                if (isLoyaltyExceedMinimum) {
                    // A loyalty that is not yet selected opens the edit sheet with no prefilled
                    // method. One that is already selected opens with its current values.
                    val inputArg = if (!viewModel.isLoyaltyAlreadySelected(loyaltyType)) {
                        viewModel.prepareInputArgForEditingNewLoyalty(loyaltyType, null)
                    } else {
                        viewModel.prepareInputArgForEditingExistingLoyalty(loyaltyType)
                    }
                    withContext(Dispatchers.Main) {
                        editLoyaltyLaunchTool.launch(inputArg)
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so only the OK button can close it. Dismissing it always runs
     * onFragmentBackPressed, which cancels the payment or leaves the screen depending on
     * backRequireCancel.
     */
    private suspend fun showNoApplicablePaymentsDialog() {
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.payment_no_applicable_payments_dialog_title)
                .setMessage(R.string.payment_no_applicable_payments_dialog_desc)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.setOnDismissListener {
                    onFragmentBackPressed()
                }.setCancelable(false)
                .create()
                .show()
        }
    }

    private fun showErrorScreen(error: Throwable?) {
        val networkError: CommonNetworkError = NetworkErrorParser.parseNetworkErrorThrowable(error)
        // Builds the shown text as the message with the code in brackets, e.g. message "Server
        // busy" and code 500 give "Server busy [500]". The parsed code is also passed as the error
        // code.
        val errorMessage = String.format(Locale.US, "%s [%d]", networkError.errorMessage, networkError.errorCode)
        activityListener?.changeScreen(PaymentErrorFragment.newInstance(2, networkError.errorCode, errorMessage))
    }

    private fun launchSelectPaymentMethods() {
        val context = requireContext()
        // Passes the current payment info and the currently selected non-loyalty method, which may
        // be null. The choice comes back through selectPaymentMethodLauncher.
        selectPaymentMethodLauncher.launch(
            SelectPaymentMethodsActivity.getStartIntent(
                context,
                viewModel.inputPaymentInfo,
                viewModel.uiNonLoyaltyPaymentMethodState.value?.data,
                null
            )
        )
    }

    internal suspend fun showTransactionBalanceBelowLoyaltyMinimumDialog(
        txnBalance: Int,
        paymentMethod: UserLoyaltyPaymentMethod
    ) {
        val description = getString(R.string.payment_add_loyalty_insufficient_remaining_payment_desc, AppUtils2.getCorrectAmountWithCurrency(requireContext(), txnBalance.toDouble()))
        val title = getString(R.string.payment_add_loyalty_insufficient_remaining_payment_title)
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    private fun showTopUpMaintenanceDialog(maintenanceItem: DialogInfo) {
        // Cancel only closes the dialog. The action button closes it and then opens the mini app
        // at actionUrl, which depends on the init that onCreate did.
        AlertDialog.Builder(requireContext())
            .setTitle(maintenanceItem.title)
            .setMessage(maintenanceItem.message)
            .setNegativeButton(maintenanceItem.cancelLabel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(maintenanceItem.actionLabel) { dialog, _ ->
                dialog.dismiss()
                miniAppAccessingTool.accessMiniApp(requireContext(), maintenanceItem.actionUrl)
            }
            .create().show()
    }

    private fun initLogic() {
        // Event subscriptions and the activity listener come first, so handlers fired by the first
        // observed states can already navigate.
        initEventBus()
        activityListener = getActivityListenerSafely()
        viewModel.apply {
            // Each observer is bound to viewLifecycleOwner, so it is removed with the view and
            // registered again when a new view is created.
            uiNonLoyaltyPaymentMethodState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handleNonLoyaltyState(it)
            })
            uiCombinedPaymentMethodsListState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handleCombinedPaymentState(it)
            })
            uiLoyaltyPaymentMethodListState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handleLoyaltyItemsState(it)
            })
            uiFinalPaymentListState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handleFinalPaymentList(it)
            })
            // The authorise, query and cancel states use observeNonNullConsuming, unlike the other
            // states observed here.
            uiPaymentAuthoriseState.observeNonNullConsuming(viewLifecycleOwner, NonNullObserver {
                handlePaymentAuthoriseState(it)
            })
            uiPaymentQueryState.observeNonNullConsuming(viewLifecycleOwner, NonNullObserver {
                handlePaymentStatusState(it)
            })
            uiPaymentCancelState.observeNonNullConsuming(viewLifecycleOwner, NonNullObserver {
                handleCancelState(it)
            })
            uiPrestoPayTopUpInitState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handlePrestoPayTopUpState(it)
            })
            uiUpdateAndReselectInputLoyaltyState.observeNonNull(viewLifecycleOwner, NonNullObserver {
                handleTokenizationState(it)
            })

            isMoreLoyaltyCanBeSelected().observe(viewLifecycleOwner, Observer {
                setPaymentMethodContentVisible(it)
            })
            isNoLoyaltySelected().observe(viewLifecycleOwner, Observer {
                setPaymentMethodCardVisible(!it)
            })
            isLoyaltyAllowed().observe(viewLifecycleOwner, Observer {
                updatePaymentMethodTitleColor(it)
            })
            isNonLoyaltyEnabled().observe(viewLifecycleOwner, Observer {
                updateCouponCardColors(it)
            })

            tokenizationInfoSuccess.observe(viewLifecycleOwner, Observer {
                onAddCardJson(it)
            })

            refreshFinalPaymentListEvent.observe(viewLifecycleOwner, Observer {
                onRefreshFinalPaymentList(it)
            })
            userCardsSuccess.observe(viewLifecycleOwner, Observer {
                onCardListUpdated(it)
            })
            loadingLive.observe(viewLifecycleOwner, Observer {
                setProgressVisible(it)
            })
            errorEventStream.observe(viewLifecycleOwner, Observer {
                showNetworkMessage(it)
            })
        }

        val paymentInfo = inputArg.paymentInfo
        // initWith runs only after all observers are registered, so every state it publishes
        // reaches a handler.
        viewModel.initWith(paymentInfo)

        binding.paymentInfo = paymentInfo

        paymentInfo.itemList?.let {
            if (it.isNotEmpty()) {
                (binding.balanceDetails.detailsRecycler.adapter as PaymentItemAdapter).updateData(it)
            }
        }

        binding.couponCard.titleText.setOnClickListener { onNonLoyaltyClicked() }

        binding.payButton.setOnClickListener { onPayClicked() }

        binding.paymentMethodCard.titleView.setOnClickListener { onLoyaltyAddClick() }
        binding.paymentMethodCard.cardView.setOnClickListener { onLoyaltyAddClick() }

        // Hands the view model's observable to data binding. handleCombinedPaymentState sets it to
        // true when a combined payment is not needed.
        binding.setIsBalanceSufficient(viewModel.isBalanceSufficient())

        // With no allowed methods at all, the user can only leave through the blocking dialog.
        // Otherwise the view model picks default methods, and that starts the state chain observed
        // above.
        if (paymentInfo.allowedMethod.isNullOrEmpty()) {
            lifecycleScope.launch {
                showNoApplicablePaymentsDialog()
            }
        } else {
            viewModel.autoSelectDefaultPaymentMethods(requireContext())
        }
    }

    private fun initEventBus() {
        // Event 37 ends the flow from outside. Event 7 is handled only when its payload is an
        // AddCardResult, and other payloads are ignored.
        LiveDataBus.subscribe(37, viewLifecycleOwner) {
            finishPaymentFlow()
        }
        LiveDataBus.subscribe(7, viewLifecycleOwner) {
            if (it is AddCardResult) {
                onAddCardResult(it)
            }
        }
    }

    private fun initToolbar() {
        val toolbar = binding.footerContent.toolbar
        val titleLabel = binding.footerContent.titleText

        titleLabel.text = getString(R.string.payment_payment_details)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp)
        // The toolbar arrow goes through onFragmentBackPressed, so it follows the same cancel rule
        // as the system back button.
        toolbar.setNavigationOnClickListener { onFragmentBackPressed() }
    }

    private fun onPaymentMethodSelected(uiPaymentMethod: UIPaymentMethod) {
        // Top-up entries in the combined list open a top-up flow with that method's balance and
        // are never selected. Tapping a method that is already selected does nothing.
        if (uiPaymentMethod.isTopUpEMoney()) {
            viewModel.initPrestoPayTopUp(requireContext(), uiPaymentMethod.paymentMethodBalance)
        } else if (uiPaymentMethod.isTopUpCredits()) {
            launchCreditsTopUp(uiPaymentMethod.paymentMethodBalance)
        } else if (!uiPaymentMethod.isSelected) {
            viewModel.setSelectedCombinedPaymentList(uiPaymentMethod)
        }
    }

    private fun onLoyaltyAddClick() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Reads the view model value on a background thread. When false, the current loyalties
            // already cover the payment, so only the "sufficient" dialog is shown.
            val isMoreLoyaltyCanBeSelected = viewModel.isMoreLoyaltyCanBeSelected().value
            // If the user is having enough points with currently selected
            if (!isMoreLoyaltyCanBeSelected) {
                showLoyaltyAlreadySufficientDialog()
                return@launch
            }
            // The list of available loyalties is resolved off the main thread, and only the sheet
            // launch runs on Main.
            val inputArg = AddLoyaltyPaymentMethodsBottomSheetFragment.InputArg(viewModel.resolveAvailableLoyaltyPaymentMethods())
            withContext(Dispatchers.Main) {
                addLoyaltyLaunchTool.launch(inputArg)
            }
        }
    }

    internal fun setPaymentMethodCardVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.paymentMethodCard.root.visibility = visibility
    }

    private fun onLoyaltyItemEditClick(item: SelectedLoyaltyAdapter.UISelectedLoyaltyItem) {
        // Works like the editing path in handleOnSelectLoyalty for a loyalty that is already
        // selected, without the OTP, PIN or usability checks.
        lifecycleScope.launch(Dispatchers.Default) {
            val inputArg = viewModel.prepareInputArgForEditingExistingLoyalty(item.loyaltyType)
            withContext(Dispatchers.Main) {
                editLoyaltyLaunchTool.launch(inputArg)
            }
        }
    }

    /**
     * Driven by isLoyaltyAllowed: blue when loyalties may be used, charcoal_60 when not.
     */
    internal fun updatePaymentMethodTitleColor(enabled: Boolean) {
        val colorId = if (enabled) {
            R.color.primary_blue
        } else {
            R.color.charcoal_60
        }
        binding.paymentMethodCard.titleView.setTextColor(ContextCompat.getColor(requireContext(), colorId))
    }

    internal fun setPaymentMethodContentVisible(visible: Boolean) {
        binding.paymentMethodCard.cardView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Driven by isNonLoyaltyEnabled: the title switches between blue and charcoal_60, the footer
     * between charcoal_100 and charcoal_60.
     */
    internal fun updateCouponCardColors(enabled: Boolean) {
        binding.couponCard.apply {
            var colorId = if (enabled) {
                R.color.primary_blue
            } else {
                R.color.charcoal_60
            }
            titleText.setTextColor(ContextCompat.getColor(requireContext(), colorId))

            colorId = if (enabled) {
                R.color.charcoal_100
            } else {
                R.color.charcoal_60
            }
            footerText.setTextColor(ContextCompat.getColor(requireContext(), colorId))
        }
    }

    private fun handleCombinedPaymentState(state: ResourceWrapper<List<UIPaymentMethod>>) {
        if (state.isError) {
            val error = state.error
            // A combined payment is not needed, so the group is hidden, any stale combined list is
            // cleared, the balance is marked sufficient and the final list is rebuilt. That keeps
            // the summary card in step.
            if (error is CombinedPaymentUnnecessaryException) {
                binding.couponCard.groupView.visibility = View.GONE
                binding.couponCard.spacer.visibility = View.VISIBLE
                if (viewModel.uiCombinedPaymentMethodsListState.value?.data != null) {
                    viewModel.clearUICombinedPaymentMethodList()
                }
                viewModel.isBalanceSufficient().set(true)
                viewModel.refreshFinalPaymentList(requireContext())
            } else {
                pucToast.setTextAndShow(error?.message)
            }
        } else if (state.isSuccessful) {
            state.data?.let { paymentList ->
                // For now manually update the observables outside data bindings
                val formatted = getString(R.string.payment_not_enough_balance_body, AppUtils2.getCorrectAmountWithCurrency(context, viewModel.calcPaymentMethodRemainingAmount().toDouble()))
                binding.couponCard.apply {
                    // The subtitle group is shown unless a loyalty is selected and the sufficiency
                    // check has a value saying the loyalties cover the transaction. In that case
                    // the spacer takes its place.
                    if (viewModel.isAnyLoyaltySelected() && viewModel.isSelectedLoyaltiesMatchTransaction().hasValue()) {
                        val isLoyaltiesSufficient = viewModel.isSelectedLoyaltiesMatchTransaction().value
                        // Skip rendering subtitle if there is/are loyalty selected and are sufficient in the first place.
                        groupView.visibility = if (isLoyaltiesSufficient) View.GONE else View.VISIBLE
                        spacer.visibility = if (isLoyaltiesSufficient) View.VISIBLE else View.GONE
                    } else {
                        groupView.visibility = View.VISIBLE
                        spacer.visibility = View.GONE
                    }
                    subtitleText.text = formatted
                }
                (binding.couponCard.methodList.adapter as? CombinedPaymentAdapter)?.updateCombinedPaymentItems(paymentList)
                viewModel.refreshFinalPaymentList(requireContext())
            }
        }
    }

    internal fun onRefreshFinalPaymentList(refresh: Boolean) {
        // A false event is ignored. Only true rebuilds the final payment list.
        if (refresh) {
            viewModel.refreshFinalPaymentList(requireContext())
        }
    }

    private fun startAddCardFlow() {
        // Adding a card needs a known location first. Without one, a permission request of type
        // ADD_CARD is made instead of MFA.
        if (locationTool.hasLocation()) {
            showMfaVerification("AddCard")
        } else {
            requestLocationPermission(RequestLocationType.ADD_CARD)
        }
    }

    private fun initViews() {
        // These adapters must exist before initLogic runs, because its handlers and the item list
        // update cast them.
        initToolbar()
        binding.balanceDetails.detailsRecycler.adapter = PaymentItemAdapter()

        binding.couponCard.methodList.adapter = CombinedPaymentAdapter(this.requireContext(), mutableListOf()) {
            // Each tapped item is cast to UIPaymentMethod, so the adapter must only hold that
            // type.
            onPaymentMethodSelected(it as UIPaymentMethod)
        }
        binding.couponCard.methodList.apply {
            // Uses 10dp from resources on all four sides of each combined-payment item.
            val padding = this.resources.getDimension(R.dimen.dp_10).toInt()
            addItemDecoration(PerSideSpacingItemDecoration(padding, padding, padding, padding, true))
        }

        binding.summaryCard.paymentList.adapter = SelectedPaymentAdapter()

        binding.paymentMethodCard.recyclerView.apply {
            layoutManager = NonScrollingLinearLayoutManager(context)
            adapter = SelectedLoyaltyAdapter {
                onLoyaltyItemEditClick(it)
            }
            addItemDecoration(SpacingItemDecoration(context, R.dimen.dp_4))
        }
    }

    private fun setLoadingVisibility(visible: Boolean) {
        // The balance group becomes INVISIBLE rather than GONE, so its space is kept while the
        // card group shows loading. Several handlers call this, and the last state wins.
        binding.balanceGroup.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding.cardGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun triggerPaymentAuthorise(otp: String?) {
        viewModel.triggerPaymentAuthorise(requireContext(), otp)
    }

    private fun launchCreditsTopUp(balance: Int) {
        val intent = CreditsTopUpActivity.getStartIntent(requireContext(), balance)
        creditsTopUpLauncher.launch(intent)
    }

    internal fun setProgressVisible(visible: Boolean) {
        // Drives one shared dialog from ProgressDialogTool, used by several handlers, so one
        // state's dismiss can hide a dialog shown by another.
        if (visible) {
            progressDialog.show(requireContext())
        } else {
            progressDialog.dismiss(requireContext())
        }
    }

    private fun launchEMoneyTopUp(arg: PrestoPayTopUpArg) {
        val intent = Intent(requireActivity(), EMoneyTopUpActivity::class.java).apply {
            // The top-up activity gets the balance to top up and the verification bean that the
            // view model prepared.
            putExtra("cardTopUpBalance", arg.topUpInputBalance)
            putExtra("verificationStatusBean", arg.statusBean)
        }
        emoneyTopUpLauncher.launch(intent)
    }

    private fun startPaymentAuthorise() {
        // Only an explicit true needs a transaction PIN. Null counts as not needed. The PIN path
        // finishes in biometricCallback.verifyResult with "PayMerchant", and the other path
        // authorises at once without an OTP.
        if (inputArg.paymentInfo.requireTxnPin == true) {
            val intent = viewModel.buildAuthenticationToolIntent(requireContext())
            multiFactorAuthenticationTool.showVerifyScreen(requireActivity(), intent, pucToast, "PayMerchant")
        } else {
            triggerPaymentAuthorise(null)
        }
    }

    private fun logPurchaseSuccess(paymentInfoResponse: PaymentInfo) {
        // Logs one purchase event with the response reference, the amount from
        // AppUtils2.getDoubleAmount, a fixed "MYR" currency and the combined payment text. The
        // single item takes the merchant name from the input argument, not from the response.
        analyticsTool.logEventAsync(AnalyticsConstants.Events.PURCHASE.eventName, ScreenRequest {
            Bundle().apply {
                putString("label", "purchase_success")
                putString("screenName", "purchase_success_screen")
                putString("transaction_id", paymentInfoResponse.paymentRefNum)
                putDouble("value", AppUtils2.getDoubleAmount(paymentInfoResponse.amount.toDouble()))
                putString("currency", "MYR")
                putString("payment_type", AppUtils2.renderCombinedPaymentText(requireContext(), paymentInfoResponse))
                val bundle = Bundle().apply {
                    putString("item_name", inputArg.paymentInfo.merchantInfo.name)
                }
                putParcelableArray(AnalyticsConstants.Params.ITEMS.param, arrayOf(bundle))
            }
        })
    }

    /**
     * Only logs the list. The card list itself is shown by other states.
     */
    private fun onCardListUpdated(uiPaymentMethods: List<UIPaymentMethod>?) {
        Logger.d("Card list update success:$uiPaymentMethods")
    }

    internal fun showNetworkMessage(error: PrestoNetworkError) {
        pucToast.setTextAndShow(error.message)
    }

    private fun onAddCardResult(result: AddCardResult) {
        // Only a SUCCESS result refreshes the saved card list. Any other status changes nothing.
        if (result.addCardStatus == AddCardStatus.SUCCESS) {
            viewModel.updateUserCardList()
        }
    }

    private fun onPayClicked() {
        startPaymentAuthorise()
    }

    private fun onNonLoyaltyClicked() {
        val isNonLoyaltyEnabled = viewModel.isNonLoyaltyEnabled()
        // When the enabled flag has no value yet, the selector opens anyway. Once it has one, the
        // selector opens only when it is true.
        if (isNonLoyaltyEnabled.hasValue()) {
            if (isNonLoyaltyEnabled.value) {
                launchSelectPaymentMethods()
            }
        } else {
            launchSelectPaymentMethods()
        }
    }

    private fun showMfaVerification(type: String) {
        // The raw authentication info is empty. The type is both put in the intent and passed as
        // the tag that verifyResult checks, so it must be "AddCard" or "PayMerchant" to be acted
        // on.
        val intent = Intent(MultiFactorAuthenticationActivity.getStartIntent(requireContext(), 2))
        intent.putExtra("mfaType", type)
        intent.putExtra("rawAuthenticationInfo", "")
        multiFactorAuthenticationTool.showVerifyScreen(requireActivity(), intent, pucToast, type)
    }

    private fun showSelectedNonLoyalty(uiPaymentMethod: UIPaymentMethod) {
        // Shows the coupon card again in case an earlier failure hid it, then binds the method
        // through data binding.
        binding.couponCard.root.visibility = View.VISIBLE
        binding.selectedNonLoyaltyPaymentMethod = uiPaymentMethod
    }

    private fun handleLoyaltyItemsState(state: ResourceWrapper<List<SelectedLoyaltyAdapter.UISelectedLoyaltyItem>>) {
        setLoadingVisibility(state.isLoading)
        if (state.isError) {
            showErrorToast(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                (binding.paymentMethodCard.recyclerView.adapter as? SelectedLoyaltyAdapter)?.submitList(it)
            }
        }
    }

    internal fun onAddCardJson(json: JSONObject) {
        openAddCardWebView(json)
    }

    private fun handleNonLoyaltyState(state: ResourceWrapper<UIPaymentMethod>) {
        setLoadingVisibility(state.isLoading)
        if (state.isError) {
            onUiNonLoyaltyPaymentMethodUpdateFailure(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                showSelectedNonLoyalty(it)
                // Each new non-loyalty choice rebuilds the combined payment list, which in turn
                // refreshes the final list.
                viewModel.buildCombinedPaymentList(requireContext(), it)
            }
        }
    }

    private fun onPaymentStatusError(error: Throwable?) {
        showErrorScreen(error)
    }

    /**
     * Only "PendingRedirect" opens the web view, and its result returns through redirectLauncher.
     * "Authorised" goes to the success screen, and any other status opens the error screen.
     */
    private fun handlePaymentStatusState(state: ResourceWrapper<PaymentInfo>) {
        setProgressVisible(state.isLoading)
        if (state.isError) {
            onPaymentStatusError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                if (it.paymentStatus == "PendingRedirect") {
                    // The redirect parameters and URL from the response go to the web view with
                    // postType "redirect". Its result reaches redirectLauncher, which completes,
                    // queries or cancels.
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("redirectParams", it.redirectParams)
                    intent.putExtra("redirectUrl", it.redirectUrl)
                    intent.putExtra("postType", "redirect")
                    redirectLauncher.launch(intent)
                } else if (it.paymentStatus == "Authorised") {
                    navigateToSuccess(it)
                } else {
                    val errorMessage = String.format(Locale.US, "Payment %s", it.paymentStatus)
                    activityListener?.changeScreen(PaymentErrorFragment.newInstance(2, 5000, errorMessage))
                }
            }
        }
    }

    private fun handleCancelState(state: ResourceWrapper<PaymentInfo>) {
        setProgressVisible(state.isLoading)
        // Success and error are treated the same: the cancelled toast is shown and the flow
        // finishes either way.
        if (state.isError || state.isSuccessful) {
            pucToast.setTextAndShow(R.string.payment_canceled)
            finishPaymentFlow()
        }
    }

    private fun handleFinalPaymentList(state: ResourceWrapper<List<UIFinalPaymentListItem>>) {
        setLoadingVisibility(state.isLoading)
        if (state.isError) {
            handleCombinedPaymentError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                // For now manually update the observables outside data bindings
                val isBalanceSufficient = !it.isNullOrEmpty() && it.size > 1 && viewModel.isBalanceSufficient().get()
                binding.summaryCard.apply {
                    root.visibility = if (isBalanceSufficient) View.VISIBLE else View.GONE
                }
                if (isBalanceSufficient) {
                    (binding.summaryCard.paymentList.adapter as? SelectedPaymentAdapter)?.submitList(it)
                }
            }
        }
    }

    private fun onPrestoPayTopUpError(error: Throwable?) {
        showErrorScreen(error)
    }

    private fun handlePrestoPayTopUpState(state: ResourceWrapper<PrestoPayTopUpArg>) {
        setProgressVisible(state.isLoading)
        if (state.isError) {
            onPrestoPayTopUpError(state.error)
        } else if (state.isSuccessful) {
            state.data?.let {
                // Only an item that exists and is explicitly disabled shows the maintenance
                // dialog. A null item or an enabled one goes straight to the e-money top-up.
                if (it.topUpWithCardMaintenanceItem?.isEnabled == false) {
                    showTopUpMaintenanceDialog(it.topUpWithCardMaintenanceItem)
                } else {
                    launchEMoneyTopUp(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every legacy activity result is forwarded to the transaction PIN helper, which reports
        // back through biometricCallback.
        multiFactorAuthenticationTool.onActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback must be registered before any verification screen is shown, so it is done
        // here and not in the view setup.
        multiFactorAuthenticationTool.init(biometricCallback)
        miniAppAccessingTool.init(lifecycle)
    }

    override fun finish() {
        FragmentHelper.handleBackPress(this)
    }

    /**
     * Throws through FragmentHelper.requireSingleActivity if the host is not a
     * SingleActivityListener. The safe variant below returns null instead.
     */
    override fun getActivityListenerUnsafe(): SingleActivityListener {
        return FragmentHelper.requireSingleActivity(this)
    }

    override fun getActivityListenerSafely(): SingleActivityListener? {
        return FragmentHelper.asSingleActivity(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here (false); the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_details, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses the progress dialog while the context is still available, so it does not
        // outlive the view.
        progressDialog.dismiss(requireContext())
        super.onDestroyView()
    }

    override fun onFragmentBackPressed() {
        // When the argument requires it, back becomes a cancel request, and handleCancelState then
        // shows a toast and finishes the flow. Otherwise it just leaves.
        if (inputArg.backRequireCancel) {
            viewModel.triggerPaymentCancel()
        } else {
            activityListener?.onActivityBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters first, then observers and data, which depend on them.
        initViews()
        initLogic()
    }
}
