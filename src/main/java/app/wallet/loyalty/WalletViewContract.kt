/*
 * Declares the hooks that a loyalty wallet details screen supplies for a LoyaltyDetailsFragment
 * and its binding. They cover view setup, logic setup, custom and sub-wallet variants, and
 * reacting to ResourceWrapper state updates. Setup hooks receive the fragment, binding and
 * SingleActivityListener as WeakReferences, while update hooks receive the binding and Context
 * directly.
 */
package app.wallet.loyalty

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment

import android.content.Context
import com.obbeza.presto.deals.baseview.SingleActivityListener
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import common.android.arch.resource.ResourceWrapper
import app.binding.LoyaltyDetailsFragmentBinding
import my.lorlelin.app.R
import java.lang.ref.WeakReference

/**
 * Only initViews and initLogic have no body, so every implementer must write them; all other
 * members default to doing nothing, except initDefaults.
 */
interface WalletViewContract {
    fun initViews(
        binding: WeakReference<LoyaltyDetailsFragmentBinding>,
        paymentMethodType: PaymentMethodType,
        handler: UIWalletLayout?,
    )

    /**
     * Does nothing once the binding has been collected, because get() then returns null and the
     * apply block is skipped.
     */
    fun initDefaults(bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>) {
        bindingRef.get()?.apply {
            // Sets the three colours the refresh spinner cycles through, in this order.
            refreshLayout.setColorSchemeResources(
                R.color.primary_red,
                R.color.dark_red,
                R.color.heavy_red
            )
        }
    }

    fun initLogic(
        view: WeakReference<LoyaltyDetailsFragment>,
        binding: WeakReference<LoyaltyDetailsFragmentBinding>,
        single: WeakReference<SingleActivityListener>,
        paymentMethodType: PaymentMethodType,
        paymentMethodTypeStr: UIWalletLayout?,
    )

    fun initCustomView(
        fragmentRef: WeakReference<LoyaltyDetailsFragment>,
        bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>,
        paymentMethodType: PaymentMethodType
    ) {}

    fun initCustomViewLogic(
        fragmentRef: WeakReference<LoyaltyDetailsFragment>,
        bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>,
        singleActivityListenerRef: WeakReference<SingleActivityListener>,
        paymentMethodType: PaymentMethodType
    ) {}

    /**
     * Unlike the other setup hooks, this one takes the payment method as a name string rather than
     * a PaymentMethodType.
     */
    fun initSubWalletLogic(
        fragmentRef: WeakReference<LoyaltyDetailsFragment>,
        bindingRef: WeakReference<LoyaltyDetailsFragmentBinding>,
        singleActivityListenerRef: WeakReference<SingleActivityListener>,
        paymentMethodTypeName: String
    ) {}

    /**
     * Receives the binding as a strong reference, so implementations need no null check.
     */
    fun onUIWalletDetailsUpdated(
        context: Context,
        state: ResourceWrapper<*>,
        binding: LoyaltyDetailsFragmentBinding,
        paymentMethodType: PaymentMethodType,
        activityListener: SingleActivityListener?,
    ) {}

    fun onUISubWalletDetailsUpdated(
        context: Context,
        state: ResourceWrapper<*>,
        binding: LoyaltyDetailsFragmentBinding,
    ) {}

    fun triggerOTPTokenValidation(input: WalletBalanceLoyalty) {}
}
