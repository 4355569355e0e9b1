/*
 * Hosts the change-mobile-number screen as a single fragment. Callers build the intent with
 * getStartIntent and a status extra; a non-positive status is rejected, otherwise a new
 * ChangeMobileNumberFragment is shown.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class ChangeMobileNumberActivity extends Hilt_ChangeMobileNumberActivity {

    public static Intent getStartIntent(Context context, int status) {
        return new Intent(context, ChangeMobileNumberActivity.class)
                .putExtra("status", status);
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extra defaults to 1 and passes; a status of 0 or -1 throws.
        int status = getIntent().getIntExtra("status", 1);
        if (status <= 0) {
            throw new IllegalArgumentException("Invalid status");
        }
        return ChangeMobileNumberFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because window features must be requested before any
        // content is added to the window.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
    }
}
