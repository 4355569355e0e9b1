/*
 * Builds launch intents that carry an integer screen type plus either a location type or a
 * VerificationStatusBean under fixed extra keys. onCreateFragment reads those extras back and
 * picks the full-screen fragment for that type.
 */
package com.obbeza.presto.deals.ui.fullscreendialog;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.bean.VerificationStatusBean;

import app.fingerprint.PermissionFingerprintFragment;
import app.location.LocationPermissionFragment;
import app.permission.PermissionQrPaymentFragment;
import app.ui.permission.PermissionTransactionPinFragment;
import cytatra.CytaTraFragment;

public class FullScreenDialogActivity extends FullScreenDialogBaseActivity {

    public static Intent getStartIntent(Context context, int permissionType) {
        // This passes 0 as the location type, so the fallback of 3 in onCreateFragment is not used
        // for intents built here.
        return getStartIntent(context, permissionType, 0);
    }

    public static Intent getStartIntent(Context context, int permissionType, int requestLocationType) {
        return new Intent(context, FullScreenDialogActivity.class)
                .putExtra("type", permissionType)
                .putExtra("locationType", requestLocationType);
    }

    public static Intent getStartIntent(Context context, int permissionType, VerificationStatusBean statusBean) {
        return new Intent(context, FullScreenDialogActivity.class)
                .putExtra("type", permissionType)
                .putExtra("statusBean", statusBean);
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing type extra falls back to 2, the location case. Intents from the statusBean
        // overload carry no locationType, so the next read returns 3 for them.
        int type = getIntent().getIntExtra("type", 2);
        int locationType = getIntent().getIntExtra("locationType", 3);
        // This is null unless the intent came from the statusBean overload, and only case 5 uses
        // it.
        VerificationStatusBean bean = getIntent().getParcelableExtra("statusBean");

        switch (type) {
            case 1:
                return PermissionFingerprintFragment.newInstance();
            case 2:
                return LocationPermissionFragment.newInstance(locationType);
            case 3:
                return PermissionQrPaymentFragment.newInstance();
            case 4:
                return PermissionTransactionPinFragment.newInstance();
            case 5: {
                return CytaTraFragment.newInstance(bean);
            }
            default:
                // Any type outside 1 to 5 throws here, so a new screen type needs its own case.
                throw new IllegalArgumentException("Invalid permission type");
        }
    }
}
