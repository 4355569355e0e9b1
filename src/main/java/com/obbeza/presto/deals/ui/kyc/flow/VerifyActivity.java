/*
 * Shows a single-fragment screen whose VerifyFragment is built from the extras of the intent that
 * started it.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class VerifyActivity extends Hilt_VerifyActivity {

    public static Intent getStartIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, VerifyActivity.class);
        // Null extras leave the intent with no extras at all.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        Intent intent = getIntent();
        // Missing extras give null for type, statusBean and cddInfo, and false for isResubmit.
        return VerifyFragment.newInstance(intent.getStringExtra("type"), intent.getBooleanExtra("isResubmit", false), intent.getParcelableExtra("statusBean"), intent.getParcelableExtra("cddInfo"));
    }
}
