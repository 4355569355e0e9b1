/*
 * Hosts the top-up screen by reading an integer amount from the launch intent and passing it to
 * CreditsTopUpFragment.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditsTopUpActivity : Hilt_CreditsTopUpActivity() {

    override fun onCreateFragment(): Fragment {
        // A missing extra falls back to 0, the same as getStartIntent's default.
        val amount = intent.getIntExtra("ARGS_TOP_UP_AMOUNT", 0)
        return CreditsTopUpFragment.newInstance(amount)
    }

    companion object {
        fun getStartIntent(context: Context, amount: Int = 0): Intent {
            return Intent(context, CreditsTopUpActivity::class.java).apply {
                putExtra("ARGS_TOP_UP_AMOUNT", amount)
            }
        }
    }

}
