/*
 * Runs the carrots rewards screen: it shows the carrot balance, a week of daily check-ins with a
 * harvest button and countdown, a task list with an optional invite card, and a single bonus
 * banner. onCreate binds the layout and sets up the mini-app accessor, then initViews wires the
 * toolbar, banner adapter, click handlers and view-model observers before loadInitialData asks for
 * data. The view model pushes landing info, tasks, awards, bonus-game URLs, loading flags and
 * errors through LiveData, and each one updates the bound views or opens a dialog or screen.
 * Landing info also starts the view model's timer, whose ticks drive the countdown text and, on
 * reaching zero, reload the data.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing

import app.user.User
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import carrots.CarrotsLandingInfoUi
import carrots.CarrotsTaskUi
import checkin.carrots.CarrotsDailyCheckInsAdapter
import checkin.carrots.CarrotsTaskAdapter
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.ui.mall.MallAdapterType
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteFragmentDialog
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi
import com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.widget.recyclerview.LinearLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import ui.widget.AppToast
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.binding.CarrotLandingActivityBinding
import app.livedata.LiveDataBus
import app.deals.MiniAppAccessor
import my.lorlelin.app.R

@AndroidEntryPoint
class CarrotLandingActivity : Hilt_CarrotLandingActivity(), MallWidgetCallbacks.MallWidgetListener {

    @Inject
    lateinit var user: User
    @Inject
    lateinit var toast: AppToast
    @Inject
    lateinit var analyticsTool: AnalyticsTool
    @Inject
    lateinit var miniAppAccessingTool: MiniAppAccessor
    @Inject
    lateinit var progressDialogTool: ProgressDialogTool
    private lateinit var binding: CarrotLandingActivityBinding
    /**
     * landingState on this view model is read directly by onHarvestClicked and
     * getCarrotsAwardSuccess to decide what a tap does.
     */
    private val viewModel: CarrotsLandingViewModel by viewModels()
    /**
     * Read from the cache once, on the first help tap; later changes to that cached value are not
     * picked up by this instance.
     */
    private val carrotsUrl: String by lazy {
        AppUtils2.getGeneralStringInfoFromAcache(this, "urlCarrots")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, because every setup step reads views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carrot_landing)
        // Given the lifecycle before any banner click can call accessMiniApp.
        miniAppAccessingTool.init(lifecycle)
        initViews()
        // Runs after initViews so every observer is already registered when the first requests go
        // out.
        loadInitialData()
    }

    override fun <T> onClickContent(
        itemModel: MallWidgetBean,
        index: Int,
        widgetRefNum: String,
        widgetType: String,
        extra: T
    ) {
        val contentType = itemModel.contentType
        val contentTypeRef = itemModel.contentTypeRef
        val contentUrl = itemModel.contentUrl

        // "mini-app" content goes to the accessor with its ref and URL; every other content type
        // opens contentUrl through a browser intent, and a missing handler is logged instead of
        // crashing.
        when (contentType) {
            "mini-app" -> {
                miniAppAccessingTool.accessMiniApp(this, contentTypeRef, contentUrl)
            }
            "public-link",
            "dynamic-link",
            -> {
                val intent = AppUtils.getBrowserIntent(this, contentUrl)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.logException(e)
                }
            }
            else -> {
                val intent = AppUtils.getBrowserIntent(this, contentUrl)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.logException(e)
                }
            }
        }
    }

    override fun onClickRedemption(
        orderItemJson: OrderItemJson?,
        index: Int,
        widgetRefNum: String?,
        widgetType: String?
    ) {
    }

    private fun initViews() {
        initToolbar()
        setupBonusList()
        setupClickListeners()
        observeViewModel()
    }

    private fun initToolbar() {
        with(binding.stateHolder) {
            titleText.setText(R.string.carrots)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            logoImage.visibility = View.VISIBLE
            logoImage.setImageResource(R.drawable.icon_help)
            logoImage.setOnClickListener {
                openHelp()
            }
        }
    }


    private fun setupBonusList() {
        // Created empty; refreshBonusBanner later fills it through getMallAdapter.
        val adapter = MallWidgetCallbacks(
            this,
            this,
            user,
            MallAdapterType.CARROT,
            miniAppAccessingTool,
            analyticsTool
        )
        binding.listView.layoutManager = LinearLayoutManagerWrapper(this)
        binding.listView.adapter = adapter
    }

    private fun setupClickListeners() {
        // closeImage and logoImage both lead to the same harvest check.
        binding.closeImage.setOnClickListener {
            onHarvestClicked()
        }
        binding.logoImage.setOnClickListener {
            onHarvestClicked()
        }
        binding.noteText.setOnClickListener {
            openCarrotsWallet()
        }
        binding.header.inviteButton.setOnClickListener {
            openInvite()
        }
    }

    private fun onHarvestClicked() {
        // A harvest is requested only when the state string is exactly "ForHarvest"; before
        // landing info arrives the value is null and the tap does nothing.
        if (viewModel.landingState.carrotsLandingInfoUi?.carrotHarvestState == "ForHarvest") {
            viewModel.getCarrotsAward("DailyCheckin")
        }
    }

    private fun observeViewModel() {
        with(viewModel.events) {
            // All observers are tied to this activity's lifecycle, so no callback reaches the
            // views after it is destroyed.
            errorEventStream.observe(this@CarrotLandingActivity, Observer { onNetworkError(it) })
            progressDialogLoadingLive.observe(
                this@CarrotLandingActivity,
                Observer { loadingStateUpdate(it) })
            landingInfoSuccess.observe(
                this@CarrotLandingActivity,
                Observer { this@CarrotLandingActivity.getLandingInfoSuccess(it) })
            carrotTasksSuccess.observe(this@CarrotLandingActivity, Observer { getTasksSuccess(it) })
            carrotsAwardSuccess.observe(
                this@CarrotLandingActivity,
                Observer { this@CarrotLandingActivity.getCarrotsAwardSuccess(it) })
            startCarrotsBonusGameSuccess.observe(
                this@CarrotLandingActivity,
                Observer { onStartCarrotsBonusGameSuccess(it) })
        }
        // Ticks arrive in milliseconds left and are formatted by carrotGrowingExpiryTimeUpdate.
        viewModel.carrotTimeKeeper.timeLeftLive.observe(
            this,
            Observer<Long> { carrotGrowingExpiryTimeUpdate(it) })
    }


    private fun getLandingInfoSuccess(info: CarrotsLandingInfoUi) {
        // The trailing ">" marks the balance as tappable; setupClickListeners sends that tap to
        // the carrots wallet.
        binding.noteText.text = "${info.carrotBalance}    >"
        binding.titleText.text = info.carrotHarvestStateMessage

        val state = info.carrotHarvestStateInfo
        binding.logoImage.setImageResource(state.carrotHarvestStateIcon)
        binding.contentGroup.visibility = state.mainCoinVisibility
        binding.messageText.text = state.currentDayHarvestAward

        val dailyAdapter = CarrotsDailyCheckInsAdapter(info.dailyCheckIns)
        // Seven columns, so the daily check-ins are laid out one week per row.
        binding.carouselView.layoutManager = GridLayoutManager(this, 7)
        binding.carouselView.adapter = dailyAdapter

        // When ready, the action reads "Tap"; otherwise the countdown starts from the given expiry
        // time and replaces this text on each tick.
        if (state.isReadyToHarvest) {
            binding.actionText.text = "Tap"
        } else {
            viewModel.carrotTimeKeeper.setExpiryTime(state.carrotGrowingExpiryTime)
            viewModel.carrotTimeKeeper.startTimer()
        }

        // The banner is rebuilt after every landing-info load.
        refreshBonusBanner()
    }

    private fun getTasksSuccess(taskUi: CarrotsTaskUi) {
        // The invite card shows only when the tasks include an invite task; its visibility later
        // decides which dialog getCarrotsAwardSuccess opens.
        taskUi.inviteBuddyTask?.let { task ->
            binding.header.setTask(task)
            binding.header.inviteCard.isVisible = true
        } ?: run {
            binding.header.inviteCard.isVisible = false
        }
        binding.gridView.layoutManager = LinearLayoutManager(this)
        // This runs on every tasks result, so the count check keeps dividers from stacking up.
        if (binding.gridView.itemDecorationCount == 0) binding.gridView.addItemDecoration(
            DividerItemDecoration(
                binding.gridView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Play clicks from the adapter reach attemptCarrotsBonusGame, and the game URL comes back
        // through startCarrotsBonusGameSuccess.
        binding.gridView.adapter = CarrotsTaskAdapter(taskUi.tasks, bonusGameListener)
    }


    private val bonusGameListener = object : CarrotsTaskAdapter.BonusRoundListener {
        override fun onPlayBonusRoundClicked() {
            playBonusRound()
        }
    }

    private fun playBonusRound() {
        viewModel.attemptCarrotsBonusGame()
    }

    internal fun onStartCarrotsBonusGameSuccess(url: String) {
        // The URL supplied by the view model is opened in a web view built by CarrotsHelper.
        startActivity(CarrotsHelper.createCarrotsBonusGameWebViewIntent(this, url))
    }

    private fun openInvite() {
        startActivity(CarrotsInviteActivity.getStartIntent(this))
    }

    private fun openHelp() {
        startActivity(
            PaymentWebViewActivity.getStartIntent(
                this,
                carrotsUrl,
                getString(R.string.carrots),
                "MINI00001",
                true
            )
        )
    }

    private fun openCarrotsWallet() {
        val intent = PaymentMethodDetailsActivity.getStartIntent(
            this,
            null,
            "Subwallet_CARROTS"
        )
        // CLEAR_TOP with SINGLE_TOP reuses a wallet details screen already in the back stack and
        // drops the activities above it, rather than stacking a new copy.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Only a logged-in user gets a banner: the cached carrots layout JSON is parsed and the first
     * widget of type "banner-carousel-short", matched case-insensitively, is kept with state set
     * to 1.
     */
    private fun refreshBonusBanner() {
        val carouselList = mutableListOf<MallWidgetBean>()
        if (isLoggedIn()) {
            val layout = JsonObjectUtils.parseArray(
                SharedInstanceProvider.get().getAsString("acache_layout_carrots"),
                MallWidgetBean::class.java,
            )
            if (layout != null) {
                for (bean in layout) {
                    if ("banner-carousel-short".equals(bean.widgetType, true)) {
                        bean.state = 1
                        carouselList += bean
                        // Stops after the first match, so the carousel never holds more than one
                        // widget.
                        break
                    }
                }
            }
        }
        // A logged-out user, a null layout or no matching widget all end with the banner frame
        // hidden.
        if (carouselList.isEmpty()) {
            binding.rootFrame.visibility = View.GONE
        } else {
            binding.rootFrame.isVisible = true
            getMallAdapter()?.updateData(carouselList)
        }
    }

    private fun loadInitialData() {
        // Subscribing first means a reload posted on the bus is caught from the start.
        subscribeEvents()
        refreshData()
    }

    private fun subscribeEvents() {
        // Reload the carrots data whenever event 49 is posted on the bus.
        LiveDataBus.subscribe(49, this) {
            refreshData()
        }
    }

    private fun refreshData() {
        // With no login token neither request is sent, and the screen keeps its layout defaults.
        if (isLoggedIn()) {
            viewModel.getCarrotsInfo()
            viewModel.getCarrotTasks()
        }
    }


    /**
     * Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown
     * as "01:02:05"; hours are not wrapped at 24.
     */
    private fun carrotGrowingExpiryTimeUpdate(time: Long) {
        if (time > 0) {
            val hours = TimeUnit.MILLISECONDS.toHours(time)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
            binding.actionText.text =
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // Reaching zero reloads the data, which brings back the new harvest state and may
            // restart the countdown.
            binding.actionText.text = "Tap"
            refreshData()
        }
    }

    internal fun getCarrotsAwardSuccess(carrotsAwardUi: CarrotsAwardUi) {
        // The full-week (invite a buddy) dialog replaces the normal success dialog only when the count is exactly 7
        // and the invite card is showing. Otherwise the award details are shown.
        if ((viewModel.landingState.carrotsLandingInfoUi?.consecutiveHarvest == 7) && (binding.header.inviteCard.visibility == View.VISIBLE)
        ) {
            CarrotsInviteFragmentDialog().show(
                supportFragmentManager,
                CarrotsInviteFragmentDialog::class.qualifiedName
            )
        } else {
            // The award details from the view model are passed into the success dialog.
            CarrotsHarvestSuccessDialogFragment.newInstance(carrotsAwardUi).show(
                supportFragmentManager,
                CarrotsHarvestSuccessDialogFragment::class.qualifiedName
            )
        }
    }

    private fun getMallAdapter(): MallWidgetCallbacks? {
        return binding.listView.adapter as MallWidgetCallbacks?
    }

    /**
     * A null or empty login token both count as logged out.
     */
    private fun isLoggedIn() = !TextUtils.isEmpty(user.loginToken)

    internal fun loadingStateUpdate(isLoading: Boolean) {
        // Shows or hides the shared progress dialog as the view model's loading flag changes.
        progressDialogTool.showOrHide(this, isLoading)
    }

    internal fun onNetworkError(error: PrestoNetworkError) {
        // Network errors only show their message as a toast; the views keep whatever they last
        // displayed.
        toast.setTextAndShow(error.message)
    }
}
