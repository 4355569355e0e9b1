/*
 * Starts the create-account screen and passes the Parcelable given to getStartIntent on to
 * RegisterCreateAccountFragment.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.register.RegisterCreateAccountFragment;

public class RegisterCreateAccountActivity extends RegisterCreateAccountActivityBase {

    public static Intent getStartIntent(Context from, Parcelable otpMobileWitRef) {
        Intent intent = new Intent(from, RegisterCreateAccountActivity.class);
        intent.putExtra("arg_otp_mobile_with_ref", otpMobileWitRef);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Reads the same key that getStartIntent wrote; if the intent lacks it, null is passed to
        // the fragment.
        return RegisterCreateAccountFragment.newInstance(getIntent().getParcelableExtra("arg_otp_mobile_with_ref"));
    }
}
