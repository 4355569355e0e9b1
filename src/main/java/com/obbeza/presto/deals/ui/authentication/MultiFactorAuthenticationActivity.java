/*
 * Shows a transaction-PIN fragment chosen from the launching intent's extras. Only type 2 is
 * supported, which is also the default when the extra is absent; any other type throws. Within it,
 * the mfaType string picks which TransactionPinFragment factory is used and which extras feed it.
 */
package com.obbeza.presto.deals.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;

import java.util.ArrayList;

public class MultiFactorAuthenticationActivity extends MultiFactorAuthenticationBaseActivity {

    /**
     * Puts only the type; callers add mfaType and the payment or token extras themselves.
     */
    public static Intent getStartIntent(Context context, int type) {
        return new Intent(context, MultiFactorAuthenticationActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this stays ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment onCreateFragment() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 2);
        // A missing mfaType becomes an empty string, which the switch sends to the default branch.
        String mfaType = intent.hasExtra("mfaType") ? intent.getStringExtra("mfaType") : "";
        PaymentInfo paymentInfo = intent.getParcelableExtra("paymentInfo");
        String selectedPaymentId = intent.getStringExtra("selectedPaymentMethod");
        ArrayList paymentMethods = intent.getParcelableArrayListExtra("payments");
        String accessToken = intent.getStringExtra("rawAuthenticationInfo");

        switch (type) {
            case 2:
                switch (mfaType) {
                    case "Withdraw":
                    case "AddCard":
                    case "TopUpCard":
                    case "TopUpCashBack":
                    case "RemoveCard":
                    case "TransferLMIndividual":
                    case "TransferLMGroup":
                    case "VoucherClub":
                        // For example, type 2 with "AddCard" passes the raw authentication token
                        // and the flow name.
                        return TransactionPinFragment.newInstance(accessToken, mfaType);
                    case "TNC":
                        return TransactionPinFragment.newInstance((android.os.Parcelable) getIntent().getParcelableExtra("rawParcelable"), mfaType);
                    default:
                        // Any other flow uses payment details when paymentInfo is present, else
                        // the no-argument fragment.
                        return paymentInfo != null ? TransactionPinFragment.newInstance(paymentInfo, selectedPaymentId, mfaType, paymentMethods) : TransactionPinFragment.newInstance();
                }
            default:
                throw new IllegalArgumentException("Invalid multi factor authentication type");
        }
    }
}
