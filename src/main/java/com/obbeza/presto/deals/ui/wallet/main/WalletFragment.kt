/*
 * Shows the wallet screen: a logged-in user gets a paged set of payment-method cards, a page
 * indicator row, a widget list, a verification banner, a transaction-pin banner and a transaction
 * list, while a guest gets an empty-content view with a login sheet. Requests go out through
 * WalletViewModel, and its LiveData streams come back into the render and handle methods, which
 * switch loading views, show errors and open other screens. onRefresh re-requests everything and
 * is reached from swipe-to-refresh, a tab reselect at the top, and most LiveDataBus events. Adding
 * a card runs requestAddCard, then a location check, then MFA, then verifyResult, then
 * manageCardRequest, then handleProgressState and finally the add-card web view. setupViews must
 * run before setupLoggedInState, because the observers and the first refresh use the adapters that
 * setupViews installs.
 */
package com.obbeza.presto.deals.ui.wallet.main

import app.user.User
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerBinder
import app.binding.WalletMainBinding
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletScreenInfo
import com.obbeza.presto.deals.http.rxhttp.ServerException
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodScreenType
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.UIPaymentMethod
import com.obbeza.presto.deals.ui.help.HelpActivity
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.main.MainActivity
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.ui.mall.MallAdapterType
import com.obbeza.presto.deals.ui.nordemex.AuthType
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.ui.webview.common.AddCardStatus
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.OtpPromptHelper
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.BiometricHelper
import com.obbeza.presto.deals.utils.DeeplinkStore
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ProgressRingAdapter
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentViewType
import common.android.arch.resource.ResourceWrapper
import common.android.recycler.NonScrollingLinearLayoutManager
import app.completeprofile.CompleteProfileLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.nordemex.auth.AuthEntryLauncher
import app.livedata.LiveDataBus
import guestlogin.GuestBottomSheetListener
import app.home.FragmentRefreshCallback
import app.home.HomeCallback
import app.ui.InsetsUtil
import statusbar.StatusBarHelper
import javax.inject.Inject
import app.location.LocationRequester
import transactionpin.TransactionPinHelper
import app.deals.MiniAppAccessor
import my.lorlelin.app.R
import payments.AddCardResult
import app.screen.ScreenTag
import ui.widget.AppToast
import transactionhistory.ui.TransactionListController

/**
 * Hilt injects the lateinit tool fields during attach, so they must not be read before onAttach.
 * The fragment is also the listener for the refresh layout, the wallet page items, the guest
 * sheet, location results, biometric/MFA results, the add-payment sheet and the widget list.
 */
