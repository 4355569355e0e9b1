/*
 * Shows a user's lottery-ticket history inside a parent details fragment as a paged vertical list,
 * an empty-state layout, or a terms and contact section. The parent-scoped shared view model emits
 * (action, user info) pairs. For a user valid for the campaign, INITIALIZE asks the tickets view
 * model for the first page and REFRESH clears the list and reloads it. The tickets view model then
 * emits list, loading and empty-layout states, which the observers turn into visibility changes
 * and adapter submissions. Reaching the last item requests the next page, scroll state toggles the
 * parent's pull-to-refresh, and every ticket request carries the listing type read from arguments
 * in onCreate.
 */
package com.obbeza.presto.deals.ui.calvovia.history

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalvoViaTicketsHistoryBinding
import app.user.User
import common.android.arch.resource.ResourceWrapper
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsScreenActionType
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel
import com.obbeza.presto.deals.ui.calvovia.CalvoViaTicketListingType
import com.obbeza.presto.deals.ui.calvovia.LotteryUserInfo
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaEmptyListItem
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoActivity
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.AppUtils2.getLinkedSpannable
import com.obbeza.presto.deals.utils.AppUtils2.isLastItemVisible
import com.obbeza.presto.deals.widget.dialog.IntroDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.widget.AppToast
import my.lorlelin.app.R

@AndroidEntryPoint
class CalvoViaTicketsHistoryFragment : Hilt_CalvoViaTicketsHistoryFragment() {
    @Inject
    lateinit var user: User

    @Inject
    lateinit var pucToast: AppToast

    // Shared with the parent details fragment
    private val sharedVM by viewModels<CalvoViaDetailsViewModel>(ownerProducer = ::requireParentFragment)
    /**
     * Scoped to this fragment, so each instance keeps its own pagination and ticket list separate
     * from sibling instances.
     */
    private val ticketsViewModel by viewModels<TicketHistoryViewModel>()

    /**
     * Stays ALL when arguments is null; otherwise onCreate replaces it before any ticket request
     * is made.
     */
    private var listingType: CalvoViaTicketListingType = CalvoViaTicketListingType.ALL
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CalvoViaTicketsHistoryBinding

