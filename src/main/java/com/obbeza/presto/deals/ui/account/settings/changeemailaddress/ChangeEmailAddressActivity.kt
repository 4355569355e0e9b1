/*
 * Hosts the email-change screen: it builds its own launch intent, wraps the base context with
 * ViewPump so view inflation passes through ViewPump's interceptors, and supplies a new
 * ChangeEmailAddressFragment as its content.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class ChangeEmailAddressActivity : Hilt_ChangeEmailAddressActivity() {
    companion object {
        @JvmStatic
        fun getStartIntent(context: Context) = Intent(context, ChangeEmailAddressActivity::class.java)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreateFragment(): Fragment {
        return ChangeEmailAddressFragment.newInstance()
    }
}