@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment(), ScreenHost, SwipeRefreshLayout.OnRefreshListener,
    WalletPageView.OnWalletMethodItemClickListener,
    GuestBottomSheetListener, LocationRequester.LocationResultListener,
    BiometricHelper.BiometricCallback,
    AddPaymentMethodsBottomSheetFragment.AddPaymentMethodItemClickListener,
    MallWidgetCallbacks.MallWidgetListener, FragmentRefreshCallback {

    /**
     * Assigned in onCreateView; every view helper below reads it, so none of them may run before
     * that.
     */
    private lateinit var binding: WalletMainBinding

    @Inject
    lateinit var miniAppAccessingTool: MiniAppAccessor


    @Inject
    lateinit var analyticsTool: AnalyticsTool

    @Inject
    lateinit var deeplinkDataTool: DeeplinkStore

    @Inject
    lateinit var completeProfileTool: CompleteProfileLauncher

    @Inject
    lateinit var registerLoyaltyTool: RegisterLoyaltyTool

    /**
     * Set in onAttach and used for dialogs, intents, drawables and item decorations.
     */
    private lateinit var mContext: Context
    /**
     * Holds the host activity, cast in onAttach; a host that is not a HomeCallback fails there.
     */
    private var mainActivityListener: HomeCallback? = null
    /**
     * Updated by the scroll listener in setupViews; it starts false until a scroll event reports a
     * Y offset of 0.
     */
    private var atTop: Boolean = false

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var user: User

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var entryFlowTool: AuthEntryLauncher

    @Inject
    lateinit var locationTool: LocationRequester

    @Inject
    lateinit var multiFactorAuthenticationTool: TransactionPinHelper

    @Inject
    lateinit var transactionListTool: TransactionListController

    /**
     * Scoped to this fragment, so its state survives view recreation but not removal of the
     * fragment.
     */
    private val walletViewModel: WalletViewModel by viewModels()

    /**
     * Rebound to binding.loginGate in setupViews; only updateKycBanner changes its visibility.
     */
    private val upgradeBannerTool: BannerBinder = BannerBinder()
    /**
     * Passed into each loyalty registration and cleared in onDestroyView; clear rather than
     * dispose keeps the container usable for the next view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Activity result launchers have to be registered while the fragment is being constructed, so
     * both launchers are fields. The result is forwarded with REQUEST_CODE_PROFILE_SETUP so the
     * complete-profile tool can tell this flow from the mobile-number flow.
     */
    private val profileSetupLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
        completeProfileTool.evaluateOnActivityResult(
            REQUEST_CODE_PROFILE_SETUP,
            it.resultCode, it.data)
    }

    /**
     * Same as profileSetupLauncher, but its results are tagged with REQUEST_CODE_MOBILE_SETUP.
     */
    private val mobileSetupLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
        completeProfileTool.evaluateOnActivityResult(
            REQUEST_CODE_MOBILE_SETUP,
            it.resultCode, it.data)
    }

    companion object Factory {
        /**
         * Only passed to the complete-profile tool with results from the matching launcher; the
         * two values just have to differ.
         */
        private const val REQUEST_CODE_PROFILE_SETUP = 1034
        private const val REQUEST_CODE_MOBILE_SETUP = 1042

        fun newInstance() = WalletFragment()

        @JvmStatic
        fun doNothing() = Unit
    }

    /**
     * ScreenHost members delegate to FragmentHelper with this fragment.
     */
    override fun finish() = FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)

    /**
     * Called for every emission of uiWalletLayoutsState. Loading hides the card group and shows
     * the divider. An error shows a toast and the network-error view, unless it is a
     * ServerException with code 1458. Success splits the methods into pages of four and may open a
     * card's details for a pending deeplink.
     */
    private fun renderWalletLayouts(data: ResourceWrapper<out List<UIWalletLayout>>) {
        // The swipe spinner mirrors the loading flag, so it stops for both error and success.
        binding.refreshLayout.isRefreshing = data.isLoading()

        if (data.isLoading()) {
            // INVISIBLE rather than GONE keeps the group's space in the layout while it loads.
            binding.walletGroup.visibility = View.INVISIBLE
            binding.divider.visibility = View.VISIBLE
            // Moves the widget list below the loading placeholder, and back below the indicator
            // row once loading ends.
            setLayoutLoading(true)
        } else {
            binding.divider.visibility = View.GONE
            binding.walletGroup.visibility = View.VISIBLE
            setLayoutLoading(false)
        }

        if (data.isError()) {
            if (data.getError() != null) {
                when {
                    // Equivalent to an "is ServerException" check on the non-null error.
                    ServerException::class.java.isAssignableFrom(data.getError()!!::class.java) -> {
                        val serverException = data.getError() as ServerException
                        // Code 1458 is dropped silently: no toast and no empty-content view, so
                        // the current screen stays.
                        if (serverException.errorCode != 1458) {
                            showErrorToast(data.getError())
                        }
                    }
                    else -> {
                        showErrorToast(data.getError())
                    }
                }
            } else {
                // The error is null here, so the toast is given a null message.
                showErrorToast(data.getError())
            }
        } else if (data.isSuccessful()) {
            hideEmptyContent()
            // For example, 9 methods become pages of 4, 4 and 1. A null data list leaves pages
            // null.
            val pages = data.getData()?.chunked(4)
            // Keys run 0..n-1 in page order; LinkedHashMap keeps that iteration order for the
            // adapter.
            val payments = LinkedHashMap<Int, List<UIWalletLayout>>()
            var i = 0
            pages?.forEach {
                payments[i] = it
                i++
            }
            // With no pages, the previous pager adapter and the indicator row stay as they were.
            if (payments.isNotEmpty()) {
                binding.pager.adapter = WalletPagesAdapter(payments, this)
                updateIndicators(payments.size)
            }

            // Checks for a pending my-cards deeplink that DeeplinkStore holds under this key.
            if (deeplinkDataTool.getDeeplinkData("deeplink_mycards") == "myCardsDeeplink") {
                // Takes the first card-type method across all pages.
                val cardPaymentMethod = pages?.flatten()?.find {
                    it.generalType == PaymentMethodType.CARDS.value
                }

                // A card method with a zero balance does not open its details.
                if(cardPaymentMethod != null
                    && cardPaymentMethod.generalType == PaymentMethodType.CARDS.value
                    && cardPaymentMethod.balance > 0L) {
                    val intent = PaymentMethodDetailsActivity.getStartIntent(
                        requireContext(), cardPaymentMethod, cardPaymentMethod.generalType)
                    startActivity(intent)
                }

                // Cleared whether or not details were opened, so the deeplink is acted on at most
                // once.
                deeplinkDataTool.clearDeeplinkData("deeplink_mycards")
            }
        }
    }

    /**
     * The loading state carries a WalletScreenInfo whose actionType picks the loading UI: a
     * blocking progress dialog for VERIFY_ACCOUNT, and loading placeholders in the widget list for
     * UPDATE_UI. Any state other than loading dismisses the dialog, even for UPDATE_UI. Errors go
     * to handleError instead of the empty-content view.
     */
    private fun handleWalletInfoState(data: ResourceWrapper<WalletScreenInfo>) {
        if (data.isLoading()) {
            // A loading state with no data shows no loading UI.
            data.getData()?.let { walletScreenInfo ->
                when (walletScreenInfo.actionType) {
                    WalletScreenActionType.VERIFY_ACCOUNT -> {
                        progressDialogTool.show(activity)
                    }
                    WalletScreenActionType.UPDATE_UI -> {
                        setMallLoadingState(true)
                    }
                }
            }
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (data.isError()) {
            handleError(data.getError())
        } else if (data.isSuccessful()) {
            data.getData()?.let { walletScreenInfo ->
                when (walletScreenInfo.actionType) {
                    WalletScreenActionType.VERIFY_ACCOUNT -> {
                        updateKycBanner(walletScreenInfo.kycStatusBean)
                        // The banner is refreshed first, then VerifyAccountActivity opens with the
                        // same status bean.
                        openVerifyAccount(walletScreenInfo.kycStatusBean)
                    }
                    WalletScreenActionType.UPDATE_UI -> {
                        // Widgets are replaced before the banner update; updateMallWidgets also
                        // ends the widget loading state.
                        updateMallWidgets(walletScreenInfo.walletScreenMiniAppLayoutList)
                        updateKycBanner(walletScreenInfo.kycStatusBean)
                    }
                }
            }
        }
    }

    /**
     * Besides the toast, this hides the whole refresh layout behind the network-error view until
     * hideEmptyContent runs on a later success.
     */
    private fun showErrorToast(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
        showEmptyContent(EmptyContentViewType.NETWORK_ERROR)
    }

    /**
     * Wired to the upgrade banner's button in setupLoggedInState; the result comes back through
     * handleWalletInfoState as VERIFY_ACCOUNT.
     */
    private fun requestAccountVerification() {
        walletViewModel.getWalletScreenInfo(requireContext(), WalletScreenActionType.VERIFY_ACCOUNT)
    }

    private fun requestLocationPermission(requestLocationType: RequestLocationType) {
        // The outcome comes back through onLocationResultSuccess with the same
        // RequestLocationType.
        locationTool.requestLocation(this, 3, requestLocationType)
    }

    /**
     * Cloning the current constraints first means only the top edge of rvWidgetList is replaced,
     * and every other constraint in rootLayout is kept.
     */
    private fun setLayoutLoading(isLoading: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootLayout)
        constraintSet.connect(
            R.id.rvWidgetList,
            ConstraintSet.TOP,
            if (isLoading) R.id.walletLayoutLoadingView else R.id.vpIndicatorRecyclerView,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.applyTo(binding.rootLayout)
    }

    private fun updateKycBanner(data: VerificationStatusBean?) {
        data?.let {
            // The banner is shown when either KYC or CDD is not verified: for example, KYC true
            // and CDD false shows it. A null bean leaves the banner as it is.
            upgradeBannerTool.setVisibility(!it.isKYCVerified || !it.isCDDVerified)
        }
    }

    private fun showErrorDialog(title: String?, message: String?) {
        AlertDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured before the cast, so mContext is set even when the cast below throws.
        mContext = context
        try {
            // The host activity has to implement HomeCallback; otherwise a ClassCastException with
            // a clearer message is thrown.
            mainActivityListener = context as HomeCallback
        } catch (classCastException: ClassCastException) {
            throw ClassCastException("$context must implements MainActivityListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These four tools are initialised once per fragment instance, before any view exists, so
        // that later calls from click handlers and result callbacks find them ready.
        locationTool.init(this)
        multiFactorAuthenticationTool.init(this)
        registerLoyaltyTool.init(this)
        miniAppAccessingTool.init(lifecycle)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_main, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupViews installs the adapters that the observers and the first
        // refresh in setupLoggedInState write into, and the bus subscriptions come last.
        setupViews()
        setupLoggedInState()
        initEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only clears the subscriptions, so loyalty registrations started by this view stop with
        // it while the container stays reusable.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Restores the light status bar each time the fragment is shown again after being hidden.
        if (!hidden) {
            StatusBarHelper.setLightStatusBar(activity, true)
        }
    }

    /**
     * Starts four independent loads: wallet layouts, screen info in UPDATE_UI mode, credential
     * status and transactions. Their results arrive through the observers registered in
     * setupLoggedInState.
     */
    override fun onRefresh() {
        walletViewModel.initWalletLayouts()
        walletViewModel.getWalletScreenInfo(requireContext(), WalletScreenActionType.UPDATE_UI)
        walletViewModel.verifyUserCredentialStatus()
        transactionListTool.onRefresh()
    }

    /**
     * An active method opens its details screen. An inactive one starts the matching add flow:
     * CARDS goes through the location and MFA path, while SUB_WALLET and any type flagged
     * isLoyalty register loyalty using generalType. Inactive items whose type is unknown, or known
     * but neither of these, do nothing.
     */
    override fun onWalletMethodItemClick(walletMethodItem: UIWalletLayout) {
        when {
            walletMethodItem.isActive -> {
                val intent = PaymentMethodDetailsActivity.getStartIntent(
                    requireContext(), walletMethodItem, walletMethodItem.generalType)
                startActivity(intent)
            }
            PaymentMethodType.resolveFromValue(walletMethodItem.generalType) != null -> {
                when (PaymentMethodType.resolveFromValue(walletMethodItem.generalType)!!) {
                    PaymentMethodType.CARDS -> {
                        requestAddCard()
                    }
                    PaymentMethodType.SUB_WALLET -> {
                        registerLoyalty(walletMethodItem.generalType)
                    }
                    else -> {
                        if (PaymentMethodType.resolveFromValue(walletMethodItem.generalType)!!.isLoyalty) {
                            registerLoyalty(walletMethodItem.generalType)
                        }
                    }
                }
            }
            // Do nothing as not support other types
        }
    }

    override fun onFragmentRefreshTriggered() {
        onRefresh()
    }

    /**
     * When already at the top, a reselect refreshes; otherwise it only scrolls to the top. It
     * always returns false.
     */
    override fun onFragmentTabSelectedClick(): Boolean {
        if (atTop) {
            onRefresh()
        } else {
            binding.scrollContainer.scrollTo(0, 0)
        }
        return false
    }

    override fun onGuestLoginClick() {
        startEntryFlow(AuthType.LOGIN)
    }

    override fun onGuestSignUpClick() {
        startEntryFlow(AuthType.SIGN_UP)
    }

    /**
     * A null type is ignored. Only requestAddCard asks for location in this fragment, so ADD_CARD
     * is the one expected type and any other type throws.
     */
    override fun onLocationResultSuccess(requestCode: RequestLocationType?) {
        requestCode?.let {
            when (requestCode) {
                RequestLocationType.ADD_CARD -> {
                    showMfaVerification("AddCard")
                }
                else -> {
                    throw IllegalStateException("Invalid request location type!!")
                }
            }
        }
    }

    /**
     * Every result is offered to all three tools, which receive the request code. Nothing is
     * forwarded while the fragment is detached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let {
            locationTool.onActivityResult(it, requestCode, resultCode)
            multiFactorAuthenticationTool.onActivityResult(it, requestCode, resultCode, data)
            completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The "AddCard" tag travels as the mfaType extra and comes back as mfaType in verifyResult,
     * which uses it to decide what to do. The raw authentication info is sent as an empty string.
     */
    private fun showMfaVerification(mfaTag: String) {
        val startIntent = Intent(MultiFactorAuthenticationActivity.getStartIntent(mContext, 2))
            .apply {
            putExtra("mfaType", mfaTag)
            putExtra("rawAuthenticationInfo", "")
        }
        activity?.also {
            multiFactorAuthenticationTool.showVerifyScreen(it, startIntent, pucToast, mfaTag)
        }
    }

    /**
     * Null data is ignored. When type is 0 the data is cast to String and sent as the transaction
     * pin; any other type sends a null pin. Only the "AddCard" tag is handled, and its result
     * returns through uiManageCardRequestState to handleProgressState.
     */
    override fun verifyResult(type: Int, mfaType: String, data: Any?) {
        data?.let {
            val transactionPin = if (type == 0) it as String else null
            when(mfaType) {
                "AddCard" -> {
                    walletViewModel.manageCardRequest(transactionPin)
                }
            }
        }
    }

    /**
     * Hands the alternative prompt to the transaction-pin tool while the fragment is attached.
     */
    override fun promptAlternative() {
        activity?.let {
            multiFactorAuthenticationTool.onUseTransactionPinClick(it)
        }
    }

    override fun hideInputMethod(editText: EditText) {

    }

    override fun createOtp(mfaType: String, isOpen: Boolean) {
        OtpPromptHelper.createOtp(this, mfaType, isOpen)
    }

    override fun createOtpSuccess(hideDialog: Boolean) {
        OtpPromptHelper.createOtpSuccess(this, hideDialog)
    }

    /**
     * Follows the same routing as onWalletMethodItemClick, but SUB_WALLET registers with the
     * item's code while other loyalty types register with type.value. A null type does nothing.
     */
    override fun onAddPaymentMethodItemSelected(selectedPaymentMethod: UIPaymentMethod) {
        if (selectedPaymentMethod.type != null) {
            when (selectedPaymentMethod.type) {
                PaymentMethodType.CARDS -> {
                    requestAddCard()
                }
                PaymentMethodType.SUB_WALLET -> {
                    registerLoyalty(selectedPaymentMethod.code)
                }
                else -> {
                    if (selectedPaymentMethod.type.isLoyalty) {
                        registerLoyalty(selectedPaymentMethod.type.value)
                    }
                }
            }
        }
        // Don't support other type
    }

    /**
     * Nothing happens unless the widget has a non-empty contentType. Analytics are logged only for
     * the two banner carousel adapter types, which differ only in category; the label falls back
     * to an empty string. After that, mini-app content opens through the mini-app accessor and
     * every other type opens contentUrl in a browser.
     */
    override fun <T> onClickContent(
        mallWidgetBean: MallWidgetBean?,
        index: Int,
        moduleId: String?,
        adapterType: String?,
        data: T
    ) {
        val contentType: String? = mallWidgetBean?.contentType
        val contentTypeRef: String? = mallWidgetBean?.contentTypeRef
        val contentUrl: String? = mallWidgetBean?.contentUrl
        val customContentName = mallWidgetBean?.customContentName
        if (contentType?.isNotEmpty() == true) {
            analyticsTool.run {
                val params = Bundle()

                if( adapterType == "banner-carousel-short") {
                    params.putString("label",
                        if(mallWidgetBean?.name.isNullOrEmpty()) "" else mallWidgetBean?.name)
                    params.putString("screenName", AnalyticsConstants.Params.WALLET.param)
                    params.putString("category", AnalyticsConstants.Params.WALLET_BANNER.param)
                    params.putString("promotion_id", mallWidgetBean?.widgetItemRefNum )
                    logEvent(AnalyticsConstants.Events.SELECT_PROMOTION.eventName, params)

                } else if( adapterType == "banner-carousel") {
                    params.putString("label",
                        if(mallWidgetBean?.name.isNullOrEmpty()) "" else mallWidgetBean?.name)
                    params.putString("screenName", AnalyticsConstants.Params.WALLET.param)
                    params.putString("category", AnalyticsConstants.Params.CAROUSEL_BANNER.param)
                    params.putString("promotion_id", mallWidgetBean?.widgetItemRefNum )

                    logEvent(AnalyticsConstants.Events.SELECT_PROMOTION.eventName, params)
                }
            }
            when (contentType) {
                "mini-app" -> {
                    // Picks the accessMiniApp overload that takes a custom name only when one is
                    // present.
                    if (customContentName != null && customContentName.isNotEmpty()) {
                        miniAppAccessingTool.accessMiniApp(requireContext(), customContentName, contentTypeRef, contentUrl)
                    } else {
                        miniAppAccessingTool.accessMiniApp(requireContext(), contentTypeRef, contentUrl)
                    }
                }
                else -> {
                    openContentDetail(contentUrl)
                }
            }
        }
    }

    override fun onClickRedemption(
        orderItemJson: OrderItemJson,
        index: Int,
        moduleId: String?,
        adapterType: String?
    ) {

    }

    override fun requestClose() {

    }


    private fun openContentDetail(contentUrl: String?) {
        // Built from the possibly null fragment context and URL.
        val browserIntent: Intent = AppUtils.getBrowserIntent(context, contentUrl)
        try {
            startActivity(browserIntent)
        } catch (exception: ActivityNotFoundException) {
            pucToast.setTextAndShow("No Activity found to handle Intent")
            Logger.logException(exception)
        }
    }

    /**
     * SETUP_MOBILE_NUM uses the mobile launcher, and every other setup type uses the profile
     * launcher, so the result comes back under the right request code. The tool's Boolean is
     * returned, but the callers in this fragment ignore it.
     */
    private fun launchCompleteProfile(setupType: CompleteProfileSetupType): Boolean {
        val launcher = when (setupType) {
            CompleteProfileSetupType.SETUP_ALL -> profileSetupLauncher
            CompleteProfileSetupType.SETUP_MOBILE_NUM -> mobileSetupLauncher
            else -> profileSetupLauncher
        }

        return completeProfileTool.checkAndLaunchCompleteProfileFlow(
            requireContext()
            , this
            , WalletFragmentCompleteProfileListener()
            , launcher
            , setupType
        )
    }

    private fun showEmptyContent(emptyContentViewType: EmptyContentViewType) {
        // Hides the whole refresh layout, so swipe-to-refresh is unavailable while empty content
        // shows.
        binding.refreshLayout.visibility = View.GONE
        binding.emptyContent.visibility = View.VISIBLE
        binding.emptyContent.initData(emptyContentViewType)
        // Only the guest type shows the login sheet; other types leave the sheet's visibility
        // unchanged.
        if(emptyContentViewType == EmptyContentViewType.GUEST_WALLET) {
            binding.guestLoginSheet.visibility = View.VISIBLE
        }
    }

    private fun startEntryFlow(type: AuthType) {
        entryFlowTool.startEntryFlow(this, type)
    }

    private fun hideEmptyContent() {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.emptyContent.visibility = View.GONE
        // Also hides the guest sheet, undoing everything showEmptyContent can turn on.
        binding.guestLoginSheet.visibility = View.GONE
    }

    private fun openVerifyAccount(data: VerificationStatusBean?) {
        // With a null bean no screen opens; otherwise the bean is sent under the "statusBean" key.
        data?.let {
            val bundle = Bundle()
            bundle.putParcelable("statusBean", it)
            startActivity(VerifyAccountActivity.getStartIntent(context, bundle))
        }
    }

    private fun openHelp() {
        startActivity(Intent(mContext, HelpActivity::class.java))
    }

    private fun setupIndicatorList() {
        // This method adds exactly one decoration, so a non-zero count means it already ran, for
        // example when the login bus event reruns setupViews.
        if (binding.cardsList.itemDecorationCount > 0) return  //avoid duplication
        val linearLayoutManager = NonScrollingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val indicatorSpacing = SpacingItemDecoration(mContext, R.dimen.dp_2)
        val indicatorStyle = ProgressRingAdapter.IconStyle(
            R.drawable.indicator_charcoal_circle_6dp ,
            R.drawable.indicator_red_bean_6dp)
        val indicatorAdapter = ProgressRingAdapter(indicatorStyle)

        binding.cardsList.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(indicatorSpacing)
            // With the animator off, indicator changes apply at once, without item animations.
            itemAnimator = null
            adapter = indicatorAdapter
        }

        // Binding to the pager lets the dots follow page changes; updateIndicators sets how many
        // there are.
        indicatorAdapter.bindWithViewPager(binding.pager)
    }

    /**
     * Setup all the views
     */
    private fun setupViews() {
        StatusBarHelper.setLightStatusBar(activity, true)
        initToolbar()

        // Keeps atTop current for onFragmentTabSelectedClick.
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            _, _, scrollY, _, _ -> atTop = scrollY == 0
        })

        // Guests skip all pager, indicator and widget setup, which setMallLoadingState and
        // updateIndicators rely on.
        if (user.isLoggedIn) {
            hideEmptyContent()
            setupPager()
            setupIndicatorList()
            setupMallList()
            binding.refreshLayout.setColorSchemeResources(
                R.color.primary_red,
                R.color.dark_red,
                R.color.heavy_red
            )
            // The banner's visibility is set later, by updateKycBanner.
            upgradeBannerTool.rebind(binding.loginGate)
                .setBannerDrawable(R.drawable.bg_banner_upgrade_wallet)
                .setBannerMsg(R.string.cdd_banner_msg)
                .setButtonText(R.string.cdd_banner_button_text)
        } else {
            showEmptyContent(EmptyContentViewType.GUEST_WALLET)
        }
    }

    private fun setupLoggedInState() {
        if (user.isLoggedIn) {
            // Swipe-to-refresh, the banner button and all observers are wired only for logged-in
            // users.
            binding.refreshLayout.setOnRefreshListener(this)
            upgradeBannerTool.setOnButtonClickListener {
               requestAccountVerification()
            }

            // Every LiveData here is bound to viewLifecycleOwner, so observers end with the view
            // and are added again for a new view.
            walletViewModel.uiWalletLayoutsState.observe(viewLifecycleOwner,
            {
                renderWalletLayouts(it)
            })

            walletViewModel.uiWalletInfoState.observeConsuming(viewLifecycleOwner,
            {
                handleWalletInfoState(it)
            })

            walletViewModel.uiManageCardRequestState.observeConsuming(viewLifecycleOwner,
            {
                handleProgressState(it)
            })

            walletViewModel.uiUserCredentialStatus.observe(viewLifecycleOwner,
            {
                handleCredentialState(it)
            })

            // Waits until all three parts of the triple succeed, then starts the mobile-number
            // setup. Removing this LiveData's observers for the view owner makes that happen at
            // most once per view.
            walletViewModel.uiCheckInitState.observe(viewLifecycleOwner) {
                if(it.first?.isSuccessful() == true && it.second?.isSuccessful() == true
                            && it.third?.isSuccessful() == true) {
                    launchCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)
                    walletViewModel.uiCheckInitState.removeObservers(viewLifecycleOwner)
                }
            }

            // The transaction list uses tabsHeader in wallet mode; onRefresh later calls its
            // onRefresh.
            transactionListTool.init(this, this,
                binding.tabsHeader, TransactionListType.WALLET_LIST)

            // Makes the first load once the observers are in place.
            onRefresh()
        } else {
            // Guests only get the login sheet listener, which leads to onGuestLoginClick and
            // onGuestSignUpClick.
            binding.guestLoginSheet.setGuestBottomSheetListener(this)
        }
    }

    private fun setupPager() {
        val pager = binding.pager

        // Like setupIndicatorList, this uses the decoration count as a marker, so repeated calls
        // don't stack transformers, decorations or callbacks.
        if(pager.itemDecorationCount == 0) {  //avoid duplication
            val transformer = OffsetPageTransformer(
                mContext,
                R.dimen.vp_wallet_item_peek_dp,
                R.dimen.vp_wallet_item_horizontal_margin_dp
            )
            val itemDecoration = SpacingItemDecoration(
                mContext,
                R.dimen.vp_wallet_item_horizontal_margin_dp
            )

            pager.run {
                // Keeps the neighbouring pages laid out, so the offset transformer can show them
                // peeking at the edges.
                offscreenPageLimit = 1
                setPageTransformer(transformer)
                addItemDecoration(itemDecoration)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)

                        // Pull-to-refresh is enabled only while the pager is idle, so a horizontal
                        // drag or settle can't start a refresh.
                        binding.refreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                    }
                })
            }


        }
    }


    private fun setupMallList() {

        // Installed without a guard, so a rerun replaces the adapter and layout manager;
        // setMallLoadingState and updateMallWidgets expect this adapter type.
        val transactionsAdapter = MallWidgetCallbacks(
            mContext,
            this,
            user,
            MallAdapterType.WALLET,
            miniAppAccessingTool,
            analyticsTool
        )

        binding.transactionList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = transactionsAdapter
        }
    }

    private fun openCompleteProfile() {
        // Used by the transaction-pin banner; it launches the full setup through the tool rather
        // than through a launcher field.
        launchSetupActivity2(CompleteProfileSetupType.SETUP_ALL)
    }

    private fun launchSetupActivity2(setupType: CompleteProfileSetupType) {
        completeProfileTool.launchSetupActivity(this,null , setupType)
    }

    private fun showAddPaymentSheet() {
        val fragmentManager = childFragmentManager
        // The sheet is told which screen it opens on by the ordinal of WALLET_LANDING_SCREEN and
        // is shown in this fragment's child fragment manager.
        val addPaymentMethodsBottomSheet = AddPaymentMethodsBottomSheetFragment.newInstance(AddPaymentMethodScreenType.
            WALLET_LANDING_SCREEN.ordinal)
        addPaymentMethodsBottomSheet.show(fragmentManager, addPaymentMethodsBottomSheet.tag)
    }

    private fun requestAddCard() {
        // With a location already available, MFA starts at once; otherwise onLocationResultSuccess
        // starts it after the request succeeds.
        if (locationTool.hasLocation()) {
            showMfaVerification("AddCard")
        } else {
            // Request the location first, adding a card needs it
            requestLocationPermission(RequestLocationType.ADD_CARD)
        }
    }

    private fun openAddCardWeb(data: JSONObject?) {
        val intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("postType", "addCard")
        // A null response puts a null input_json extra.
        intent.putExtra("input_json", data?.toJSONString())
        startActivity(intent)
    }

    private fun initToolbar() {
        val toolbar = binding.promoBanner.toolbar
        val toolbarTitle = binding.promoBanner.titleText
        val rightImg: ImageView = binding.promoBanner.logoImage

        toolbarTitle.text = getString(R.string.my_wallet)
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        // The navigation icon opens HelpActivity.
        toolbar.setNavigationOnClickListener {
            openHelp()
        }

        // The add-payment action is shown only to logged-in users.
        rightImg.visibility = if (user.isLoggedIn) View.VISIBLE else View.GONE
        rightImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_wallet_toolbar_action))
        rightImg.setOnClickListener {
            showAddPaymentSheet()
        }

        // The 48 padding for system insets is applied only when the host is MainActivity.
        if (requireActivity() is MainActivity) {
            InsetsUtil.applySystemInsetPadding(binding.root, 48)
        }
    }

    /**
     * Drives the blocking progress dialog for the add-card request. On success the data is cast to
     * a fastjson JSONObject and passed to the add-card web view.
     */
    private fun handleProgressState(data: ResourceWrapper<*>) {
        if (data.isLoading()) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (data.isError()) {
            handleError(data.getError())
        } else if (data.isSuccessful()) {
            data.getData()?.also {
                val dataJson = it as JSONObject
                openAddCardWeb(dataJson)
            }
        }
    }

    /**
     * Unlike showErrorToast, this never switches to the empty-content view; the screen stays as it
     * is.
     */
    private fun handleError(error: Throwable?) {
        //Show popup if error code is a link loyalty code
        if (error is ServerException) {
            if (error.errorCode == 6200) {
                showErrorDialog(getString(R.string.aab_loyalty_linked_title),
                    getString(R.string.aab_loyalty_linked_message))
            } else {
                pucToast.setTextAndShow(error.message)
            }
        } else {
            pucToast.setTextAndShow(error?.message)
        }
    }

    /**
     * Shows a blocking dialog while credential status loads, and on success updates the
     * transaction-pin banner.
     */
    private fun handleCredentialState(data: ResourceWrapper<CredentialStatus>) {
        if (data.isLoading()) {
            progressDialogTool.show(activity)
        } else {
            progressDialogTool.dismiss(activity)
        }

        if (data.isError()) {
            handleError(data.getError())
        } else if (data.isSuccessful()) {
            data.getData()?.also {
                updateTransactionPinBanner(it)
            }
        }
    }

    private fun updateTransactionPinBanner(credentialStatus: CredentialStatus) {
        // A missing transaction pin shows the summary banner, and tapping it opens the full
        // profile setup; otherwise the banner is hidden.
        if (!credentialStatus.transactionPinSetup) {
            binding.walletSummary.run {
                bannerText.text = getText(R.string.incomplete_profile_banner_des)
                root.visibility = View.VISIBLE
                root.setOnClickListener { openCompleteProfile() }
            }
        } else {
            binding.walletSummary.root.visibility = View.GONE
        }
    }

    private fun updateIndicators(pages: Int) {
        // A single page hides the indicator row: for example, 3 pages show it and pass 3 and 0 to
        // applyFromList, while 1 page hides it.
        if (pages > 1) {
            binding.cardsList.apply {
                visibility = View.VISIBLE
                val pagerAdapter = adapter
                // The adapter is a ProgressRingAdapter only after setupIndicatorList has run.
                if (pagerAdapter is ProgressRingAdapter) {
                    pagerAdapter.applyFromList(pages, 0)
                }
            }
        } else {
            binding.cardsList.visibility = View.GONE
        }
    }

    /**
     * Each widget's state is reset to 0 before the widgets are handed over. If the adapter is not
     * a MallWidgetCallbacks, nothing changes and the loading state stays.
     */
    private fun updateMallWidgets(mallWidgetList :List<MallWidgetBean>) {
        val adapter = binding.transactionList.adapter
        if (adapter is MallWidgetCallbacks) {
            mallWidgetList.forEach {
                it.state = 0
            }
            adapter.updateData(mallWidgetList)
            // Loading placeholders are cleared only after the new data is in.
            setMallLoadingState(false)
        }
    }

    private fun setMallLoadingState(isLoading: Boolean) {
        // Cast without a check, so it must run after setupMallList; that happens only in the
        // logged-in branch of setupViews.
        val adapter = binding.transactionList.adapter as MallWidgetCallbacks
        if(isLoading) adapter.updateDataStateLoading()
        else adapter.updateDataStateSuccess()

    }

    private fun registerLoyalty(code: String) {
        // Passing disposables ties the registration's subscriptions to this view through
        // onDestroyView.
        registerLoyaltyTool.initPrestoLoyaltyRegister(
            disposables,
            ScreenTag.WalletFragmentTag,
            user.loginToken,
            code
        )
    }

    private fun onAddCardSuccess(data: AddCardResult) {
        // Only a SUCCESS result refreshes the screen; any other status is ignored.
        if (data.addCardStatus == AddCardStatus.SUCCESS) {
            onRefresh()
        }
    }

    private fun initEventBus() {
        // Every subscription is bound to viewLifecycleOwner. Event 5 reruns both setup steps, and
        // the guards in setupPager and setupIndicatorList keep their decorations from doubling. It
        // then starts the full profile setup when the user has a mobile number.
        LiveDataBus.subscribe(5, viewLifecycleOwner, {
            setupViews()
            setupLoggedInState()
            if (!user.isMobileNumEmpty) {
                launchCompleteProfile(CompleteProfileSetupType.SETUP_ALL)
            }
        })

        LiveDataBus.subscribe(35, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(38, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(34, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(25, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(28, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(39, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(40, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(7, viewLifecycleOwner, {
            // The payload is checked before use, so only an AddCardResult reaches
            // onAddCardSuccess.
            if (it is AddCardResult) {
                onAddCardSuccess(it)
            }
        })

        LiveDataBus.subscribe(18, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(44, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(45, viewLifecycleOwner, {
            // Unregistered before refreshing, so this event is handled once.
            LiveDataBus.unregister(45)
            onRefresh()
        })

        LiveDataBus.subscribe(46, viewLifecycleOwner, {
            onRefresh()
        })

        LiveDataBus.subscribe(48, viewLifecycleOwner, {
            onRefresh()
        })
    }
}
