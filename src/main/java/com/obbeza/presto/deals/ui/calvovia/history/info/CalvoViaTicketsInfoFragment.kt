/*
 * Shows the details of one lottery ticket item and lets the user start a prize claim once their
 * account verification is confirmed. newInstance stores the item in the arguments, and onCreate
 * reads it back. onViewCreated builds the toolbar, subscribes to the view model's ticket and
 * verification states, and requests the ticket details. Ticket states toggle visibility and fill
 * the layout binding. The action button asks for the verification status: a verified result moves
 * to the claim screen, while an unverified one offers a dialog that opens account verification. A
 * "Claim Prize" fragment result reloads the ticket.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.FragmentCalvoviaTicketsInfoBinding
import app.livedata.LiveDataBus
import app.user.User
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class CalvoViaTicketsInfoFragment : Hilt_CalvoViaTicketsInfoFragment(), ScreenHost {

    /**
     * Hilt fills these fields when the fragment attaches, so they are ready before onCreate runs.
     */
    @Inject
    lateinit var user: User
    @Inject
    lateinit var pucToast: AppToast
    @Inject
    lateinit var progressDialog: ProgressDialogTool

    companion object Factory {
        /**
         * The "INFO_ITEM" key must match the key that onCreate reads.
         */
        fun newInstance(infoItem: UICalvoViaInfoItem): CalvoViaTicketsInfoFragment {
            return CalvoViaTicketsInfoFragment().apply {
                arguments = bundleOf("INFO_ITEM" to infoItem)
            }
        }
    }

    /**
     * This stays null if the arguments lack the item; the ticket load and the claim navigation are
     * then skipped.
     */
    private var infoItem: UICalvoViaInfoItem? = null
    /**
     * This is assigned in onCreateView, so any handler that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCalvoviaTicketsInfoBinding
    /**
     * Assigned in bindObservers and may remain null, in which case the back and change-screen
     * calls do nothing.
     */
    private var activityListener: SingleActivityListener? = null

    private val viewModel: CalvoViaTicketsViewModel by viewModels()

    /**
     * The loading flag is applied first for every state; an error takes precedence over success,
     * and any other state only changes visibility.
     */
    fun handleTicketState(state: ResourceWrapper<LotteryTicketInfo>) {
        showLoading(state.isLoading)
        when {
            state.isError -> handleTicketStateError(state.error)
            state.isSuccessful -> handleTicketStateSuccess(state.data)
            else -> { /* no-op */ }
        }
    }

    private fun handleTicketStateError(error: Throwable?) {
        showTicketError(error)
    }

    private fun handleTicketStateSuccess(data: LotteryTicketInfo?) {
        // Null data is ignored, so the previously bound ticket stays on screen.
        data ?: return
        bindTncLink(data.ticketDetails.tncUrl)
        binding.itemModel = data
    }

    // Hides the content while loading and shows the loading view instead
    private fun showLoading(isLoading: Boolean) {
        // For example, when isLoading is true the ticket group becomes INVISIBLE (it keeps its
        // layout space) and the divider shows; when false the group shows and the divider is GONE.
        binding.ticketGroup.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.bottomDivider.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun bindTncLink(urlTnc: String) {
        // Each successful load replaces the listener, so the icon always opens the most recently
        // received URL.
        binding.includedToolbar.logoImage.setOnClickListener { openTncWebView(urlTnc) }
    }

    private fun showTicketError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    fun handleKycState(state: ResourceWrapper<VerificationStatusBean>) {
        if(state.isLoading)
            progressDialog.show(requireContext()) else progressDialog.dismiss(requireContext())
        // There is no else branch, so loading and idle states only drive the progress dialog.
        when {
            state.isError -> handleKycStateError(state.error)

            state.isSuccessful -> handleKycStateSuccess(state.data)
        }
    }

    private fun handleKycStateSuccess(data: VerificationStatusBean?) {
        data?.let { kyc ->
            AppUtils.setUserVerified(user, kyc.isKYCVerified)
            when {
                kyc.isKYCVerified -> {
                    infoItem?.let {
                        // This is skipped silently if either the item or the activity listener is
                        // null.
                        activityListener?.changeScreen(CalvoViaClaimPrizeFragment.newInstance(it))
                    }
                }
                else -> showKycUpgradeDialog(kyc)
            }
        }
    }

    private fun handleKycStateError(error: Throwable?) {
        showError(error)
    }

    private fun openVerifyAccount(statusBean: VerificationStatusBean) {
        val bundle = Bundle()
        // VerifyAccountActivity receives the status under the "statusBean" key.
        bundle.putParcelable("statusBean", statusBean)
        startActivity(VerifyAccountActivity.getStartIntent(context, bundle))
    }

    private fun showKycUpgradeDialog(statusBean: VerificationStatusBean) {
        // The dialog has only a positive button; dismissing it any other way takes no action.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.wallet_upgrade)
            .setMessage(R.string.dmc_go_upgrade_kyc)
            .setPositiveButton(R.string.dialog_ok) { _, _ -> openVerifyAccount(statusBean) }
            .create()
        dialog.show()
    }

    private fun showError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun initToolbar() {
        with(binding) {
            val toolbar = includedToolbar.toolbar
            val textViewTitle = includedToolbar.titleText
            val imageNotification = includedToolbar.logoImage

            // Set the title text
            textViewTitle.text = getString(R.string.dmc_go_ticket_info_title)

            // Configure toolbar navigation icon
            val navigationIconId = R.drawable.ic_arrow_back_charcoal_24dp
            toolbar.setNavigationIcon(navigationIconId)
            // The back arrow defers to the activity listener rather than popping the back stack
            // itself.
            toolbar.setNavigationOnClickListener { navigateBack() }

            // Show the right-hand toolbar icon
            imageNotification.visibility = View.VISIBLE
            imageNotification.setImageDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.tnc)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the same key that newInstance writes.
        arguments?.let { it ->
            infoItem = it.getParcelable("INFO_ITEM")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calvovia_tickets_info, container, false)
        return binding.root
    }

    private fun bindObservers() {
        // The listener is fetched here, so navigation works only after the view has been created.
        activityListener = getActivityListenerSafely()
        binding.includedSummary.actionButton.setOnClickListener {
            requestKycInfo()
        }
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment instance is kept.
        viewModel.uiTicketInfoState.observe(viewLifecycleOwner) { state -> handleTicketState(state) }
        viewModel.uiKycStatusState.observeConsuming(viewLifecycleOwner) { state -> handleKycState(state) }
        infoItem?.let {
            // Every view creation issues a fresh request keyed by the ticket reference number.
            viewModel.getLotteryTicketInfo(it.ticketRefNum)
        }
    }

    private fun requestKycInfo() {
        viewModel.getUserKycInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up before the observers, because LiveData may deliver a stored state
        // immediately and the handlers write into the toolbar and groups.
        setupViews()
        bindObservers()
        // When the claim screen posts a result under this key, the ticket is reloaded, and an
        // empty string is published on LiveDataBus under 45.
        setFragmentResultListener("Claim Prize") { requestKey, _ ->
            infoItem?.let {
                viewModel.getLotteryTicketInfo(it.ticketRefNum)
                LiveDataBus.publish(45, "")
            }
        }
    }

    private fun setupViews() {
        initToolbar()
        // The summary block, which holds the action button, starts hidden.
        binding.includedSummary.root.visibility = View.GONE
    }

    private fun navigateBack() {
        activityListener?.onActivityBackPressed()
    }

    private fun openTncWebView(urlTnc: String) {
        // The terms URL opens in PaymentWebViewActivity with a localized title; the last two
        // arguments are passed through as given.
        startActivity(
            PaymentWebViewActivity.getStartIntent(
                requireContext(),
                urlTnc,
                requireContext().getString(R.string.web_view_dmc_go_tnc_title),
                "MINI00001",
                true
            )
        )
    }

    /**
     * Back handling and listener lookup are all delegated to FragmentHelper.
     */
    override fun finish() = com.obbeza.presto.deals.baseview.FragmentHelper.handleBackPress(this)
    override fun getActivityListenerSafely() = com.obbeza.presto.deals.baseview.FragmentHelper.asSingleActivity(this)
    override fun getActivityListenerUnsafe() = com.obbeza.presto.deals.baseview.FragmentHelper.requireSingleActivity(this)
}
