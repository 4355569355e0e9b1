/*
 * Drives a sub-wallet details screen on top of LoyaltyDetailsPresenter. initSubWalletLogic must
 * run first. It resolves the weak references, wires the toolbar and pull-to-refresh, creates the
 * shared vm field, observes the sub-wallet state through LoyaltyPresenterObserver, and starts both
 * the details load and the transaction list for one payment method name.
 * onUISubWalletDetailsUpdated turns each state into the title, the details, an expiry help dialog
 * and, for carrot-type sub-wallets, an earn button. The companion's updateSubWalletState feeds a
 * state into that same method from outside.
 */
package app.wallet.loyalty

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.banner.WalletDetailsView
import app.binding.LoyaltyDetailsFragmentBinding
import app.loyalty.expiring.ExpiringPointsDialog
import app.loyalty.expiring.ExpiringPointsInfoUi
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import common.android.arch.resource.CacheOrNetworkResult
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R
import java.lang.ref.WeakReference

class SubWalletDetailsFragment : LoyaltyDetailsPresenter(
    WalletDetailsView(),
    R.string.sub_wallet_default_title
) {
    override fun initSubWalletLogic(
        fragmentRef: WeakReference<LoyaltyDetailsFragment>,
        bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>,
        singleActivityListenerRef: WeakReference<SingleActivityListener>,
        paymentMethodTypeName: String
    ) {
        // If the fragment or binding has already been collected, nothing is set up. The listener
        // may be null and is passed on as such.
        val fragment = fragmentRef.get() ?: return
        val binding = bindingRef.get() ?: return
        val singleActivityListener = singleActivityListenerRef.get()
        setupToolbar(binding, listener = singleActivityListener)

        // The lambda reads vm only when a refresh happens, so assigning vm a few lines later is
        // enough.
        binding.refreshLayout.setOnRefreshListener { refreshSubWallet(fragment, paymentMethodTypeName) }

        binding.titleText.visibility = View.GONE

        // The provider is scoped to the fragment, so repeated calls for the same fragment return
        // the same view model instance.
        vm = ViewModelProvider(fragment)[GenericPaymentMethodDetailsViewModel::class.java]

        // Observing on the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        vm.uiSubWalletDetailsState.observe(
            fragment.viewLifecycleOwner,
            LoyaltyPresenterObserver(this, fragment, binding)
        )
        vm.getSubWalletDetails(true, paymentMethodTypeName)

        // Enum constants are single instances. Setting listingType here therefore changes it for
        // every user of PAYMENT_METHOD_DETAIL_LIST.
        TransactionListType.PAYMENT_METHOD_DETAIL_LIST.apply { listingType = paymentMethodTypeName }
            .run {
                transactionListTool.init(
                    fragment.viewLifecycleOwner,
                    fragment,
                    binding.footerSection,
                    this
                )
                // The refresh call comes after init, so the tool is configured before its first
                // refresh.
                transactionListTool.onRefresh()
            }
    }

    override fun onUISubWalletDetailsUpdated(
        context: Context,
        state: ResourceWrapper<*>,
        binding: LoyaltyDetailsFragmentBinding
    ) {
        // The spinner tracks loading for every state, including errors.
        binding.refreshLayout.isRefreshing = state.isLoading

        when {
            state.isError -> pucToast.setTextAndShow(state.error?.message)
            state.isSuccessful -> {
                // A null payload returns early and keeps the previously shown details.
                val cacheOrNetworkResult =
                    state.data as CacheOrNetworkResult<*>? ?: return
                val innerData = cacheOrNetworkResult.data as WalletBalanceLoyalty?
                    ?: return

                //Update toolbar title
                setToolbarTitle(binding, innerData.title)
                //Update page details
                with(widgetLoyaltyDetailsHelper) {
                    toggleSubWalletDetails(innerData)
                    // The listener captures innerData from this emission. Each successful state
                    // registers it again, so the dialog reflects the latest data.
                    setSubWalletExpiryHelpIconOnClickListener {
                        showExpiryHelp(binding, innerData)
                    }

                    // Only carrot-type sub-wallets get an earn click handler in this method.
                    if (PaymentMethodType.isSubWalletCarrot(
                            innerData.type
                        )
                    ) {
                        setEarnButtonOnClickListener { onEarnClicked(context) }
                    }
                }
            }
        }
    }

    private fun showExpiryHelp(
        binding: LoyaltyDetailsFragmentBinding,
        innerData: WalletBalanceLoyalty
    ) {
        showLoyaltyDialog(binding.root.context, innerData)
    }

    private fun navigateBackOnClick(listener: SingleActivityListener?) {
        navToPrevScreen(listener)
    }

    private fun onEarnClicked(context: Context) {
        openCarrotLanding(context)
    }

    private fun setupToolbar(
        binding: LoyaltyDetailsFragmentBinding,
        listener: SingleActivityListener?
    ) {
        binding.toolbarSection.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
            setNavigationOnClickListener { navigateBackOnClick(listener) }
        }
    }

    private fun showLoyaltyDialog(context: Context, loyaltyInfo: WalletBalanceLoyalty) {
        // A missing unit falls back to "Points", and missing expiring points become an empty list.
        // The dialog therefore always receives non-null values for these two fields.
        val unitInfo = loyaltyInfo.unit ?: "Points"
        val expiringPoints = (loyaltyInfo.expiringPoints ?: emptyList())
        ExpiringPointsDialog(
            context,
            ExpiringPointsInfoUi(
                subWalletLogo = loyaltyInfo.iconUrl,
                subWalletName = loyaltyInfo.title,
                denomination = unitInfo,
                points = expiringPoints
            )
        ).showDialog()
    }

    private fun openCarrotLanding(context: Context) {
        val intent = Intent(context, CarrotLandingActivity::class.java).apply {
            // With CLEAR_TOP, an existing CarrotLandingActivity in the task is brought forward and
            // the activities above it are finished.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }

    private fun loadSubWalletDetails(fragment: Fragment, paymentTypeName: String) {
        vm.getSubWalletDetails(true, paymentTypeName)
    }

    private fun refreshSubWallet(fragment: LoyaltyDetailsFragment, paymentTypeName: String) {
        loadSubWalletDetails(fragment, paymentTypeName)
    }

    private fun setToolbarTitle(binding: LoyaltyDetailsFragmentBinding, title: String?) {
        binding.toolbarSection.titleText.text = title
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun updateSubWalletState(
            subWalletFragment: SubWalletDetailsFragment,
            owner: LoyaltyDetailsFragment,
            binding: LoyaltyDetailsFragmentBinding,
            it: ResourceWrapper<*>
        ) {
            handleSubWalletState(subWalletFragment, owner, binding, it)
        }

        private fun handleSubWalletState(
            subWalletFragment: SubWalletDetailsFragment,
            owner: LoyaltyDetailsFragment,
            binding: LoyaltyDetailsFragmentBinding,
            it: ResourceWrapper<*>
        ) {
            // requireContext throws IllegalStateException if the owner fragment is not attached.
            val context = owner.requireContext()
            subWalletFragment.onUISubWalletDetailsUpdated(context, it, binding)
        }
    }
}
