/*
 * Hosts the email set-up screen. It supplies a new SetUpEmailFragment as its content and wraps its
 * base context with ViewPump.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class SetUpEmailActivity : Hilt_SetUpEmailActivity() {

    companion object {

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SetUpEmailActivity::class.java)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreateFragment(): Fragment {
        return SetUpEmailFragment.newInstance()
    }

}
