/*
 * Shows a guest version of the carrots page whose background image depends on the screen type
 * passed in its start intent. onCreate inflates the layout with data binding, sets up the toolbar
 * with a help icon and wires the bottom sheet's login and sign-up buttons, and only then loads the
 * background. Either button hands off to the injected AuthEntryLauncher with the matching AuthType
 * and closes this page. Callers build the launch intent through getStartIntent, which stores the
 * screen type extra.
 */
package com.obbeza.presto.deals.ui.prestocarrots.guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import guestlogin.GuestBottomSheetListener
import com.bumptech.glide.Glide
import com.obbeza.presto.deals.ui.help.HelpActivity
import com.obbeza.presto.deals.ui.nordemex.AuthType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CarrotsGuestBinding
import app.nordemex.auth.AuthEntryLauncher
import javax.inject.Inject
import my.lorlelin.app.R

@AndroidEntryPoint
class CarrotsGuestActivity : Hilt_CarrotsGuestActivity() {
    /**
     * Read lazily, so the intent is only consulted when the background is first loaded. A missing
     * extra becomes an empty string, which falls through to the empty drawable.
     */
    private val screenType by lazy {
        intent.getStringExtra(ARG_SCREEN_TYPE) ?: ""
    }

    @Inject
    lateinit var entryFlowTool: AuthEntryLauncher

    private lateinit var binding: CarrotsGuestBinding

    private fun bindGuestSheetListener() {
        binding.bottomSheet.setGuestBottomSheetListener(
            object : GuestBottomSheetListener {
                override fun onGuestLoginClick() {
                    startEntryFlow(AuthType.LOGIN)
                }

                override fun onGuestSignUpClick() {
                    startEntryFlow(AuthType.SIGN_UP)
                }
            }
        )
    }

    private fun setupBackground() {
        loadBackgroundImage()
    }

    /**
     * For example, "carrotsbonusgame" selects the bonus game background, while any unmatched
     * value, including an empty one, loads R.drawable.empty into logoImage.
     */
    private fun loadBackgroundImage() {
        // The background depends on which carrots screen opened this page
        val imageRes = when (screenType) {
            "carrotslanding" -> R.drawable.bg_carrots_landing_guest
            "carrotsbonusgame" -> R.drawable.bg_carrots_bonus_game_guest
            else -> R.drawable.empty
        }

        Glide
            .with(binding.root.context)
            .load(imageRes)
            .into(binding.logoImage)
    }

    /**
     * initView must run first because setupBackground reads the lateinit binding, which would
     * throw if it were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupBackground()
    }

    /**
     * Finishing after launching removes this guest page from the back stack, so leaving the auth
     * flow does not return here.
     */
    private fun startEntryFlow(type: AuthType) {
        entryFlowTool.startEntryFlow(this, type)
        finish()
    }

    private fun openHelp() {
        startActivity(Intent(this, HelpActivity::class.java))
    }

    private fun initToolbar() {
        val toolbarBinding = binding.toolbar
        toolbarBinding.titleText.setText(R.string.carrots)
        toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The toolbar's logo image is reused as the help button, so it is made visible and given
        // the help icon and click handler.
        toolbarBinding.logoImage.setVisibility(View.VISIBLE)
        toolbarBinding.logoImage.setImageResource(R.drawable.icon_help)
        toolbarBinding.logoImage.setOnClickListener { openHelp() }
    }

    private fun initView() {
        // Assigns the binding that every other setup helper reads, so this has to be the first
        // step of initView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carrots_guest)
        initToolbar()
        bindGuestSheetListener()
    }

    companion object {
        private const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"

        @JvmStatic
        fun getStartIntent(
            context: Context,
            screenType: String
        ): Intent {
            val intent = Intent(context, CarrotsGuestActivity::class.java)
            intent.putExtra(ARG_SCREEN_TYPE, screenType)
            return intent
        }
    }
}
