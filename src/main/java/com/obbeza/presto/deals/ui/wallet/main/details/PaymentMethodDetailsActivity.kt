/*
 * Opens the details screen for one payment method. getStartIntent packs an optional Parcelable and
 * the method's type name into the intent. onCreateFragment later reads both back, resolves the
 * name through PaymentMethodType and returns the matching details fragment, which receives the
 * Parcelable.
 */
package com.obbeza.presto.deals.ui.wallet.main.details

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment

@AndroidEntryPoint
class PaymentMethodDetailsActivity : Hilt_PaymentMethodDetailsActivity() {

    companion object {
        private const val ARG_DETAILS_INFO = "ARG_DETAILS_INFO"
        private const val ARG_DETAILS_SCREEN_TYPE = "ARG_DETAILS_SCREEN_TYPE"

        @JvmStatic
        fun getStartIntent(context: Context, detailsInfo: Parcelable?, paymentMethodTypeName: String): Intent {
            return Intent(context, PaymentMethodDetailsActivity::class.java)
                .putExtra(ARG_DETAILS_INFO, detailsInfo)
                .putExtra(ARG_DETAILS_SCREEN_TYPE, paymentMethodTypeName)
        }
    }

    override fun onCreateFragment(): Fragment {
        val detailsInfo = intent.getParcelableExtra<Parcelable?>(ARG_DETAILS_INFO)
        // Without a type name no screen can be chosen, so the activity fails at once instead of
        // showing an empty screen.
        val paymentMethodTypeName = intent.getStringExtra(ARG_DETAILS_SCREEN_TYPE) ?: throw IllegalStateException("Wallet type is null!!")
        val methodType = PaymentMethodType.resolveFromValue(paymentMethodTypeName)
        // Loyalty types and any name starting with "SubWallet" go to LoyaltyDetailsFragment. That
        // fragment gets the raw name rather than the enum, so for "Subwallet_CARROTS", which
        // resolves to SUB_WALLET, it still sees the full name.
        if (methodType?.isLoyalty == true || methodType == PaymentMethodType.SUB_WALLET) {
            return LoyaltyDetailsFragment.newInstance(paymentMethodTypeName, detailsInfo)
        } else {
            return when (methodType) {
                PaymentMethodType.PRESTO_PAY -> PrestoPayDetailsFragment.newInstance(detailsInfo)
                PaymentMethodType.CREDITS -> CreditsDetailsFragment.newInstance(detailsInfo)
                PaymentMethodType.CARDS -> CardsDetailsFragment.newInstance(detailsInfo)
                else -> error("Invalid payment method details screen!!: ${methodType?.value}, TypeName: $paymentMethodTypeName")
            }
        }
    }
}
