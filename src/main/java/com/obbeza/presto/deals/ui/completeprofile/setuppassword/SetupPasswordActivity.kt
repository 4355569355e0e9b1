/*
 * Hosts the password setup fragment as its single screen and wraps its base context with ViewPump.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class SetupPasswordActivity : Hilt_SetupPasswordActivity() {
    override fun onCreateFragment(): Fragment {
        return SetUpPasswordFragment.newInstance()
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SetupPasswordActivity::class.java)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed through unchanged; otherwise it is wrapped so ViewPump can
        // intercept view inflation.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }
}
