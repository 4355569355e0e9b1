/*
 * Shows the credits wallet details screen: a balance header, a pull-to-refresh transaction list,
 * and a top-up button that appears only when the redirect config is enabled. Android calls
 * onAttach, onCreate, onCreateView and onViewCreated in that order, storing the context, the
 * binding and then wiring views and observers. View-model states reach the forward methods, then
 * the handle methods, which either update detailsView or show a toast. Top-up runs through
 * topUpLauncher, and an OK result reloads both the balance and the transaction list.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits

import app.user.User
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoUrls
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.resource.CacheOrNetworkResult
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentCreditsDetailsBinding
import javax.inject.Inject
import app.deals.MiniAppAccessor
import ui.widget.AppToast
import transactionhistory.ui.TransactionListController
import app.banner.WalletDetailsView
import my.lorlelin.app.R

@AndroidEntryPoint
class CreditsDetailsFragment : HiltCreditsDetailsFragment(), ScreenHost {

    /**
     * Assigned in setUpListeners; goBack does nothing while this is null, which is the case when
     * asSingleActivity returned null.
     */
    private var activityListener: SingleActivityListener? = null
    /**
     * Holds the latest redirect param from a successful result, stored whether or not it is
     * enabled.
     */
    private var miniAppRedirectParam: PrestoUrls.MiniAppRedirectParam? = null

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var user: User

    @Inject
    lateinit var transactionListTool: TransactionListController

    @Inject
    lateinit var miniAppAccessingTool: MiniAppAccessor

    @Inject
    lateinit var analyticsTool: AnalyticsTool

    /**
     * Assigned in onAttach; showTopUpIcon uses it to load the toolbar drawable.
     */
    private lateinit var appContext: Context
    /**
     * Assigned in onCreateView; any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentCreditsDetailsBinding

    /**
     * The viewModels() delegate scopes the view model to this fragment and creates it on first
     * access through the viewModel getter.
     */
    private val viewModelDelegate: Lazy<GenericPaymentMethodDetailsViewModel> = viewModels()
    /**
     * Rebound to binding.header in setUpViews before any observer is registered, so balance
     * results always write into a bound header.
     */
    private val detailsView = WalletDetailsView()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val topUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTopUpResult(it)
    }

    private fun showBalanceError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }

    /**
     * The loading spinner follows isLoading on every state. A success payload is unwrapped twice,
     * ResourceWrapper then CacheOrNetworkResult then WalletBalance. If either cast yields null,
     * the header keeps what setUpViews put there from the arguments.
     */
    private fun handleBalanceResult(resource: ResourceWrapper<*>) {
        binding.swipeRefresh.isRefreshing = resource.isLoading
        if (resource.isError) {
            showBalanceError(resource.error)
        } else if (resource.isSuccessful) {
            val data = resource.getData() as? CacheOrNetworkResult<*>
            val balance = data?.getData() as? WalletBalance
            if (balance != null) {
                detailsView.setDetailsType(PaymentMethodType.CREDITS, balance)
            }
        }
    }

    private fun showRedirectError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }

    /**
     * A success whose payload is not a MiniAppRedirectParam returns early. Only isEnabled == true
     * shows top-up; false or null does not. No code here hides the icon once it has been shown.
     */
    private fun handleRedirectResult(resource: ResourceWrapper<*>) {
        if (resource.isError) {
            showRedirectError(resource.error)
        } else if (resource.isSuccessful) {
            val param = resource.getData() as? PrestoUrls.MiniAppRedirectParam
                ?: return
            miniAppRedirectParam = param
            if (param.isEnabled == true) {
                showTopUpIcon()
            }
        }
    }

    // Shows the top-up entry points in the toolbar and in the details view.
    private fun showTopUpIcon() {
        // The toolbar's logoImage is reused as the top-up button, so both top-up listeners end in
        // openTopUp.
        val toolbarRight = binding.toolbar.logoImage
        toolbarRight.visibility = View.VISIBLE
        toolbarRight.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_add_white_24dp))
        toolbarRight.setOnClickListener(View.OnClickListener { onToolbarRightClick(it) })

        detailsView.setPaymentMethodTopUpIconOnClickListener { onTopUpIconClick(it) }
    }

    private fun onTopUpIconClick(view: View) {
        openTopUp()
    }

    private fun onToolbarRightClick(view: View) {
        openTopUp()
    }

    private fun initToolbar() {
        val toolbar = binding.toolbar.toolbar
        val title = binding.toolbar.titleText
        title.text = getString(R.string.credits_details_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        toolbar.setNavigationOnClickListener(View.OnClickListener { onBackClicked(it) })
    }

    /**
     * Passes true to getWalletDetails, while the first load in setUpListeners passes false. It
     * also reloads the transaction list.
     */
    private fun onRefresh() {
        viewModel.getWalletDetails(true)
        transactionListTool.onRefresh()
    }

    /**
     * A cancelled or any other non-OK result leaves the shown data unchanged.
     */
    private fun onTopUpResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    private val viewModel: GenericPaymentMethodDetailsViewModel
        get() = viewModelDelegate.value

    private fun setUpListeners() {
        activityListener = getActivityListenerSafely()

        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshFromSwipe()
            }
        })

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not pile up when the view is recreated.
        viewModel.uiDetailsState.observe(viewLifecycleOwner) { forwardBalanceState(it) }

        viewModel.uiGiftCardRedirectParam.observe(viewLifecycleOwner) { forwardRedirectState(it) }

        // Requested after both observers are attached, so the resulting states reach
        // forwardBalanceState.
        viewModel.getWalletDetails(false)

        //Try getting gift card param
        viewModel.getRemoteConfigGiftCardParam()

        //TransactionList
        val transactionListType = TransactionListType.PAYMENT_METHOD_DETAIL_LIST
        // The assignment mutates the object referenced by PAYMENT_METHOD_DETAIL_LIST, so every
        // other reader of that constant sees "CashBack" too.
        transactionListType.listingType = "CashBack"
        val rvTransactionList = binding.content
        // init runs before the onRefresh call below, so the first load uses the list type
        // configured above.
        transactionListTool.init(
            this,
            this,
            rvTransactionList,
            transactionListType
        )
        transactionListTool.onRefresh()
    }

    private fun refreshFromSwipe() {
        onRefresh()
    }

    /**
     * Thin public entry points that the LiveData observers call, one for each stream.
     */
    fun forwardBalanceState(state: ResourceWrapper<*>) {
        handleBalanceResult(state)
    }

    fun forwardRedirectState(state: ResourceWrapper<*>) {
        handleRedirectResult(state)
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    private fun setUpViews() {
        initToolbar()

        binding.swipeRefresh.setColorSchemeResources(
            R.color.primary_red,
            R.color.dark_red,
            R.color.heavy_red
        )

        val content = binding.header
        detailsView.rebind(content)

        // Prefills the header from the parcelable passed to newInstance. When the argument is
        // absent, nothing is set until a balance arrives.
        val details = arguments?.getParcelable<UIWalletLayout>("ARG_DETAILS_INFO")
        if (details != null) {
            detailsView.setDetailsType(PaymentMethodType.CREDITS, details)
        }
    }

    /**
     * The tap is logged before launching, so the event is recorded even if the top-up is then
     * cancelled.
     */
    private fun openTopUp() {
        analyticsTool.logEvent(
            AnalyticsConstants.Events.TAP.eventName,
            bundleOf(
                "category" to AnalyticsConstants.Params.PRESTOPAYCREDITS.param,
                "label" to AnalyticsConstants.Params.CREDITSTOPUP.param,
                "screenName" to AnalyticsConstants.Params.PRESTOPAYCREDITSPAGE.param
            )
        )

        topUpLauncher.launch(CreditsTopUpActivity.getStartIntent(requireContext()))
    }

    private fun goBack() {
        activityListener?.onActivityBackPressed()
    }

    /**
     * Non-null lookup through FragmentHelper.requireSingleActivity, unlike the nullable variant
     * below.
     */
    override fun getActivityListenerUnsafe(): SingleActivityListener {
        return FragmentHelper.requireSingleActivity(this)
    }

    override fun getActivityListenerSafely(): SingleActivityListener? {
        return FragmentHelper.asSingleActivity(this)
    }

    /**
     * Back handling is delegated to FragmentHelper.handleBackPress.
     */
    override fun finish() {
        FragmentHelper.handleBackPress(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised with the fragment lifecycle, not the view lifecycle, so it spans view
        // recreation.
        miniAppAccessingTool.init(
            lifecycle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_credits_details,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews must run first: it rebinds detailsView, which the observers registered in
        // setUpListeners write into.
        setUpViews()
        setUpListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(parcelable: Parcelable?): CreditsDetailsFragment {
            val fragment = CreditsDetailsFragment()
            val bundle = bundleOf("ARG_DETAILS_INFO" to parcelable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