    //    User ticket list
    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = binding.historyRecycler
        // Tapping a row opens the info screen for that row's item.
        val adapter = CalvoViaInfoAdapter { openTicketInfo(it) }
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The helper returns a nullable Boolean, so null counts as not visible; while the
                // last item stays visible, every scroll callback sends another next-page call.
                if (isLastItemVisible(recyclerView) == true) {
                    ticketsViewModel.getNextPageTicketList(listingType.value)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Refresh toggling applies only when the parent is a CalvoViaDetailsFragment. Under
                // any other parent, scroll state changes are ignored.
                val container = parentFragment as? CalvoViaDetailsFragment ?: return

                // Pull-to-refresh only while the list is at its top
                if (recyclerView.canScrollVertically(-1)) {
                    // Disabled so that a drag in the middle of the list scrolls the list instead
                    // of starting the parent's refresh.
                    container.refreshLayout.isEnabled = false
                } else {
                    if (!recyclerView.canScrollVertically(-1) && container.isMotionLayoutAtStartState()) {
                        // Re-enabled only when the list is at its top and the parent's motion
                        // layout reports its start state.
                        container.refreshLayout.isEnabled = true
                    }
                }
            }
        })
    }
    private fun observeViewModels() {
        // Observing with viewLifecycleOwner drops the observers when the view is destroyed;
        // onViewCreated registers them again for the next view.
        sharedVM.uiLotteryUserInfoState.observe(viewLifecycleOwner) { state ->
            handleDetailsState(state)
        }

        ticketsViewModel.uiTicketListState.observe(viewLifecycleOwner) { state ->
            handleTicketListState(state)
        }

        ticketsViewModel.uiEmptyListLayoutState.observe(viewLifecycleOwner) { state ->
            handleEmptyLayoutState(state)
        }
    }
    /**
     * Error shows a toast and success with data unpacks the pair; loading, and success with null
     * data, change nothing.
     */
    private fun handleDetailsState(state: ResourceWrapper<Pair<CalvoViaDetailsScreenActionType, LotteryUserInfo>>) {
        when {
            state.isError -> showLotteryError(state.error)

            state.isSuccessful -> state.data?.let { (actionType, lotteryUserInfo) ->
                handleDetailsAction(actionType, lotteryUserInfo)
            }
        }
    }
    private fun handleDetailsAction(
        actionType: CalvoViaDetailsScreenActionType,
        lotteryUserInfo: LotteryUserInfo?
    ) {
        // With null user info nothing runs, not even the visibility updates.
        lotteryUserInfo?.let { userInfo ->
            updateCampaignState(userInfo)

            // Action types other than these two only update the campaign visibility.
            when (actionType) {
                CalvoViaDetailsScreenActionType.INITIALIZE -> {
                    // Users not valid for the campaign get no ticket request; updateCampaignState
                    // has already hidden the list and shown the terms section.
                    if (userInfo.isValidForCampaign()) {
                        ticketsViewModel.getTicketList(listingType.value)
                    }
                }

                CalvoViaDetailsScreenActionType.REFRESH -> {
                    if (userInfo.isValidForCampaign()) {
                        refreshTicketAdapter()
                    }
                }
            }
        }
    }
    private fun handleTicketListState(state: ResourceWrapper<List<UICalvoViaInfoItem>>) {
        // Runs for every state before branching, so the first-page loading view is updated even
        // when the state is an error.
        updateLoadingState(state)
        when {
            state.isError -> showTicketListError(state.error)

            state.isSuccessful -> state.data?.let { list ->
                if (ticketsViewModel.pagination.isEmptyList()) {
                    updateEmptyState(true)
                    setListVisible(false)

                } else {
                    updateEmptyState(false)
                    setListVisible(true)
                    submitTickets(list)
                }
            }
        }
    }
    private fun handleEmptyLayoutState(state: ResourceWrapper<UICalvoViaEmptyListItem>) {
        when {
            state.isError -> showDetailsError(state.error)

            state.isSuccessful -> state.data?.let { ui ->
                bindEmptyList(ui)
            }
        }
    }
    /**
     * Example: isValidForCampaign false gives setListVisible(false) and updateTncSection(true),
     * while true shows the list and hides the terms section.
     */
    private fun updateCampaignState(lotteryInfo: LotteryUserInfo) {
        val isValid = lotteryInfo.isValidForCampaign()

        setListVisible(isValid)
        updateTncSection(!isValid, lotteryInfo)
    }
    private fun updateTncSection(show: Boolean, lotteryInfo: LotteryUserInfo) {
        binding.ticketsBinding.root.isVisible = show
        if (show) {
            setupTncLink(lotteryInfo.tncUrl)
            setupContactLink(lotteryInfo.contactUrl)
        }
    }
    /**
     * Makes the link-target substring of the full text clickable, and a tap opens the terms web
     * view for tncUrl.
     */
    private fun setupTncLink(tncUrl: String) {
        val fullText = getString(R.string.dmc_go_does_not_comply_tos)
        val linkTarget = getString(R.string.link_target_terms_of_use)
        // Used as the highlight color that the TextView paints while a link is pressed.
        val linkColorInt = ContextCompat.getColor(requireContext(), R.color.shadow_03)

        val spanned = getLinkedSpannable(
            context,
            fullText,
            linkTarget,
            { openTncWebView(tncUrl) }
        )

        binding.ticketsBinding.primaryText.apply {
            text = spanned
            setHighlightColor(linkColorInt)
            // Without LinkMovementMethod the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    private fun showDetailsError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }
    private fun showTicketListError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }
    private fun showLotteryError(throwable: Throwable?) {
        pucToast.setTextAndShow(throwable?.message)
    }

    /**
     * Example: isLoading true on the first page hides the recycler and shows the divider, while
     * isLoading true on a later page keeps the list visible.
     */
    private fun updateLoadingState(state: ResourceWrapper<*>) {
        val shouldHide = state.isLoading && ticketsViewModel.pagination.isFirstPage()
        binding.historyRecycler.isVisible = !shouldHide
        binding.divider.isVisible = shouldHide
    }
    /**
     * The empty-layout content is requested only when showing and only if the shared state holds
     * user info; otherwise the empty layout keeps its current content.
     */
    private fun updateEmptyState(show: Boolean) {
        setEmptyLayoutVisible(show)
        if (show) {
            // Reads the latest value of the shared LiveData directly instead of waiting for an
            // emission.
            val lotteryInfo = sharedVM.uiLotteryUserInfoState.value?.data
            lotteryInfo?.second?.let { info ->
                ticketsViewModel.getEmptyListLayout(
                    requireContext(),
                    listingType,
                    info.userSpendingType
                )
            }
        }
    }

    private fun setupContactLink(email: String) {
        val fullText = getString(R.string.dmc_go_clarification)
        val linkTarget = getString(R.string.dmc_go_contact_us_link_target)
        val linkColorInt = ContextCompat.getColor(requireContext(), R.color.shadow_03)
        // Built once here and reused by every tap on the contact link.
        val emailIntent = createEmailIntent(email)
        val spanned = getLinkedSpannable(
            context,
            fullText,
            linkTarget,
            {
                startActivity(emailIntent)
            },
            true
        )

        binding.ticketsBinding.secondaryText.apply {
            text = spanned
            setHighlightColor(linkColorInt)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    private fun bindEmptyList(layout: UICalvoViaEmptyListItem) {
        bindEmptyLayout(requireContext(), layout)

        // The message is only ever made visible here, never hidden, so a later layout with
        // showHowToGetRich false leaves it as it was.
        if (layout.showHowToGetRich) {
            binding.emptyListBinding.messageText.apply {
                isVisible = true
                setOnClickListener { showLotteryIntroDialog() }
            }
        }
    }
    private fun setEmptyLayoutVisible(show: Boolean) {
        binding.emptyListBinding.root.isVisible = show
    }

    private fun submitTickets(list: List<UICalvoViaInfoItem>) {
        //submit list
        val adapter = binding.historyRecycler.adapter as? CalvoViaInfoAdapter
        adapter?.submitList(list)
    }

    private fun refreshTicketAdapter() {
        val adapter = binding.historyRecycler.adapter
        if (adapter is CalvoViaInfoAdapter) {
            // Clears the rows before the refresh request so old tickets are not shown while the
            // list reloads.
            adapter.submitList(null)
            adapter.notifyDataSetChanged()
            ticketsViewModel.refreshTicketList(listingType.value)
        }
    }

    private fun setListVisible(show: Boolean) {
        binding.historyRecycler.isVisible = show
    }

    private fun bindEmptyLayout(context: Context, layout: UICalvoViaEmptyListItem) {
        ImageLoader.load(
            context,
            layout.imageUrl,
            R.drawable.placeholder_13x6,
            R.drawable.placeholder_13x6,
            binding.emptyListBinding.iconView
        )
        binding.emptyListBinding.titleText.text = layout.message
    }

    private fun showLotteryIntroDialog() {
        // Shows no dialog when the shared state holds no user info.
        val lotteryInfo = sharedVM.uiLotteryUserInfoState.value?.data?.second ?: return
        IntroDialog(
            requireContext(),
            "lotteryIntroImages",
        )
            .createView(lotteryInfo, false)
    }

    private fun openTncWebView(url: String) {
        val intent = PaymentWebViewActivity.getStartIntent(
            requireContext(),
            url,
            requireContext().getString(R.string.web_view_dmc_go_tnc_title),
            "MINI00001",
            true
        )
        startActivity(intent)
    }

    private fun openTicketInfo(ticket: UICalvoViaInfoItem) {
        val intent = CalvoViaTicketsInfoActivity.getStartIntent(requireContext(), ticket)
        startActivity(intent)
    }

    private fun createEmailIntent(email: String): Intent {
        // The mailto: selector limits the resolved apps to email handlers, while the ACTION_SEND
        // intent carries the recipient extra.
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            selector = selectorIntent
        }
        // Wrapped in a chooser so the user picks among the matching email apps.
        return Intent.createChooser(emailIntent, "Send email...")
    }

    /**
     * Returns true only when item 0 is fully visible, so a partly scrolled-off first row gives
     * false; it needs the view to exist and the LinearLayoutManager set in setupRecyclerView.
     */
    fun isFirstItemVisible(): Boolean {
        val linearLayoutManager =
            binding.historyRecycler.layoutManager as LinearLayoutManager
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
    }

    fun scrollListToTop() {
        val recyclerView = binding.historyRecycler
        // Posts the jump to the view's message queue to run 50 ms later, not at once.
        recyclerView.postDelayed({
            recyclerView.scrollToPosition(0)
        }, 50)
    }



    companion object {
        private const val ARG_LISTING_TYPE = "arg_listing_type"

        /**
         * The Int is read back in onCreate through resolveFromOrdinals.
         */
        fun newInstance(listingType: Int): CalvoViaTicketsHistoryFragment {
            return CalvoViaTicketsHistoryFragment().apply {
                arguments = bundleOf(
                    ARG_LISTING_TYPE to listingType
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as 0 before it is resolved to a listing type.
        arguments?.let { args ->
            listingType = CalvoViaTicketListingType.resolveFromOrdinals(
                args.getInt(ARG_LISTING_TYPE, 0)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calvovia_tickets_history,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The adapter must be attached before observers deliver lists, because submitTickets
        // silently skips when the adapter is not a CalvoViaInfoAdapter.
        observeViewModels()
    }
}
