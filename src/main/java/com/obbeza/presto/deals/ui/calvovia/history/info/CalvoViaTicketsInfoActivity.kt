/*
 * Screen for one UICalvoViaInfoItem: getStartIntent packs the item as a parcelable extra, and
 * onCreateFragment reads it back and hands it to CalvoViaTicketsInfoFragment.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.obbeza.presto.deals.ui.calvovia.UICalvoViaInfoItem
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class CalvoViaTicketsInfoActivity : Hilt_CalvoViaTicketsInfoActivity() {

    companion object {

        @JvmStatic
        fun getStartIntent(
                context: Context,
                infoItem: UICalvoViaInfoItem
        ): Intent {
            // This key must match the one read in onCreateFragment.
            return Intent(context, CalvoViaTicketsInfoActivity::class.java)
                    .putExtra("arg_info_item", infoItem)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreateFragment(): Fragment {
        // The !! throws if the intent carries no item, so start this screen only through
        // getStartIntent.
        val extraInfo = intent.getParcelableExtra<UICalvoViaInfoItem>("arg_info_item")!!

        return CalvoViaTicketsInfoFragment.newInstance(extraInfo)
    }
}
