/*
 * Runs a loyalty payment-method details screen. It wires the toolbar, favourite button, removable
 * title and pull-to-refresh to a GenericPaymentMethodDetailsViewModel, then turns that view
 * model's LiveData states into progress dialogs, alert dialogs, toasts and back navigation.
 * initLogic must run before any click, observer or triggerOTPTokenValidation call, because it
 * assigns vm and the linkage launcher. The public lateinit tools are never assigned here and must
 * be set before initLogic. Successful favourite and unlink results both publish code 40 on
 * LiveDataBus.
 */
package app.wallet.loyalty

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.banner.WalletDetailsView
import app.binding.LoyaltyDetailsFragmentBinding
import app.livedata.LiveDataBus
import ui.widget.AppToast
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.PaymentMethodFavouriteResponse
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R
import transactionhistory.ui.TransactionListController
import java.lang.ref.WeakReference

/**
 * An open presenter built around one details helper view and an optional title string resource; a
 * null titleId leaves the toolbar title null.
 */
open class LoyaltyDetailsPresenter(val widgetLoyaltyDetailsHelper: WalletDetailsView, val titleId: Int?) : WalletViewContract {

    lateinit var progressDialogTool: ProgressDialogTool
    lateinit var pucToast: AppToast
    lateinit var transactionListTool: TransactionListController
    /**
     * Assigned only in initLogic from ViewModelProvider(fragment), so it is scoped to that
     * fragment; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var vm: GenericPaymentMethodDetailsViewModel
    /**
     * Created in initLogic; triggerOTPTokenValidation before that throws because this is still
     * unset.
     */
    private lateinit var loyaltyAccountLinkageLauncher: LoyaltyAccountLinkageDialogFragment.LaunchTool

    private fun handleFavouriteState(fragment: Fragment, state: ResourceWrapper<*>) {

        // The progress dialog follows each emission: shown while loading and dismissed for every
        // other state, including one that is neither error nor success.
        if (state.isLoading) {
            progressDialogTool.show(fragment.requireActivity())
        } else {
            progressDialogTool.dismiss(fragment.requireActivity())
        }

        if (state.isError) {
            val context = fragment.requireContext()
            showSetFavouriteError(context)
        } else if (state.isSuccessful) {
            // Publish event 40 on the bus
            LiveDataBus.publish(40, "")

            // A null data still shows the success dialog, with an empty string formatted in as the
            // new payment method name.
            showSetFavouriteSuccess(fragment, state.data as PaymentMethodFavouriteResponse?)
        }
    }

    /**
     * Handles the result of the unlink started from showRemoveAccountDialog; it arrives through
     * the uiUnlinkPrestoLoyaltyTokenState observer set in initLogic.
     */
    private fun handleUnlinkState(fragment: Fragment, state: ResourceWrapper<*>, singleActivityListener: SingleActivityListener?) {
        if (state.isLoading) {
            progressDialogTool.show(fragment.requireActivity())
        } else {
            progressDialogTool.dismiss(fragment.requireActivity())
        }

        if (state.isError) {
            // The error's message goes to the toast as is, so a null error or message is passed
            // through unchanged.
            pucToast.setTextAndShow(state.error?.message)

        } else if (state.isSuccessful) {

            // On success the screen goes back first, then the bus event is published.
            navToPrevScreen(singleActivityListener)
            LiveDataBus.publish(40, "")

        }
    }

