/*
 * Shows the user's payment cards in a swipeable pager with a dot indicator and a transaction list
 * footer. It also routes the add, remove and set-primary actions through a location check, and add
 * and remove then go through multi-factor verification. onViewCreated builds the views, registers
 * the observers and the bus subscription, and loads data through onRefresh. CardListViewModel
 * state then drives renderCardsState and onManageStateChanged. Verification results come back
 * through verifyResult, which calls the view model to fetch the add-card payload (opened in a web
 * view), remove the current card or rebuild the list. onAttach must set mContext and onCreate must
 * initialise the location and verification tools before any view setup runs.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentCardsDetailsBinding
import app.livedata.LiveDataBus
import app.location.LocationRequester
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.CardList
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType
import com.obbeza.presto.deals.ui.wallet.main.OffsetPageTransformer
import com.obbeza.presto.deals.ui.wallet.main.SpacingItemDecoration
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType
import com.obbeza.presto.deals.ui.webview.common.AddCardStatus
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity
import com.obbeza.presto.deals.utils.BiometricHelper
import com.obbeza.presto.deals.utils.OtpPromptHelper
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ProgressRingAdapter
import common.android.arch.resource.ResourceWrapper
import common.android.recycler.NonScrollingLinearLayoutManager
import payments.AddCardResult
import scrollprogress.OnItemClickListener
import ui.widget.AppToast
import my.lorlelin.app.R
import transactionhistory.ui.TransactionListController
import transactionpin.TransactionPinHelper

/**
 * Acts as the ScreenHost for the verification flow and as the listener that receives location
 * results, so both helpers call back into this fragment.
 */
