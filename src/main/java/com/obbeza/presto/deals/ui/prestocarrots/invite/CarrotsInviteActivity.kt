/*
 * Shows the user's carrots invite link with a countdown to its expiry and lets them copy or share
 * it. onCreate binds the layout and toolbar, registers click handlers and observers on the view
 * model's event streams, and then requests the invite info. When the info arrives it is bound to
 * the layout and its link is cached for copy and share. A positive expiry starts the view model's
 * timer, whose ticks are turned into footer expiry models; otherwise the footer is updated once
 * with zero. Errors appear as toasts, and the loading stream shows or hides a progress dialog.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.TextHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityCarrotsInviteBinding
import invite.InviteUi
import javax.inject.Inject
import my.lorlelin.app.R
import ui.widget.AppToast

@AndroidEntryPoint
class CarrotsInviteActivity : Hilt_CarrotsInviteActivity() {
    private lateinit var binding: ActivityCarrotsInviteBinding

    private val viewModel: CarrotsInviteViewModel by viewModels()

    @Inject
    lateinit var progressDialogTool: ProgressDialogTool

    @Inject
    lateinit var toast: AppToast

    /**
     * Stays empty until invite info arrives, so copying or sharing before then uses an empty
     * string.
     */
    private var inviteLink = ""

    /**
     * Called on every timer tick, and once with 0 when the invite has no expiry. The view model
     * turns the remaining time into the model that the footer renders.
     */
    private fun carrotInviteExpiryTimeUpdate(time: Long) {
        val expiryTimeModel = viewModel.getExpiryTimeModel(time)
        binding.footerView.setExpiryUi(expiryTimeModel)
    }

    private fun loadInviteInfo() {
        viewModel.getInviteInfo()
    }

    private fun getInviteInfoSuccess(inviteUi: InviteUi) {
        binding.inviteUi = inviteUi
        inviteLink = inviteUi.inviteLink

        // An expiry of 0 or less starts no timer, so the footer is set straight away from a time
        // of 0.
        if (inviteUi.expiryTime > 0) {
            viewModel.carrotTimeKeeper.setExpiryTime(inviteUi.expiryTime)
            viewModel.carrotTimeKeeper.startTimer()
        } else {
            carrotInviteExpiryTimeUpdate(0)
        }
    }

    /**
     * initView runs first because the listeners registered next use the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListeners()
        loadInviteInfo()
    }

    private fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carrots_invite)
    }

    private fun initListeners() {
        setupClickListeners()
        initViewModelListeners()
    }

    private fun setupClickListeners() {
        binding.logoImage.setOnClickListener { copyInviteLink() }
        binding.shareImage.setOnClickListener { shareInviteLink() }
        binding.inviteButton.setOnClickListener { shareInviteLink() }
    }

    private fun initViewModelListeners() {
        // Every observer is tied to this activity's lifecycle through observe(this). The timer
        // observer reads from carrotTimeKeeper rather than the events object.
        viewModel.events.let {
            it.errorEventStream.observe(this) { error ->
                this.onNetworkError(error)
            }

            it.progressDialogLoadingLive.observe(this) { loading ->
                this.loadingStateUpdate(loading)
            }

            it.getInviteInfoSuccess.observe(this) { inviteUi ->
                this.getInviteInfoSuccess(inviteUi)
            }

            viewModel.carrotTimeKeeper.timeLeftLive.observe(this) { time ->
                this.carrotInviteExpiryTimeUpdate(time)
            }
        }
    }

    private fun initToolbar() {
        val toolbarBinding = binding.toolbarBinding
        toolbarBinding.titleText.setText(R.string.carrots)
        toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initView() {
        bindLayout()
        initToolbar()
    }

    /**
     * A value of true shows the progress dialog and false hides it.
     */
    private fun loadingStateUpdate(loading: Boolean) {
        progressDialogTool.showOrHide(this, loading)
    }

    private fun onNetworkError(error: PrestoNetworkError) {
        toast.setTextAndShow(error.message)
    }

    private fun copyInviteLink() {
        // "Invite Buddy Link" is the clipboard label. The copied text is the cached invite link.
        TextHelper.copyToClipboard(this, "Invite Buddy Link", inviteLink)
        toast.setTextAndShow(R.string.app_link_copied)
    }

    private fun shareInviteLink() {
        // Shares the cached link with the share text string as the first text argument, passing
        // null for the last parameter.
        AppUtils2.intentShare(
            this,
            getString(R.string.carrots_invite_share_link_intent),
            inviteLink,
            null
        )
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, CarrotsInviteActivity::class.java)
        }
    }
}
