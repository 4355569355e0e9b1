/*
 * Drives the details screen for a loyalty payment method. initViews sets whether the remove button
 * shows and rebinds the loyalty helper. initLogic then wires the toolbar, buttons, swipe refresh
 * and the view-model observers, loads wallet details and starts the transaction list. User actions
 * go to GenericPaymentMethodDetailsViewModel, and its LiveData states come back into handlers that
 * toggle the progress dialog and show dialogs, toasts or back navigation. vm and the linkage
 * launcher are assigned only inside initLogic, so the callbacks and triggerOTPTokenValidation rely
 * on it having run first.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.loyalty

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.ActivityListener
import com.obbeza.presto.deals.bean.PaymentMethodFavouriteResponse
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListTool
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import databinding.WalletDetailsBinding
import event.EventPublisher
import my.lorlelin.app.R
import ui.widget.AppToast
import widget.LoyaltyDetailsHelper
import java.lang.ref.WeakReference

/**
 * titleId is a string resource id for the toolbar title; when it is null, setupToolbar sets the
 * title text to null.
 */
open class DefaultLoyaltyDetailsRenderer(
    val widgetLoyaltyDetailsHelper: LoyaltyDetailsHelper,
    val titleId: Int?
) : PaymentMethodRenderer {
    /**
     * Obtained through ViewModelProvider scoped to the fragment in initLogic; every favourite,
     * unlink and refresh call reads it, so these calls throw if made before initLogic.
     */
    protected lateinit var vm: GenericPaymentMethodDetailsViewModel

    /**
     * These lateinit tools are never assigned in this class, so whoever builds the renderer must
     * set them before initLogic or any state handler runs.
     */
    lateinit var progressDialogTool: ProgressDialogTool
    lateinit var transactionListTool: TransactionListTool

    lateinit var pucToast: AppToast

    /**
     * Created in initLogic from the fragment and a listener, and read only by
     * triggerOTPTokenValidation.
     */
    private lateinit var loyaltyAccountLinkageLauncher:
        LoyaltyAccountLinkageDialogFragment.LaunchTool

    private fun setFavouriteFromType(
        fragment: Fragment,
        type: PaymentMethodType
    ) = setFavourite(fragment, type.value)

    /**
     * The outcome arrives later through uiSetPaymentMethodFavouriteState and is handled by
     * handleFavouriteState.
     */
    private fun setFavourite(fragment: Fragment, value: String) {
        vm.setPaymentMethodAsFavourite(value)
    }

    private fun refreshWalletDetails() =
        vm.getWalletDetails(true)

    private fun handleFavouriteState(
        fragment: Fragment,
        resource: ResourceWrapper<PaymentMethodFavouriteResponse>
    ) {
        // Any state that is not loading, whether error or success, dismisses the progress dialog,
        // so show and dismiss pair up across emissions.
        if (resource.isLoading) progressDialogTool.show(fragment.requireActivity())
        else progressDialogTool.dismiss(fragment.requireActivity())

        if (resource.isError) {
            showFavouriteErrorDialog(fragment.requireContext())
        } else if (resource.isSuccessful) {
            // Publishes the same event code as a successful unlink in handleDetailsState, then
            // shows the success dialog.
            EventPublisher.publish(40, "")
            showFavouriteSuccessDialog(fragment, resource.data)
        }
    }

    private fun handleDetailsState(
        fragment: Fragment,
        resource: ResourceWrapper<JSONObject>,
        listener: ActivityListener?
    ) {
        if (resource.isLoading) progressDialogTool.show(fragment.requireActivity())
        else progressDialogTool.dismiss(fragment.requireActivity())

        if (resource.isError) {
            // If the error or its message is null, a null text is passed to the toast.
            pucToast.setTextAndShow(resource.error?.message)
        } else if (resource.isSuccessful) {
            // On a successful unlink the screen is left first and the event is published
            // afterwards.
            navToPrevScreen(listener)
            EventPublisher.publish(40, "")
        }
    }

    /**
     * Asks whether the newly linked loyalty method, identified by value, should become the
     * favourite. Yes calls setFavourite with the same value, and No only dismisses the dialog.
     */
    private fun showFavouriteSetDialog(fragment: Fragment, value: String) {
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_loyalty_link_success_title)
            .setMessage(context.getString(R.string.dialog_loyalty_link_set_favourite_msg, value))
            .setPositiveButton(R.string.dialog_yes) { _, _ -> setFavourite(fragment, value) }
            .setNegativeButton(R.string.dialog_no) { d, _ -> d.dismiss() }
            .create()
            .show()
    }

    private fun showFavouriteErrorDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.set_as_fav_error_title)
            .setMessage(context.getText(R.string.set_as_fav_error_msg))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showFavouriteSuccessDialog(
        fragment: Fragment,
        response: PaymentMethodFavouriteResponse?
    ) {
        // When the response or its name is null, the message is formatted with an empty name.
        val context = fragment.requireContext()
        // Wallet details are refreshed both from the OK button and from the dismiss listener, so
        // closing the dialog in any way reloads them.
        AlertDialog.Builder(context)
            .setTitle(R.string.set_as_fav_success_title)
            .setMessage(
                context.getString(
                    R.string.set_as_fav_success_msg,
                    response?.newPaymentMethodName ?: ""
                )
            )
            .setPositiveButton(R.string.dialog_ok) { _, _ -> refreshWalletDetails() }
            .setOnDismissListener { refreshWalletDetails() }
            .create()
            .show()
    }

    /**
     * Does nothing when the listener is null, for example when its weak reference was already
     * cleared in initLogic.
     */
    fun navToPrevScreen(activityListener: ActivityListener?) {
        activityListener?.onActivityBackPressed()
    }

    /**
     * pair.first is the payment method value and pair.second picks the path: ("X", true) shows the
     * confirmation dialog, while ("X", false) sets X as favourite at once without asking.
     */
    private fun onFavouriteLoyaltySet(
        fragment: Fragment,
        pair: Pair<String, Boolean>
    ) {
        val success = pair.second
        val id = pair.first
        if (success) showFavouriteSetDialog(fragment, id)
        else setFavourite(fragment, id)
    }

    private fun setupToolbar(
        context: Context,
        binding: WalletDetailsBinding,
        activityListener: ActivityListener?
    ) {
        val widgetToolbar = binding.toolbarContainer.baseToolbar
        val widgetToolbarTitle = binding.toolbarContainer.toolbarTitle
        widgetToolbarTitle.text = titleId?.let { context.getString(it) }

        widgetToolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        widgetToolbar.setNavigationOnClickListener {
            navToPrevScreen(activityListener)
        }
    }

    override fun initLogic(
        fragmentRef: WeakReference<LoyaltyDetailsFragment>,
        bindingRef: WeakReference<WalletDetailsBinding>,
        singleActivityListenerRef: WeakReference<ActivityListener>,
        paymentMethodType: PaymentMethodType,
        layout: UIWalletLayout?
    ) {
        // Returns without wiring anything if the fragment or binding has already been collected;
        // only the listener may be null past this point.
        val fragment = fragmentRef.get() ?: return
        val binding = bindingRef.get() ?: return
        val activityListener = singleActivityListenerRef.get()

        setupToolbar(fragment.requireContext(), binding, activityListener)
        widgetLoyaltyDetailsHelper.setFavoriteButtonOnClickListener {
            setFavouriteFromType(fragment, paymentMethodType)
        }

        binding.removeButton.setOnClickListener {
            showRemoveDialog(fragment, paymentMethodType)
        }

        binding.swipeRefreshLayout.setOnRefreshListener { refreshWalletDetails() }

        // run makes viewLifecycleOwner the receiver, so each observe call below is bound to the
        // view lifecycle rather than the fragment's.
        fragment.viewLifecycleOwner.run {
            // vm must be assigned before the observers and getWalletDetails below use it; the
            // click listeners set above read it only when tapped, after this line has run.
            vm = ViewModelProvider(fragment)[GenericPaymentMethodDetailsViewModel::class.java]

            vm.uiSetPaymentMethodFavouriteState.observe(
                this,
                Observer { state -> handleFavouriteState(fragment, state) }
            )

            vm.uiUnlinkPrestoLoyaltyTokenState.observe(
                this,
                Observer { state -> handleDetailsState(fragment, state, activityListener) }
            )

            // Reads the listener again from the weak reference on each emission instead of using
            // the value captured earlier.
            vm.uiDetailsState.observe(
                this,
                Observer { state ->
                    onUIWalletDetailsUpdated(
                        fragment.requireContext(),
                        state,
                        binding,
                        paymentMethodType,
                        singleActivityListenerRef.get()
                    )
                }
            )

            vm.favouriteLoyaltySetLiveData
                .observe(this) { onFavouriteLoyaltySet(fragment, it) }

            // The first load passes false, while swipe refresh, favourite success and successful
            // linkage pass true.
            vm.getWalletDetails(false)

            // apply sets this payment method's value as the listing type on the shared constant
            // before it is handed to the list tool.
            val listType = TransactionListType.PAYMENT_METHOD_DETAIL_LIST
                .apply { setListingType(paymentMethodType.value) }
            transactionListTool.init(
                this,
                fragment,
                binding.widgetTransactionListTool,
                listType
            )
            transactionListTool.onRefresh()

            loyaltyAccountLinkageLauncher = LoyaltyAccountLinkageDialogFragment.LaunchTool(
                fragment,
                object :
                    LoyaltyAccountLinkageDialogFragment.LaunchTool.OnLinkageListener {
                    override fun onLinkageSuccessful(
                        arg: LoyaltyAccountLinkageDialogFragment.OutputArg?
                    ) {
                        // A null arg is ignored. A failed linkage leaves the screen, and a
                        // successful one reloads the details and then calls
                        // checkLinkedFavouriteLoyalty with the linked loyalty type.
                        arg?.let {
                            if (it.isSuccess) {
                                vm.getWalletDetails(true)
                                vm.checkLinkedFavouriteLoyalty(it.loyaltyType)
                            } else {
                                navToPrevScreen(activityListener)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun showRemoveDialog(
        fragment: Fragment,
        type: PaymentMethodType
    ) {
        val context = fragment.requireContext()
        // The type's display-name resource fills the remove message; only confirming calls
        // unlinkPrestoLoyaltyToken, whose state reaches handleDetailsState.
        val paymentMethodName = context.getString(type.displayNameId)
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.generic_remove_account_msg, paymentMethodName))
            .setPositiveButton(R.string.dialog_remove) { _, _ ->
                vm.unlinkPrestoLoyaltyToken(type.value)
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun initViews(
        bindingRef: WeakReference<WalletDetailsBinding>,
        paymentMethodType: PaymentMethodType,
        layout: UIWalletLayout?
    ) {
        // A collected binding skips the button visibility and the rebinding, and a null layout
        // skips setDetailsType; the two checks are independent.
        bindingRef.get()?.let {
            it.removeButton.isVisible = paymentMethodType.isRemovable
            widgetLoyaltyDetailsHelper.rebind(it.loyaltyDetailsContent)
        }

        layout?.let {
            widgetLoyaltyDetailsHelper.setDetailsType(paymentMethodType, it)
        }
    }

    /**
     * Launches the linkage dialog with the balance and a null second argument, and its result
     * comes back through onLinkageSuccessful. initLogic must have set the launcher first, or the
     * lateinit access throws.
     */
    override fun triggerOTPTokenValidation(input: WalletBalanceLoyalty) {
        loyaltyAccountLinkageLauncher.launch(
            LoyaltyAccountLinkageDialogFragment.InputArg(input, null)
        )
    }
}
