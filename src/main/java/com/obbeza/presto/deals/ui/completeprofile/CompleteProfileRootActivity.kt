/*
 * Hosts the complete-profile screen: the start intent targets this activity, which supplies a new
 * CompleteProfileFragment as its content and wraps its base context with ViewPump so view
 * inflation passes through it.
 */
package com.obbeza.presto.deals.ui.completeprofile

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class CompleteProfileRootActivity : Hilt_CompleteProfileRootActivity() {

    override fun onCreateFragment(): Fragment {
        return CompleteProfileFragment.newInstance()
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, CompleteProfileRootActivity::class.java)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to the superclass unwrapped.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }
}
