/*
 * Shows one payment fragment inside this activity, chosen by an integer type carried in the start
 * intent. getStartIntent writes the "type" and "bundle" extras, and onCreateFragment reads them
 * back. Only type 1 passes the bundle on, to the web view fragment.
 */
package com.obbeza.presto.deals.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;

public class PaymentActivity extends PaymentBaseActivity {
    public static Intent getStartIntent(Context context, int type, Bundle data) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bundle", data);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle data = getIntent().getBundleExtra("bundle");
        // A missing type extra falls back to 2, the merchant payment fragment; any value other
        // than 1, 2 or 3 throws IllegalArgumentException.
        int paymentType = getIntent().getIntExtra("type", 2);
        switch (paymentType) {
            case 1:
                return PaymentWebViewFragment.newInstance(data);
            case 2:
                return PayMerchantFragment.newInstance();
            case 3:
                return ScanFragment.newInstance(2);
            default:
                throw new IllegalArgumentException("Invalid payment type");
        }
    }
}
