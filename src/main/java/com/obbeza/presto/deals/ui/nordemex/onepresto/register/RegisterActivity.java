/*
 * Starts the registration screen and picks its fragment: an optional Parcelable passed in the
 * start intent under the registerInput key is handed to RegisterFragment when present.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class RegisterActivity extends RegisterActivityBase {

    public static Intent getStartIntent(Context from) {
        return getStartIntent(from, null);
    }

    @Override
    protected Fragment onCreateFragment() {
        Parcelable registerInput = getIntent().getParcelableExtra("registerInput");
        // The one-argument getStartIntent stores a null extra, which reads back as null here and
        // selects the fragment without input.
        if (registerInput == null) {
            return RegisterFragment.newInstance();
        } else {
            return RegisterFragment.newInstance(registerInput);
        }
    }

    public static Intent getStartIntent(Context from, Parcelable registerInput) {
        Intent intent = new Intent(from, RegisterActivity.class);
        intent.putExtra("registerInput", registerInput);
        return intent;
    }

}
