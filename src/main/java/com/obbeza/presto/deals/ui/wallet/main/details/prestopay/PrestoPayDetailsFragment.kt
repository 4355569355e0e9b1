/*
 * Shows the details screen for the PRESTO_PAY payment method: a balance summary, on-hold
 * information and a transaction list with pull-to-refresh. On view creation it sets up the toolbar
 * and fills the summary from the UIWalletLayout argument. It then observes the view model's
 * details state, which render pushes into WalletDetailsView, and starts the injected transaction
 * list controller. Both the toolbar icon and the summary's top-up icon open
 * EMoneyTopUpSelectionActivity through an activity-result launcher, and the balance returned from
 * it updates the summary text. A pull-to-refresh reloads both the wallet details and the
 * transactions.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.prestopay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.banner.WalletDetailsView
import app.binding.PrestoPayDetailsBinding
import app.user.User
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.widget.dialog.IntroDialog
import common.android.arch.resource.CacheOrNetworkResult
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R
import ui.widget.AppToast
import transactionhistory.ui.TransactionListController

@AndroidEntryPoint
class PrestoPayDetailsFragment : Hilt_PrestoPayDetailsFragment(), ScreenHost {

    private lateinit var binding: PrestoPayDetailsBinding
    private val viewModel: GenericPaymentMethodDetailsViewModel by viewModels()

    @Inject
    lateinit var transactionListTool: TransactionListController

    @Inject
    lateinit var user: User

    @Inject
    lateinit var pucToast: AppToast

    private val detailsHelper = WalletDetailsView()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created and cannot be called later, for example inside a click handler.
     */
    private val topUpLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(StartActivityForResult()) {
                onTopUpResult(it)
            }
    /**
     * Stays null until setupTransactionList assigns it, and the safe call in onBackPressed makes
     * the toolbar back button do nothing while it is null.
     */
    private var activityListener: SingleActivityListener? = null
    /**
     * Assigned in onAttach and used for the intro dialog, the toolbar drawable and the amount
     * formatting, so these must run only after the fragment is attached.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_presto_pay_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupTransactionList()
    }

    override fun finish() = FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = FragmentHelper.requireSingleActivity(this)

    private fun onBackPressed() {
        activityListener?.onActivityBackPressed()
    }

    private fun showOnHoldIntro() {
        IntroDialog(mContext, "walletOnHoldIntroImages").createView()
    }

    private fun launchTopUp() {
        val intent = Intent(activity, EMoneyTopUpSelectionActivity::class.java).apply {
            putExtra("individual", true)
        }
        topUpLauncher.launch(intent)
    }

    private fun showError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }

    private fun render(state: ResourceWrapper<*>) {
        // Every state change updates the refresh spinner, so it stops on error and on success
        // alike.
        binding.refreshLayout.isRefreshing = state.isLoading()
        // Errors take priority. A successful state must carry a CacheOrNetworkResult whose data is
        // a WalletBalance, because both casts are unchecked. A null result or null inner data
        // leaves the summary as it was.
        if (state.isError())
            showError(state.error)
        else if (state.isSuccessful()) {
            val data: CacheOrNetworkResult<Any?>? = state.data as CacheOrNetworkResult<Any?>?
            data?.data?.let {
                val walletBalance = it as WalletBalance
                detailsHelper.setDetailsType(PaymentMethodType.PRESTO_PAY, walletBalance)
                        .setCustomInfo(getWalletTypeLabel())
            }
        }

    }

    /**
     * See [launchTopUp]
     */
    private fun onTopUpResult(result: ActivityResult) {
        // A cancelled result, any other result code, or a missing result Intent leaves the balance
        // text unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // A missing extra reads as 0. For example, a returned value of 1500 becomes 1500.0
                // before getCorrectAmount formats it into the app_currency_space string.
                val walletBalanceString = it.getIntExtra("walletBalance", 0)
                val formattedBalance =
                        getString(
                                R.string.app_currency_space, AppUtils2.getCorrectAmount(walletBalanceString.toDouble())
                        )

                detailsHelper.setBalanceText(formattedBalance)
            }
        }
    }

    private fun initToolbar() {
        binding.headerBinding.apply {
            toolbar.apply {
                titleText.text = getString(R.string.presto_pay_details_title)
                setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            logoImage.apply {
                visibility = View.VISIBLE
                setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_qr_code_24px))
                setOnClickListener {
                    launchTopUp()
                }
            }
        }
    }

    private fun onRefresh() {
        // Passes true here, while the first load in setupTransactionList passes false. The
        // transactions are also reloaded so both parts of the screen refresh together.
        viewModel.getWalletDetails(true)
        transactionListTool.onRefresh()
    }

    /**
     * The label is read again on each successful render, so it follows the user's verification
     * state at that moment.
     */
    private fun getWalletTypeLabel(): String = if (user.isVerified)
        getString(R.string.wallet_type_premium)
    else
        getString(R.string.wallet_type_basic)

    private fun setupTransactionList() {
        activityListener = getActivityListenerSafely()

        // setup pull to refresh
        binding.let {
            it.refreshLayout.apply {
                setOnRefreshListener {
                    onRefresh()
                }
            }
        }

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // never writes into a binding from an earlier view.
        viewModel.uiDetailsState.observe(viewLifecycleOwner) { render(it) }
        viewModel.getWalletDetails(false)

        transactionListTool.init(
                lifecycleOwner = this,
                owner = this,
                binding = binding.footerBinding,
                transactionListType = TransactionListType.PAYMENT_METHOD_DETAIL_LIST.apply {
                    listingType = "Wallet"
                }
        )
        // Must come after init, which hands the controller the footer binding and lifecycle it
        // loads into.
        transactionListTool.onRefresh()
    }

    private fun setupViews() {
        initToolbar()

        binding.let {
            it.refreshLayout.apply {
                setColorSchemeResources(
                        R.color.primary_red,
                        R.color.dark_red,
                        R.color.heavy_red
                )
            }
        }

        // The summary view must be rebound to the new binding before its listeners and texts are
        // set, because the chained calls act on the bound views.
        detailsHelper.rebind(binding.summaryBinding)
                .setHelpIconOnClickListener {
                    showOnHoldIntro()
                }
                .setPaymentMethodTopUpIconOnClickListener {
                    launchTopUp()
                }
        // Reads the value stored by newInstance. If the arguments are missing or hold null, the
        // summary waits for the view model's result, and the on-hold text is not set at all.
        arguments?.let { bundle ->
            bundle.getParcelable<UIWalletLayout>("ARG_DETAILS_INFO")?.let {
                detailsHelper.setDetailsType(PaymentMethodType.PRESTO_PAY, it)
                        .setOnHoldBalanceText(getString(R.string.wallet_details_on_hold,
                                AppUtils2.getCorrectAmountWithCurrency(mContext, user.onHoldBalance.toDouble())))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: Parcelable?): PrestoPayDetailsFragment = PrestoPayDetailsFragment().apply {
            arguments = bundleOf("ARG_DETAILS_INFO" to info)
        }
    }
}
