/*
 * Hosts the login screen as a single fragment. Callers build the launch intent with
 * getStartIntent, and onCreateFragment reads the same two extras back to choose a
 * LoginContainerFragment for mobile or email login.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.login.LoginContainerFragment;

public class LoginActivity extends BaseLoginActivity {

    public static Intent getStartIntent(Context context, LoginType type) {
        return getStartIntent(context, type, null);
    }

    /**
     * The input parcelable may be null; it is stored as given, and onCreateFragment then uses the
     * newInstance overload that takes no input.
     */
    public static Intent getStartIntent(Context context, LoginType type, Parcelable p) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginType",type);
        intent.putExtra("loginInput",p);
        return intent;
    }
    @Override
    protected Fragment onCreateFragment() {

        LoginType loginType = (LoginType)getIntent().getSerializableExtra("loginType");
        Parcelable input = getIntent().getParcelableExtra("loginInput");
        // Only mobile and email types are accepted; LOGIN_WITH_FACEBOOK and DEFAULT reach the
        // default branch and throw IllegalArgumentException.
        switch (loginType) {
            case LOGIN_WITH_MOBILE:
            case LOGIN_WITH_EMAIL:
                if (input == null) {
                    return LoginContainerFragment.newInstance(loginType);
                }
                return LoginContainerFragment.newInstance(loginType, input);
            default:
                throw new IllegalArgumentException("Invalid transfer type");
        }
    }


}
