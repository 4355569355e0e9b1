/*
 * Opens the payment details screen: getStartIntent packs a PaymentArg into the intent extras, and
 * onCreateFragment rebuilds the PaymentArg from those extras to create a PaymentDetailsFragment.
 */
package com.obbeza.presto.deals.ui.generic.combinedpayment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;

public class GenericCombinedPaymentActivity extends CombinedPaymentBaseActivity {

    public static Intent getStartIntent(Context context, PaymentArg paymentArg) {
        return new Intent(context, GenericCombinedPaymentActivity.class)
                .putExtras(paymentArg.asBundle());
    }

    @Override
    protected Fragment onCreateFragment() {
        // Relies on the extras written by getStartIntent; an intent built another way may not
        // carry a PaymentArg.
        return PaymentDetailsFragment.newInstance(PaymentArg.from(getIntent().getExtras()));
    }
}
