/*
 * Shows a details screen with a monthly-spending wallet banner, a notice area, a motion header and
 * three swipeable ticket-history tabs, all driven by a view model. onViewCreated builds the views
 * first, then registers LiveData observers, then fires the initial loads, so every handler can
 * assume the binding and wallet banner are ready. Each observed ResourceWrapper state is routed to
 * a handle method that toggles loading, stops the refresh spinner, toasts errors or binds data.
 * Month choice flows from the popup back into the view model's list, whose observer then requests
 * spending for the chosen month. Swipe-to-refresh, an event-bus subscription and the MotionLayout
 * state decide when data reloads and when pulling is allowed.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.LotteryUserSpending
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoCALVOVIA
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.widget.dialog.IntroDialog
import common.android.arch.resource.ResourceWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.user.User
import app.livedata.LiveDataBus
import my.lorlelin.app.R
import app.login.LoginTabsPagerAdapter
import app.binding.CalvoviaDetailsBinding
import ui.widget.AppToast
import app.banner.WalletDetailsView
import app.calvovia.CalvoViaWidgetBinder

@AndroidEntryPoint
class CalvoViaDetailsFragment: CalvoViaDetailsFragmentBase(), ScreenHost, OnRefreshListener {
    companion object {
        fun newInstance(): CalvoViaDetailsFragment {
            return CalvoViaDetailsFragment()
        }
    }

    private val viewModel: CalvoViaDetailsViewModel by viewModels()
    private var activityListener: SingleActivityListener? = null

    /**
     * Position of the last tab the user selected; starts at 0 (the first tab) and is read when a
     * motion transition finishes to find the visible history list.
     */
    private var selectedTabIndex = 0

    @Inject
    lateinit var calvoViaSharedPrefTool: CalvoViaDialogPrefs

    @Inject
    lateinit var user: User

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var calvoViaWidgetTool: CalvoViaWidgetBinder

    private lateinit var binding: CalvoviaDetailsBinding

    /**
     * Assigned each time showMonthMenu opens a popup; onMonthSelected dismisses it and can only
     * run from that popup, so it is set by then.
     */
    private lateinit var selectionDropdownMenu: MonthSelectionPopup

    /**
     * Bound to binding.banner in setupUi; every spending, KYC and month handler writes into it, so
     * setupUi must run before setupObservers.
     */
    private val walletView = WalletDetailsView()

    /**
     * Reads the lateinit binding, so it throws if read before onCreateView.
     */
    val refreshLayout: SwipeRefreshLayout
        get() = binding.refresh

    private fun setupObservers() {
        activityListener = getActivityListenerSafely()
        binding.refresh.setOnRefreshListener(this)
        // Observers are registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and are re-added on each new view.
        calvoViaWidgetTool.init(this, this, binding.footer)

        binding.header.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                selectedTabIndex = tab.position

                // Returns null if the page at this position has not been created yet, in which
                // case nothing happens.
                when (val fragment = findTabFragment(binding.pager, childFragmentManager, tab.position)) {
                    is CalvoViaTicketsHistoryFragment -> {
                        val isAtStartState = binding.motion.currentState == R.id.start

                        // Scrolls the list only while the header is expanded; when collapsed the
                        // list keeps its position.
                        if (isAtStartState) {
                            fragment.scrollListToTop()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        setupMotionListener()

        viewModel.uiUserSpendingState.observe(viewLifecycleOwner) { state ->
            handleUserSpendingState(state)
        }

        viewModel.uiKycStatusState.observe(viewLifecycleOwner) { state ->
            handleKycStatusState(state)
        }

        viewModel.uiMonthSelectionListState.observe(viewLifecycleOwner) { state ->
            handleMonthSelectionState(state)
        }

        viewModel.uiLotteryUserInfoState.observe(viewLifecycleOwner) { state ->
            handleLotteryInfoState(state)
        }

        viewModel.uiCalvoViaCustomNoticeState.observe(viewLifecycleOwner) { state ->
            handleCustomNoticeState(state)
        }

        // The loads are started only after all observers exist, so no first result is missed; the
        // month-list result in turn triggers the spending request.
        viewModel.getLotteryUserInfo(CalvoViaDetailsScreenActionType.INITIALIZE)
        viewModel.getCalendarList()
        viewModel.getUserKycInfo()
        viewModel.getCalvoViaCustomNotice()
    }

    private fun setupMotionListener() {
        binding.motion.setTransitionListener(object: MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?, startId: Int, endId: Int
            ) {
                // Pull-to-refresh is turned off as soon as the header starts moving, so a drag
                // that collapses the header does not also start a reload.
                binding.refresh.isEnabled = false
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {

            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                val fragment = findTabFragment(binding.pager, childFragmentManager, selectedTabIndex)
                val isAtStartState = currentId == R.id.start

                // Refresh comes back only when the header is fully expanded, the current tab is a
                // history list and its first row is visible; in any other case it stays disabled
                // until a later transition ends in this state.
                if (isAtStartState && fragment is CalvoViaTicketsHistoryFragment) {
                    val isFirstItem = fragment.isFirstItemVisible()
                    if (isFirstItem) {
                        binding.refresh.isEnabled = true
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })
    }

    private fun setupTabs() {
        // The array needs at least three entries, one per page from createHistoryFragments, or the
        // mediator's lookup goes out of bounds.
        val items = resources.getStringArray(R.array.dmc_go_history_tabs)

        binding.pager.also {
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.adapter = LoginTabsPagerAdapter(
                requireContext(),
                childFragmentManager,
                lifecycle,
                createHistoryFragments()
            )

            // With three pages, a limit of 2 keeps every created page attached from any position
            // (from page 0, pages 1 and 2), so findTabFragment can reach them.
            it.offscreenPageLimit = 2
        }

        TabLayoutMediator(binding.header.tabLayout, binding.pager)
        { tab, position ->
            tab.text = items[position]
        }.attach()
    }

    private fun setupUi() {
        initToolbar()

        binding.refresh.setColorSchemeResources(
            R.color.primary_red,
            R.color.dark_red,
            R.color.heavy_red,
        )

        // "RM 0" is a placeholder shown until the first spending result replaces it.
        walletView.rebind(binding.banner)
            .setPaymentMethodTitle(requireContext().getString(R.string.dmc_go_monthly_spending))
            .setBalanceText("RM 0")
            .setPaymentMethodOptionMenuOnClickListener {
                showMonthDropdown()
            }

        setupTabs()
    }

    private fun navigateBack() {
        activityListener?.onActivityBackPressed()
    }

    private fun showMonthDropdown() {
        showMonthMenu()
    }

    private fun showLotteryIntro() {
        // Uses the cached lottery result; if none has arrived yet, tapping the toolbar icon does
        // nothing.
        viewModel.uiLotteryUserInfoState.value?.data?.second?.also {
            IntroDialog(
                requireContext(),
                "lotteryIntroImages"
            ).createView(it, false)
        }
    }

    private fun handleLotteryInfoState(lotteryUserInfoState: ResourceWrapper<Pair<CalvoViaDetailsScreenActionType, LotteryUserInfo>>) {
        // The KYC handler also calls setLoading, so whichever state arrived last decides whether
        // the loading group shows.
        setLoading(true == lotteryUserInfoState.isLoading)

        if (lotteryUserInfoState.isError) {
            binding.refresh.isRefreshing = false
            showLotteryInfoError(lotteryUserInfoState.error)

        } else if (lotteryUserInfoState.isSuccessful) {
            binding.refresh.isRefreshing = false

            // The first element of the pair (the action type) is not used here; binding runs on
            // both initial and refresh results, so the dialog check repeats on every refresh.
            lotteryUserInfoState.data?.second?.also {
                bindPaymentInfo(it)
                bindNotice(it)
                showLotteryDialog(it)
            }
        }
    }

    private fun onMonthSelected(item: MonthSelectionItem) {
        selectionDropdownMenu.dismiss()

        // Nothing happens if the list has not loaded; picking the already selected month is also a
        // no-op.
        viewModel.uiMonthSelectionListState.value?.data?.also {
            val selectedItem = it.find { it.isSelected }

            if (selectedItem != item) {
                walletView.setSelectionText(item.text)

                // Marks the chosen item in place so exactly one item has isSelected set.
                it.forEach {
                    it.isSelected = (it == item)
                }

                // Posting the same list again makes handleMonthSelectionState run, which requests
                // spending for the newly selected month.
                viewModel.uiMonthSelectionListState.value = ResourceWrapper.success(it)
            }
        }
    }

    private fun showCustomNoticeError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun handleCustomNoticeState(calvoViaCustomNoticeState: ResourceWrapper<PrestoCALVOVIA.CustomNotice>) {
        if (calvoViaCustomNoticeState.isError) {
            showCustomNoticeError(calvoViaCustomNoticeState.error)
        } else if (calvoViaCustomNoticeState.isSuccessful) {
            calvoViaCustomNoticeState.data?.also {
                // Null noticeEnabled is treated as false, so no dialog appears.
                if (true == it.noticeEnabled) {
                    showNoticeDialog(it.noticeTitle, it.noticeMessage)
                }
            }
        }
    }

    private fun showKycError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun handleKycStatusState(kycStatusState: ResourceWrapper<VerificationStatusBean>) {
        setLoading(true == kycStatusState.isLoading)

        if (kycStatusState.isError) {
            binding.refresh.isRefreshing = false
            showKycError(kycStatusState.error)

        } else if (kycStatusState.isSuccessful) {
            binding.refresh.isRefreshing = false

            kycStatusState.data?.also {
                bindKycStatus(it)
            }
        }
    }

    private fun showLotteryInfoError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun handleMonthSelectionState(monthSelectionListState: ResourceWrapper<MutableList<MonthSelectionItem>>) {
        if (monthSelectionListState.isError) {
            showKycError(monthSelectionListState.error)

        } else if (monthSelectionListState.isSuccessful) {
            monthSelectionListState.data?.also {
                // If no item is marked selected, no spending request is made and the banner keeps
                // its previous amount.
                it.find { it.isSelected }?.also {
                    walletView.setSelectionText(it.text)
                    viewModel.getUserSpending(it.value)
                }
            }
        }
    }

    private fun showUserSpendingError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun handleUserSpendingState(userSpendingState: ResourceWrapper<LotteryUserSpending>) {
        if (userSpendingState.isError) {
            showUserSpendingError(userSpendingState.error)

        } else if (userSpendingState.isSuccessful) {
            userSpendingState.data?.also {
                // monthlySpending is converted to Double, shaped by AppUtils2.getCorrectAmount and
                // inserted into the currency string before display.
                val thousandSpending = getString(
                    R.string.app_currency_space,
                    AppUtils2.getCorrectAmount(it.monthlySpending.toDouble())
                )
                walletView.setBalanceText(thousandSpending)
            }
        }
    }

    private fun openVerifyAccount(status: VerificationStatusBean) {
        startActivity(VerifyAccountActivity.getStartIntent(context, Bundle().apply {
            // The verification screen receives the current status under the "statusBean" key.
            putParcelable("statusBean", status)
        }))
    }

    private fun bindKycStatus(status: VerificationStatusBean) {
        // A null isKYCVerified counts as not verified, so the basic label and upgrade action are
        // shown.
        if (status.isKYCVerified == true) {
            walletView.setCustomInfo(getString(R.string.wallet_type_premium))
                .setUpgradePremiumButtonVisibility(false)
        } else {
            walletView.setCustomInfo(getString(R.string.wallet_type_basic))
                .setUpgradePremiumButtonOnClickListener {
                    openVerifyAccount(status)
                }
        }
    }

    private fun showNoticeDialog(title: String?, description: String?) {
        AlertDialog
            .Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.dialog_ok) {
                    dialog, _ -> dialog.dismiss()
            }.create().show()
    }

    private fun showMonthMenu() {
        viewModel.uiMonthSelectionListState.value?.data?.also {
            // A new popup is built from the current list on every open; with no loaded list, no
            // menu appears.
            selectionDropdownMenu = MonthSelectionPopup(
                binding.root.context,
                it,
                { onMonthSelected(it) }
            )

            selectionDropdownMenu.showAsDropDown(walletView.menuAnchor)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps the main content's space during loading while the loading group appears;
        // when not loading, the loading group is removed with GONE.
        binding.group.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.group2.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun isMotionLayoutAtStartState(): Boolean {
        return binding.motion.currentState == R.id.start
    }

    //subscribe events
    private fun initEventBus(){
        // Each event delivered for this subscription runs the same reload as a swipe, and the
        // subscription ends with the view lifecycle.
        LiveDataBus.subscribe(45, viewLifecycleOwner) {
            onRefresh()
        }
    }

    private fun initToolbar() {
        val toolbar: Toolbar = binding.overlay.toolbar
        val titleView: TextView = binding.overlay.titleText
        val infoView: ImageView = binding.overlay.logoImage

        titleView.text = getString(R.string.dmc_go_details_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        toolbar.setNavigationOnClickListener { navigateBack() }

        infoView.visibility = View.VISIBLE
        infoView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back))
        infoView.setOnClickListener { showLotteryIntro() }
    }

    private fun bindNotice(lotteryUserInfo: LotteryUserInfo?) {
        run {
            // A null argument exits the run block without touching the views.
            val info = lotteryUserInfo ?: return@run
            // Blank notice text hides both icon and title, but the text is still set and the icon
            // still loaded.
            val visibility = if (info.noticeText.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.image.visibility = visibility
            binding.title.visibility = visibility

            binding.title.text = AppUtils2.getHtmlSpanned(info.noticeText)

            Glide.with(binding.root.context)
                .load(info.noticeIconUrl)
                .into(binding.image)
        }
    }

    private fun bindPaymentInfo(lotteryUserInfo: LotteryUserInfo?) {
        lotteryUserInfo?.also {
            walletView.setPaymentMethodIcon(it.iconUrl)
            walletView.setBackgroundDrawable(it.backgroundUrl)
        }
    }

    private fun showLotteryDialog(lotteryUserInfo: LotteryUserInfo?) {
        lotteryUserInfo?.also {
            // The prompt count is kept per status: the dialog shows only while the count is above
            // zero and the description is not blank, and dialogShown is then given the status and
            // count.
            val promptTimes = calvoViaSharedPrefTool.dialogPromptCount(it.status)

            if (promptTimes > 0 && it.dialogDescription.isNotBlank()) {
                showNoticeDialog(it.dialogTitle, it.dialogDescription)
                calvoViaSharedPrefTool.dialogShown(it.status, promptTimes)
            }
        }
    }

    // FragmentStateAdapter tags each page fragment with "f" followed by its item id
    private fun findTabFragment(pager: ViewPager2, fragmentManager: FragmentManager, position: Int): Fragment? {
        return fragmentManager.findFragmentByTag("f$position")
    }

    /**
     * Order sets the tab positions: 0 is ALL, 1 is WON, 2 is NO_WIN, matching the titles read by
     * position from the string array.
     */
    private fun createHistoryFragments(): ArrayList<Fragment> {
        return ArrayList<Fragment>().apply {
            add(CalvoViaTicketsHistoryFragment.newInstance(CalvoViaTicketListingType.ALL.ordinal))
            add(CalvoViaTicketsHistoryFragment.newInstance(CalvoViaTicketListingType.WON.ordinal))
            add(CalvoViaTicketsHistoryFragment.newInstance(CalvoViaTicketListingType.NO_WIN.ordinal))
        }
    }

    override fun finish() {
        return FragmentHelper.handleBackPress(this)
    }

    override fun getActivityListenerSafely(): SingleActivityListener {
        return FragmentHelper.asSingleActivity(this)
    }

    override fun getActivityListenerUnsafe(): SingleActivityListener {
        return FragmentHelper.requireSingleActivity(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calvovia_details,
            container,
            false
        )

        return binding.root
    }

    /**
     * setupUi must run before setupObservers because the handlers write into the wallet banner and
     * tabs it sets up; the event bus is subscribed last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
        setupObservers()
        initEventBus()
    }

    /**
     * Reloads only KYC and lottery info; the month list, custom notice and spending are not
     * requested again here, and the lottery handler clears the spinner.
     */
    override fun onRefresh() {
        viewModel.getUserKycInfo()
        viewModel.getLotteryUserInfo(CalvoViaDetailsScreenActionType.REFRESH)
    }
}