    /**
     * Unlinking happens only on the positive button; cancel just closes the dialog. The message
     * embeds the type's localized display name.
     */
    private fun showRemoveAccountDialog(fragment: Fragment, paymentMethodType: PaymentMethodType) {
        val context = fragment.requireContext()
        val paymentMethodTypeStr = context.getString(paymentMethodType.displayNameId)

        AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.generic_remove_account_msg, paymentMethodTypeStr))
                .setPositiveButton(R.string.dialog_remove) { _, _ ->
                    vm.unlinkPrestoLoyaltyToken(paymentMethodType.value)
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface, _ -> dialog.dismiss() }
                .create().show()
    }

    private fun setAsFavourite(fragment: Fragment, paymentMethodType: PaymentMethodType) {
        setFavourite(fragment, paymentMethodType.value)
    }

    private fun setFavourite(fragment: Fragment, paymentMethodCode: String) {
        vm.setPaymentMethodAsFavourite(paymentMethodCode)
    }

    /**
     * Passes true to force a reload, unlike the first load in initLogic, which passes false.
     */
    private fun refreshWalletDetails() {
        vm.getWalletDetails(true)
    }

    /**
     * After a fresh link, asks whether the linked code should become the favourite; "yes" goes
     * through setFavourite, whose result returns via handleFavouriteState.
     */
    private fun showLinkSuccessDialog(fragment: Fragment, paymentMethodCode: String) {
        val context = fragment.requireContext()

        AlertDialog.Builder(context)
                .setTitle(R.string.dialog_loyalty_link_success_title)
                .setMessage(context.getString(R.string.dialog_loyalty_link_set_favourite_msg, paymentMethodCode))
                .setPositiveButton(R.string.dialog_yes) { _, _ ->
                    setFavourite(fragment, paymentMethodCode)

                }
                .setNegativeButton(R.string.dialog_no) { dialog: DialogInterface, _ -> dialog.dismiss() }
                .create().show()
    }

    private fun showSetFavouriteError(context: Context) {

        AlertDialog.Builder(context)
                .setTitle(R.string.set_as_fav_error_title)
                .setMessage(context.getText(R.string.set_as_fav_error_msg))
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create().show()
    }

    /**
     * The refresh is tied to both the OK button and the dismiss listener, so closing the dialog by
     * back press or an outside tap also reloads the details.
     */
    private fun showSetFavouriteSuccess(fragment: Fragment, successBean: PaymentMethodFavouriteResponse?) {

        val context = fragment.requireContext()
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.set_as_fav_success_title)
                .setMessage(context.getString(R.string.set_as_fav_success_msg, successBean?.newPaymentMethodName
                        ?: ""))
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    refreshWalletDetails()
                }
                .setOnDismissListener {
                    refreshWalletDetails()
                }
                .create()
        dialog.show()
    }

    /**
     * The pair comes from favouriteLoyaltySetLiveData: first is the payment method code, second
     * whether it was just linked. For example, (code, true) shows the confirm dialog first, while
     * (code, false) sets the favourite at once.
     */
    private fun handleFavouriteLoyaltySet(fragment: Fragment, pairs: Pair<String, Boolean>) {

        val isNewLinked = pairs.second
        val paymentMethodCode = pairs.first
        if (isNewLinked) {
            showLinkSuccessDialog(fragment, paymentMethodCode)
        } else {
            setFavourite(fragment, paymentMethodCode)
        }
    }

    /**
     * The back arrow calls navToPrevScreen; with a null listener a tap does nothing.
     */
    private fun setupToolbar(context: Context, binding: LoyaltyDetailsFragmentBinding, singleActivityListener: SingleActivityListener?) {
        val mToolbar = binding.toolbarSection.toolbar
        val mToolbarTitle = binding.toolbarSection.titleText
        mToolbarTitle.text = titleId?.let { context.getString(it) }
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        mToolbar.setNavigationOnClickListener {
            navToPrevScreen(singleActivityListener)
        }
    }

    override fun initLogic(fragmentRef: WeakReference<LoyaltyDetailsFragment>, bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>, singleActivityListenerRef: WeakReference<SingleActivityListener>, paymentMethodType: PaymentMethodType, uiWalletLayout: UIWalletLayout?) {

        // If either weak reference is already cleared, nothing is wired and vm stays unset.
        fragmentRef.get()?.also { fragment ->
            bindingRef.get()?.also { binding ->
                val singleActivityListener = singleActivityListenerRef.get()

                val context = fragment.requireContext()

                setupToolbar(context, binding, singleActivityListener)

                widgetLoyaltyDetailsHelper.setFavoriteButtonOnClickListener {
                    setAsFavourite(fragment, paymentMethodType)
                }

                binding.titleText.setOnClickListener {
                    showRemoveAccountDialog(fragment, paymentMethodType)
                }

                binding.refreshLayout.setOnRefreshListener {
                    refreshWalletDetails()
                }

                val lifecycleOwner = fragment.viewLifecycleOwner

                // The click listeners above read vm only when they fire, after this assignment.
                // Observers use viewLifecycleOwner, so they stop with the fragment's view rather
                // than the fragment.
                vm = ViewModelProvider(fragment).get(GenericPaymentMethodDetailsViewModel::class.java)

                vm.uiSetPaymentMethodFavouriteState.observe(lifecycleOwner) { state ->
                    handleFavouriteState(fragment, state)
                }

                vm.uiUnlinkPrestoLoyaltyTokenState.observe(lifecycleOwner) { state ->
                    handleUnlinkState(fragment, state, singleActivityListener)
                }

                // Unlike the other handlers, this one re-reads the listener weak reference on
                // every update instead of using the value captured above.
                vm.uiDetailsState.observe(lifecycleOwner) { state ->
                    onUIWalletDetailsUpdated(fragment.requireContext(), state, binding, paymentMethodType, singleActivityListenerRef.get())
                }

                vm.favouriteLoyaltySetLiveData.observe(lifecycleOwner) {
                    handleFavouriteLoyaltySet(fragment, it)
                }

                // The first load passes false; every later refresh in this class passes true.
                vm.getWalletDetails(false)

                // Transaction list
                transactionListTool.init(lifecycleOwner, fragment,
                        binding.footerSection,
                        TransactionListType.PAYMENT_METHOD_DETAIL_LIST.apply {
                            // apply changes listingType on the shared enum constant itself, so the
                            // value stays set on PAYMENT_METHOD_DETAIL_LIST for every other user
                            // of it.
                            listingType = paymentMethodType.value
                        }
                )
                // Loads the transaction list right after initialising it.
                transactionListTool.onRefresh()

                // OTP Dialog
                loyaltyAccountLinkageLauncher = LoyaltyAccountLinkageDialogFragment.LaunchTool(fragment, object : LoyaltyAccountLinkageDialogFragment.LaunchTool.OnLinkageSuccessListener {
                    // A null output is ignored. On success the details are reloaded, then the view
                    // model checks the favourite for the linked loyalty type; any other outcome
                    // returns to the previous screen.
                    override fun onLinkageSuccessful(outputArg: LoyaltyAccountLinkageDialogFragment.OutputArg?) {
                        outputArg?.also { output ->
                            if (output.isSuccess) {
                                vm.getWalletDetails(true)

                                vm.checkLinkedFavouriteLoyalty(output.loyaltyType)

                            } else {
                                navToPrevScreen(singleActivityListener)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Hiding the title for non-removable types also removes the only tap target that opens the
     * remove-account dialog. The details type is set only when a layout is supplied.
     */
    override fun initViews(bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>, paymentMethodType: PaymentMethodType, uiWalletLayout: UIWalletLayout?) {
        bindingRef.get()?.also { binding ->

            binding.titleText.visibility = if (paymentMethodType.isRemovable) View.VISIBLE else View.GONE

            widgetLoyaltyDetailsHelper.rebind(binding.subHeaderSection)
        }

        uiWalletLayout?.also { uiWalletLayout ->
            widgetLoyaltyDetailsHelper.setDetailsType(paymentMethodType, uiWalletLayout)
        }
    }

    /**
     * A null listener makes this a no-op.
     */
    fun navToPrevScreen(singleActivityListener: SingleActivityListener?) {
        singleActivityListener?.onActivityBackPressed()
    }

    /**
     * The input is wrapped with a null second argument; the outcome arrives through the listener
     * registered in initLogic.
     */
    override fun triggerOTPTokenValidation(input: WalletBalanceLoyalty) {
        loyaltyAccountLinkageLauncher.launch(LoyaltyAccountLinkageDialogFragment.InputArg(input, null))
    }
}
