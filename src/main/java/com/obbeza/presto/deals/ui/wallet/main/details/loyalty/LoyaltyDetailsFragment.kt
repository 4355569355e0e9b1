/*
 * Shows the details screen for one payment method by picking a renderer from rendererMap and
 * letting it build and wire the views. The method-type name and an optional UIWalletLayout arrive
 * in the arguments bundle that newInstance fills. onViewCreated resolves the name to a
 * PaymentMethodType. If a renderer exists for that type, bindRenderer calls the renderer's init
 * steps in a fixed order on the data-bound layout.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.loyalty

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.wallet.loyalty.BaseLoyaltyFragment
import app.binding.LoyaltyDetailsFragmentBinding
import app.wallet.loyalty.WalletViewContract
import com.obbeza.presto.deals.baseview.FragmentHelper
import com.obbeza.presto.deals.baseview.ScreenHost
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import my.lorlelin.app.R
import java.lang.ref.WeakReference

class LoyaltyDetailsFragment : BaseLoyaltyFragment(), ScreenHost {
    private lateinit var binding: LoyaltyDetailsFragmentBinding

    /**
     * Must be assigned before onViewCreated runs, because reading an unset lateinit throws. A type
     * with no entry here leaves the screen unbound.
     */
    lateinit var rendererMap: Map<PaymentMethodType, WalletViewContract>

    /**
     * Falls back to BONUS_LINK's value when the argument is absent. It is read from the arguments
     * once, on first use, and then kept.
     */
    private val paymentMethodTypeName by lazy {
        requireArguments().getString("payment_method_type_name", PaymentMethodType.BONUS_LINK.value)
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentMethodTypeName: String, parcelable: Parcelable?) =
            LoyaltyDetailsFragment().apply {
                // These keys must match the ones read by paymentMethodTypeName and bindRenderer,
                // or those reads fall back to the default or to null.
                arguments = bundleOf(
                    "payment_method_type_name" to paymentMethodTypeName,
                    "ARG_DETAILS_INFO" to parcelable
                )
            }
    }

    override fun finish() {
        requireActivity().finish()
    }

    override fun getActivityListenerSafely() =
        FragmentHelper.asSingleActivity(this)

    override fun getActivityListenerUnsafe() =
        FragmentHelper.requireSingleActivity(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentMethodType = resolvePaymentMethodType()
        val renderer = rendererMap[paymentMethodType]
        // Binding is skipped when the name does not resolve or has no renderer, so the inflated
        // layout stays unfilled.
        if (paymentMethodType != null && renderer != null) {
            bindRenderer(renderer, paymentMethodType)
        }
    }

    private fun bindRenderer(renderer: WalletViewContract, paymentMethodType: PaymentMethodType) {
        val activityListenerSafely = getActivityListenerSafely()
        val activityListenerSafelyRef = WeakReference(activityListenerSafely)
        val binding = WeakReference(binding)
        val fragment = WeakReference(this)
        // This is null when newInstance got no parcelable, and the renderer receives that null as
        // is.
        val detailsInfo = requireArguments().getParcelable<UIWalletLayout>("ARG_DETAILS_INFO")

        // Defaults and views are set up before any logic is attached, so the later logic steps
        // find the views already in place.
        renderer.initDefaults(binding)
        renderer.initViews(binding, paymentMethodType, detailsInfo)

        // Sub-wallet logic gets the raw type name instead of the resolved type and the details
        // info.
        if (paymentMethodType == PaymentMethodType.SUB_WALLET) {
            renderer.initSubWalletLogic(fragment, binding, activityListenerSafelyRef, paymentMethodTypeName)
        } else {
            renderer.initLogic(fragment, binding, activityListenerSafelyRef, paymentMethodType, detailsInfo)
        }

        renderer.initCustomView(fragment, binding, paymentMethodType)
        renderer.initCustomViewLogic(fragment, binding, activityListenerSafelyRef, paymentMethodType)
    }

    private fun resolvePaymentMethodType() =
        PaymentMethodType.resolveFromValue(paymentMethodTypeName)
}
