/*
 * Hosts the outstanding-items screen as a single fragment chosen from Intent extras. Callers build
 * the intent with one of two factory methods, keyed either by a master merchant reference or by a
 * payment reference, each with an optional merchant name override. onCreateFragment reads back the
 * same extra keys and picks the matching fragment constructor, so the key strings in the factories
 * and the reader must stay identical.
 */
package com.obbeza.presto.deals.ui.generic.outstanding;

import app.di.GenericOutstandingFragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class GenericOutstandingActivity extends HiltGenericOutstandingActivity {

    public static Intent getStartIntentMerchant(FragmentActivity hostActivity, String masterMerchantRefNum, String merchantNameOverride) {

        return new Intent(hostActivity, GenericOutstandingActivity.class)
                .putExtra("gof_master_merchant_ref_num", masterMerchantRefNum)
                .putExtra("gof_merchant_name_override", merchantNameOverride);
    }

    public static Intent getStartIntentPayment(FragmentActivity hostActivity, String paymentRefNum, String merchantNameOverride) {

        return new Intent(hostActivity, GenericOutstandingActivity.class)
                .putExtra("gof_payment_ref_num", paymentRefNum)
                .putExtra("gof_merchant_name_override", merchantNameOverride);
    }

    @Override
    protected Fragment onCreateFragment() {

        final Intent intent = getIntent();
        final String masterMerchantRefNum = intent.getStringExtra("gof_master_merchant_ref_num");
        final String paymentRefNum = intent.getStringExtra("gof_payment_ref_num");
        final String merchantNameOverride = intent.getStringExtra("gof_merchant_name_override");

        // The merchant reference wins when both extras are present. Each factory sets only one of
        // them, so both appear only in intents built some other way. A missing name override is
        // passed on as null.
        if (masterMerchantRefNum != null) {
            return GenericOutstandingFragment.newInstanceMerchant(masterMerchantRefNum, merchantNameOverride);

        } else if (paymentRefNum != null) {
            return GenericOutstandingFragment.newInstancePayment(paymentRefNum, merchantNameOverride);

        } else {
            // Reached when neither reference extra exists, for example in an intent not built by
            // the factories. The activity then fails at creation instead of showing an empty
            // screen.
            throw new IllegalStateException(getClass().getSimpleName() + ": masterMerchantRefNum or paymentRefNum must be defined!");
        }
    }
}
