/*
 * Shows PLUS Miles loyalty details for each wallet-balance state, using the toast and details
 * helper inherited from LoyaltyDetailsPresenter. The refresh indicator mirrors loading and errors
 * surface as a toast. On success, the balance's entry whose type equals the payment method's value
 * goes to the helper's PLUS Miles section.
 */
package app.wallet.loyalty

import android.content.Context
import app.banner.WalletDetailsView
import app.binding.LoyaltyDetailsFragmentBinding
import app.livedata.LiveDataBus
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import common.android.arch.resource.CacheOrNetworkResult
import common.android.arch.resource.ResourceWrapper
import my.lorlelin.app.R

/**
 * Details screen for the PLUS Miles loyalty programme.
 */
class PlusMilesLoyaltyRenderer : LoyaltyDetailsPresenter(
    WalletDetailsView(),
    R.string.plus_miles_loyalty_title
) {
    override fun onUIWalletDetailsUpdated(
        context: Context,
        state: ResourceWrapper<*>,
        binding: LoyaltyDetailsFragmentBinding,
        paymentMethodType: PaymentMethodType,
        listener: SingleActivityListener?
    ) {
        binding.refreshLayout.isRefreshing = state.isLoading
        when {
            // Error wins over success in this when, and a state that is neither falls through with
            // only the indicator set.
            state.isError -> pucToast.setTextAndShow(state.error?.message)
            state.isSuccessful -> {
                val data =
                    (state.data as CacheOrNetworkResult<*>?) ?: return

                val walletBalance = data.data as WalletBalance? ?: return
                // Only the first match is used; no match from cache returns quietly, while no
                // match from the network leaves the screen.
                val currentLoyaltyInfo = walletBalance.loyaltyInfo.firstOrNull {
                    it.type == paymentMethodType.value
                } ?: run {
                    // No loyalty entry of this type: notify and leave the screen once fresh data confirms it
                    if (data.isFromNetwork) {
                        LiveDataBus.publish(40, "")
                        navToPrevScreen(listener)
                    }
                    return
                }
                widgetLoyaltyDetailsHelper.togglePLUSMilesDetails(currentLoyaltyInfo)
            }
        }
    }
}
