/*
 * A Hilt-injected activity that wraps its base context with ViewPump before attaching it and
 * returns a new CalvoViaDetailsFragment from onCreateFragment, while getStartIntent builds the
 * explicit intent that opens it.
 */
package com.obbeza.presto.deals.ui.calvovia

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class CalvoViaDetailsActivity : Hilt_CalvoViaDetailsActivity() {
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super as null, without wrapping.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreateFragment(): Fragment = CalvoViaDetailsFragment.newInstance()

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent =
            Intent(context, CalvoViaDetailsActivity::class.java)
    }
}