class CardsDetailsFragment : HiltCardsDetailsFragment(), ScreenHost,
    BiometricHelper.BiometricCallback,
    LocationRequester.LocationResultListener {
    companion object Factory {

        /**
         * Stores the given parcelable, which may be null, in the fragment arguments under
         * "ARG_DETAILS_INFO".
         */
        fun newInstance(detailsInfo: Parcelable?): CardsDetailsFragment {
            return CardsDetailsFragment().apply {
                this.arguments = bundleOf(
                    "ARG_DETAILS_INFO" to detailsInfo
                )
            }
        }

        /**
         * MFA_ORIGIN is passed to MultiFactorAuthenticationActivity.getStartIntent, and
         * LOCATION_REQUEST_CODE is the request code handed to locationTool.requestLocation.
         */
        private const val MFA_ORIGIN = 2
        private const val LOCATION_REQUEST_CODE = 3
    }

    /**
     * Set in onAttach; setupViews, dialogs and intents read it, and reading it before onAttach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context


    /**
     * Click handler for a pager card; a null item from the adapter throws NullPointerException at
     * the !! before any location check runs.
     */
    private fun handlePrimaryCardChanged(cardsItem: UICardsItem?) {
        requestSetPrimary(cardsItem!!)
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again on the next onViewCreated.
     */
    private fun initListeners() {
        activityListener = getActivityListenerSafely()
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Tapping the empty-state text starts the card removal flow, not the add flow.
        binding.emptyText.setOnClickListener { startRemoveCardFlow() }

        viewModel.uiCardsDetailsState.observe(viewLifecycleOwner) { state ->
            onCardsStateChanged(state)
        }

        viewModel.uiManageCardRequestState.observeConsuming(viewLifecycleOwner) { state ->
            onManageStateChanged(state)
        }

        // apply changes listingType on the enum constant itself, so "Card" stays set for every
        // other user of PAYMENT_METHOD_DETAIL_LIST in the process.
        val controllerType = TransactionListType.PAYMENT_METHOD_DETAIL_LIST.apply {
            listingType = "Card"
        }
        transactionListTool.init(this, this, binding.includedFooter, controllerType)
        // Initial load: the card list request and the transaction list refresh start together.
        onRefresh()
    }

    private fun setupViews() {
        initToolbar()
        binding.refreshLayout.setColorSchemeResources(
            R.color.primary_red,
            R.color.dark_red,
            R.color.heavy_red
        )
        setupPager()
        setupIndicator()
    }

    private fun onAddCardClick() {
        startAddCardFlow()
    }

    private fun onCardsStateChanged(
        state: ResourceWrapper<UICardDetails>
    ) {
        renderCardsState(state)
    }

    /**
     * While loading, the content and indicator use isInvisible rather than gone, so they keep
     * their space, the separator shows and the transaction list is anchored below the loading
     * view; otherwise the reverse applies.
     */
    private fun renderCardsState(state: ResourceWrapper<UICardDetails>) {
        binding.refreshLayout.isRefreshing = state.isLoading

        if (state.isLoading) {
            binding.contentGroup.isInvisible = true
            binding.recyclerView.isInvisible = true
            binding.separatorView.isVisible = true
            setLoadingLayout(true)
        } else {
            binding.contentGroup.isVisible = true
            binding.recyclerView.isVisible = true
            binding.separatorView.isVisible = false
            setLoadingLayout(false)
        }

        when {
            state.isError -> {
                showCardsError(state.error)
            }

            state.isSuccessful -> {
                val payload = state.data ?: return
                val actionType = payload.cardsListActionType
                // If the pager adapter is not a CardListAdapter, for example before setupPager has
                // run, the whole success render is skipped.
                val adapter = binding.pager.adapter as? CardListAdapter ?: return
                adapter.submitList(payload.uiCardsList)
                // Asks ViewPager2 to re-run the page transformer after 250 ms, so pages bound by
                // the new list get their peek offsets.
                binding.pager.postDelayed({ binding.pager.requestTransform() }, 250)
                // A null list returns here after submitting it, so the removal event, the
                // indicator and the empty state are not updated.
                val cardCount = payload.uiCardsList?.size ?: return

                if (actionType == CardsListActionType.CARD_REMOVED) {
                    // Publishes on bus channel 18 only after a removal, before the card count is
                    // checked.
                    LiveDataBus.publish(18, "")
                }
                when {
                    // An empty list closes the screen through finish. With 3 cards after a
                    // set-primary action, the indicator shows 3 dots at the current page and the
                    // pager scrolls to page 0 after 100 ms.
                    cardCount <= 0 -> {
                        finish()
                    }
                    else -> {
                        updateIndicator(cardCount, binding.pager.currentItem)
                        // Inside this branch cardCount is at least 1, so this call always shows
                        // the content group.
                        updateEmptyState(cardCount)
                        if (actionType == CardsListActionType.CARD_SET_AS_PRIMARY) {
                            binding.pager.postDelayed({
                                binding.pager.setCurrentItem(0, true)
                            }, 100)
                        }
                    }
                }
            }
        }
    }

    private fun showCardsError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    /**
     * The progress dialog is shown only for the loading state and dismissed for every other state,
     * including errors.
     */
    private fun onManageStateChanged(state: ResourceWrapper<JSONObject>) {
        when {
            state.isLoading -> progressDialogTool.show(activity)
            else -> progressDialogTool.dismiss(activity)
        }

        when {
            state.isError -> {
                showProgressError(state.error)
            }

            state.isSuccessful -> {
                // A successful manage-card response carries the JSON that the add-card web view
                // needs.
                state.data?.let {
                    openAddCardWebView(it)
                }
            }
        }
    }

    private fun showProgressError(error: Throwable?) {
        pucToast.setTextAndShow(error?.message)
    }

    private fun showDialog(title: String, message: String) {
        AlertDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { di, _ ->
                di.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The web view receives the "addCard" post type and the response serialised as a JSON string.
     */
    private fun openAddCardWebView(data: JSONObject) {
        val geIntent = Intent(mContext, WebViewActivity::class.java).apply {
            putExtra("postType", "addCard")
            putExtra("input_json", data.toJSONString())
        }
        startActivity(geIntent)
    }

    /**
     * With 3 or more loaded cards, the limit dialog is shown and no location or verification step
     * starts; with 2 the add flow continues.
     */
    private fun startAddCardFlow() {
        if (isMaxCardReached()) {
            val title = getString(R.string.card_max_reached_title)
            val message = getString(R.string.card_max_reached_message)
            showDialog(title, message)
        } else {
            // Without a location, the permission request carries ADD_CARD so that
            // onLocationResultSuccess can resume the same action.
            if (locationTool.hasLocation()) startMfa("AddCard") else requestLocationPermission(
                RequestLocationType.ADD_CARD
            )
        }
    }

    private fun startRemoveCardFlow() {
        if (locationTool.hasLocation()) {
            startMfa("RemoveCard")
        } else {
            requestLocationPermission(RequestLocationType.REMOVE_CARD)
        }
    }

    /**
     * Setting a primary card needs a location but no verification; it goes straight to the view
     * model.
     */
    private fun requestSetPrimary(cardsItem: UICardsItem) {
        if (locationTool.hasLocation()) {
            viewModel.setCardAsPrimary(cardsItem)
        } else {
            requestLocationPermission(RequestLocationType.SET_CARD_AS_PRIMARY)
        }
    }

    /**
     * The card reference is captured before the intent is built, using the page showing at that
     * moment.
     */
    private fun startMfa(mfaType: String) {
        val gCardsItem = currentCardItem

        val nIntent = MultiFactorAuthenticationActivity
            .getStartIntent(mContext, MFA_ORIGIN)
        val multiFactorAuthIntent = Intent(nIntent).apply {
            putExtra(
                "mfaType",
                mfaType
            )
            // Only removal sends the current card's reference (null when no cards are loaded); add
            // sends an empty string.
            if (mfaType == "RemoveCard") {
                putExtra(
                    "rawAuthenticationInfo",
                    gCardsItem?.cardRefNum
                )
            } else {
                putExtra(
                    "rawAuthenticationInfo",
                    ""
                )
            }
        }
        // If the fragment is detached, activity is null and no verification screen is shown.
        activity?.apply {
            multiFactorAuthenticationTool.showVerifyScreen(
                this,
                multiFactorAuthIntent,
                pucToast,
                mfaType
            )
        }
    }

    private fun requestLocationPermission(type: RequestLocationType) {
        locationTool.requestLocation(this, LOCATION_REQUEST_CODE, type)
    }

    /**
     * Resumes the action that was waiting on the location request.
     */
    override fun onLocationResultSuccess(type: RequestLocationType?) {
        when (type) {
            RequestLocationType.ADD_CARD -> {
                startMfa("AddCard")
            }
            RequestLocationType.REMOVE_CARD -> {
                startMfa("RemoveCard")
            }
            RequestLocationType.SET_CARD_AS_PRIMARY -> {
                // The item is not kept across the permission request, so the card at the pager's
                // current position is read again; get throws if that position is past the end of
                // the list.
                val cardsItem = viewModel.uiCardsDetailsState.value?.data?.uiCardsList?.get(
                    viewPager.currentItem
                )
                cardsItem?.let {
                    viewModel.setCardAsPrimary(it)
                }
            }
            // A null type is ignored, while any other unhandled type throws IllegalStateException.
            null -> {}
            else -> {
                throw IllegalStateException("Invalid request location type!!")
            }
        }
    }

    /**
     * Shared by swipe-to-refresh and the initial load.
     */
    private fun onRefresh() {
        viewModel.getCardsList()
        transactionListTool.onRefresh()
    }

    /**
     * Only AddCardResult messages from bus channel 7 are acted on; everything else is ignored.
     */
    private fun handleEventBusMsg(result: Any?) {
        when (result) {
            is AddCardResult -> handleAddCardResult(result)
            else -> Any()
        }
    }

    private fun handleAddCardResult(addCardResult: AddCardResult) {
        // Only a successful add reloads the card list; other statuses leave the screen unchanged.
        when (addCardResult.addCardStatus) {
            AddCardStatus.SUCCESS -> {
                viewModel.getCardsList()
            }
            else -> Any()
        }
    }

    /**
     * The indicator shows only for 2 or more cards. The adapter update is posted so that it runs
     * after the current layout pass.
     */
    private fun updateIndicator(cardCount: Int, selectedIndex: Int) {
        if (cardCount > 1) {
            binding.recyclerView.isVisible = true
            val adapter = binding.recyclerView.adapter as? ProgressRingAdapter ?: return
            binding.recyclerView.post {
                adapter.applyFromList(cardCount, selectedIndex)
            }
        } else {
            binding.recyclerView.isVisible = false
        }
    }

    private fun updateEmptyState(cardCount: Int) {
        if (cardCount > 0) {
            binding.contentGroup.isVisible = true
        } else {
            binding.contentGroup.isVisible = false
        }
    }

    /**
     * Counts the last loaded list, or 0 if nothing has loaded yet; the limit is reached at 3
     * cards.
     */
    private fun isMaxCardReached(): Boolean {
        val itemCount = viewModel.uiCardsDetailsState.value?.data?.uiCardsList?.size ?: 0
        return itemCount > 2
    }

    private fun initEventBus() {
        // The subscription is bound to the view lifecycle, so it ends with the view.
        LiveDataBus.subscribe(7, viewLifecycleOwner) { result ->
            handleEventBusMsg(result)
        }
    }

    /**
     * The right-hand header image becomes the add-card button, and the navigation icon triggers
     * the host's back handling.
     */
    private fun initToolbar() {
        val baseToolbar: Toolbar = binding.includedHeader.toolbar
        val titleTextView: TextView = binding.includedHeader.titleText
        val ivToolbarRight: ImageView = binding.includedHeader.logoImage

        titleTextView.text = getString(R.string.wallet_my_cards)
        baseToolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
        baseToolbar.setNavigationOnClickListener { navigateBack() }

        ivToolbarRight.isVisible = true
        // drawable resource of the add-card button
        ivToolbarRight.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_wallet_toolbar_action
            )
        )
        ivToolbarRight.setOnClickListener { onAddCardClick() }
    }

    private fun navigateBack() {
        // Does nothing when the host did not resolve to a SingleActivityListener in initListeners.
        activityListener?.onActivityBackPressed()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters must exist before initListeners starts observing, because
        // renderCardsState casts the pager and indicator adapters.
        setupViews()
        initListeners()
        initEventBus()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    private var activityListener: SingleActivityListener? = null
    private val viewModel: CardListViewModel by viewModels()

    /**
     * Shortcut for the card pager in the binding.
     */
    private val viewPager: ViewPager2
        get() = binding.pager

    /**
     * Returns the card at the pager's current page, or null when the list is null or empty; a page
     * index past the list end throws.
     */
    private val currentCardItem: UICardsItem?
        get() =
            viewModel.uiCardsDetailsState.value?.data?.uiCardsList
                ?.takeIf { it.size > 0 }
                ?.let { cards ->
                    cards[viewPager.currentItem]
                }

    /**
     * These must be assigned before onCreate, which calls init on locationTool and
     * multiFactorAuthenticationTool.
     */
    lateinit var multiFactorAuthenticationTool: TransactionPinHelper
    lateinit var user: User
    lateinit var locationTool: LocationRequester
    lateinit var pucToast: AppToast
    lateinit var progressDialogTool: ProgressDialogTool
    lateinit var transactionListTool: TransactionListController

    /**
     * The item animator is removed so dot changes are not animated, and bindWithViewPager links
     * the selected dot to the pager's page.
     */
    private fun setupIndicator() {
        val llm = NonScrollingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val itemDecoration = SpacingItemDecoration(mContext, R.dimen.dp_2)
        binding.recyclerView.apply {
            layoutManager = llm
            addItemDecoration(itemDecoration)
            itemAnimator = null
        }
        val stepAdapter = ProgressRingAdapter(
            ProgressRingAdapter.IconStyle(
                R.drawable.indicator_charcoal_circle_6dp,
                R.drawable.indicator_red_bean_6dp
            )
        )
        binding.recyclerView.adapter = stepAdapter
        stepAdapter.bindWithViewPager(binding.pager)
    }

    private fun setupPager() {
        val offsetPageTransformer = OffsetPageTransformer(
            mContext,
            R.dimen.vp_card_item_peek_dp,
            R.dimen.vp_card_item_horizontal_margin_dp
        )
        val itemDecoration = SpacingItemDecoration(mContext, R.dimen.vp_card_item_horizontal_margin_dp)

        binding.pager.apply {
            // Keeping one page on each side laid out lets the neighbouring cards peek in beside
            // the current one.
            offscreenPageLimit = 1
            setPageTransformer(offsetPageTransformer)
            addItemDecoration(itemDecoration)

            adapter = CardListAdapter(OnItemClickListener<UICardsItem?> { cardsItem ->
                handlePrimaryCardChanged(cardsItem)
            }
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Pull-to-refresh is enabled only while the pager is idle, so horizontal card
                    // swipes don't start a refresh.
                    binding.refreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                }
            })
        }
    }

    /**
     * Clones the current constraints, moves only the top anchor of the transaction list with a 10
     * dp margin, and applies the result back to the same layout.
     */
    private fun setLoadingLayout(isLoading: Boolean) {
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        constraintSet.clone(binding.contentLayout)

        val topAnchor = if (isLoading) R.id.cardsLayoutLoadingView
        else R.id.topSectionBackground

        constraintSet.connect(
            R.id.widgetTransactionListTool,
            ConstraintSet.TOP,
            topAnchor,
            ConstraintSet.BOTTOM,
            resources.getDimension(R.dimen.dp_10).toInt()
        )
        constraintSet.applyTo(binding.contentLayout)
    }

    private lateinit var binding: FragmentCardsDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cards_details, container, false
        )

        return binding.root
    }

    override fun finish() {
        // Closing the screen goes through the shared back-press handling instead of finishing the
        // activity.
        FragmentHelper.handleBackPress(this)
    }

    /**
     * A null result is ignored. Result code 0 means the result is a String of auth info; for other
     * codes authInfo is null. An add request goes ahead with whatever authInfo holds.
     */
    override fun verifyResult(resultCode: Int, mfaType: String, result: Any?) {
        result?.let { resultData ->
            val authInfo = if (resultCode == 0)
                resultData as String else null

               if (mfaType == "AddCard") {
                viewModel.manageCardRequest(authInfo)
            } else if (mfaType == "RemoveCard") {
                // For removal, code 0 removes the current card with the auth info, and code 1
                // carries a fresh CardList. An empty list closes the screen; otherwise the list is
                // rebuilt. A wrong result type throws ClassCastException.
                when (resultCode) {
                    0 -> {
                        currentCardItem?.let {
                            viewModel.removeCard(it, authInfo)
                        }
                    }
                    1 -> {
                        (resultData as CardList).let {
                            if (it.cards.isEmpty()) {
                                finish()
                            } else {
                                viewModel.buildUICardsList(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun promptAlternative() {
        // Switches verification to the transaction PIN, which needs a live activity.
        activity?.let { activity ->
            multiFactorAuthenticationTool.onUseTransactionPinClick(activity)
        }
    }

    override fun createOtp(ref: String, isNADRA: Boolean) {
        // Both OTP callbacks delegate to OtpPromptHelper with this fragment as host.
        OtpPromptHelper.createOtp(this, ref, isNADRA)
    }

    override fun createOtpSuccess(show: Boolean) {
        OtpPromptHelper.createOtpSuccess(this, show)
    }

    override fun requestClose() {}
    override fun hideInputMethod(editText: EditText) {}
    /**
     * The safe variant goes through asSingleActivity and the unsafe one through
     * requireSingleActivity.
     */
    override fun getActivityListenerSafely(): SingleActivityListener? {
        return FragmentHelper.asSingleActivity(this)
    }

    override fun getActivityListenerUnsafe(): SingleActivityListener? {
        return FragmentHelper.requireSingleActivity(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers are bound to this fragment before any view exists, because later flows
        // depend on them.
        locationTool.init(this)
        multiFactorAuthenticationTool.init(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to both helpers; when the fragment is detached, activity is
        // null and the result is dropped.
        activity?.apply {
            locationTool.onActivityResult(this, requestCode, resultCode)
            multiFactorAuthenticationTool.onActivityResult(this, requestCode, resultCode, data)
        }
    }
}
