/*
 * Opens a screen that hosts SRContainerFragment, passing the chosen entry type through the intent
 * as its ordinal under "EntryArg".
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SRContainerActivity : Hilt_SRContainerActivity() {

    companion object {

        /**
         * @return [Intent] to start activity
         */
        @JvmStatic
        fun getStartIntent(context: Context, entryType: SRContainerFragment.EntryType): Intent {
            return Intent(context, SRContainerActivity::class.java)
                .putExtra("EntryArg", entryType.ordinal)
        }
    }

    override fun onCreateFragment(): Fragment {
        // If the extra is absent, the screen falls back to LOGIN. The ordinal is then used as an
        // index into ARR, so this works only if ARR keeps the enum's declaration order.
        val i = intent.getIntExtra(
            "EntryArg",
            SRContainerFragment.EntryType.LOGIN.ordinal
        )

        return SRContainerFragment.newInstance(
            SRContainerFragment.EntryType.ARR[i]
        )
    }

}
