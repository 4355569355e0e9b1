/*
 * Hosts the screen for choosing a login method and carries an optional login method id through the
 * start intent into SelectLoginMethodsFragment. On API levels below 26, going back also plays a
 * slide-down exit animation.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import my.lorlelin.app.R

@AndroidEntryPoint
class SelectLoginMethodsActivity : NordemexActivity() {

    companion object {
        const val INPUT_LOGIN_METHOD_KEY = "inputLoginMethodId"

        @JvmStatic
        fun getStartIntent(context: Context, loginMethodId: String? = null): Intent {
            // A null id is still put as an extra, and getStringExtra then returns null, so the
            // fragment receives null in that case.
            return Intent(context, SelectLoginMethodsActivity::class.java).putExtra(INPUT_LOGIN_METHOD_KEY, loginMethodId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed() so that it replaces the default transition for the
        // closing screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }

    override fun onCreateFragment(): Fragment {
        val loginMethodId = intent.getStringExtra(INPUT_LOGIN_METHOD_KEY)
        return SelectLoginMethodsFragment.newInstance(loginMethodId)
    }
}
