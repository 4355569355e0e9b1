/*
 * Hosts the payment method picker. Callers build the launch intent with one of the getStartIntent
 * overloads, and onCreateFragment reads the same extra keys back to build the fragment. With no
 * loyalty point input it uses the two-argument newInstance, and otherwise the three-argument one.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectPaymentMethodsActivity : Hilt_SelectPaymentMethodsActivity() {

    /**
     * Does nothing, so this hook sets no status bar color for this screen.
     */
    override fun initStatusBarColor() = Unit

    /**
     * Assigned only in onCreateFragment. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentInfo: Parcelable
    private var currentSelectedPaymentMethod: Parcelable? = null
    private var selectedLoyaltyPointInput: Parcelable? = null

    override fun onCreateFragment(): Fragment {

        // The payment info is required; `!!` throws if it is absent. The selected method may be
        // null when getStartIntent was given no selectedPaymentMethodInput.
        paymentInfo = intent.getParcelableExtra<Parcelable>("PAYMENT_INFO")!!
        currentSelectedPaymentMethod =
            intent.getParcelableExtra<Parcelable>("SELECTED_PAYMENT_METHOD_INPUT")

        selectedLoyaltyPointInput =
            intent.getParcelableExtra<Parcelable>("SELECTED_LOYALTY_POINT_INPUT")

        // A null loyalty value selects the shorter newInstance. This happens whether the key was
        // never put, as with the three-parameter overload, or was put as null through the
        // four-parameter one.
        return if (selectedLoyaltyPointInput == null)
            SelectPaymentMethodsFragment.newInstance(
                paymentInfo,
                currentSelectedPaymentMethod
            )
        else
            selectedLoyaltyPointInput?.let {
                // This branch is reached only with a non-null loyalty value, so let always runs
                // its block here.
                SelectPaymentMethodsFragment.newInstance(
                    paymentInfo,
                    currentSelectedPaymentMethod,
                    it
                )
            }!!
    }

    companion object {
        @JvmStatic
        fun getStartIntent(
            context: Context,
            paymentInfoInput: Parcelable,
            selectedPaymentMethodInput: Parcelable?
        ) = Intent(context, SelectPaymentMethodsActivity::class.java).apply {
            // These keys must stay identical to the strings read back in onCreateFragment, or the
            // extras come back null.
            putExtra("PAYMENT_INFO", paymentInfoInput)
            putExtra("SELECTED_PAYMENT_METHOD_INPUT", selectedPaymentMethodInput)
        }

        @JvmStatic
        fun getStartIntent(
            context: Context,
            paymentInfoInput: Parcelable,
            selectedPaymentMethodInput: Parcelable?,
            selectedLoyaltyPointInput: Parcelable?
        ) = Intent(context, SelectPaymentMethodsActivity::class.java).apply {
            putExtra("PAYMENT_INFO", paymentInfoInput)
            putExtra("SELECTED_PAYMENT_METHOD_INPUT", selectedPaymentMethodInput)
            // Passing null here gives the same fragment as the three-parameter overload, since
            // onCreateFragment checks only for null.
            putExtra("SELECTED_LOYALTY_POINT_INPUT", selectedLoyaltyPointInput)
        }
    }
}
