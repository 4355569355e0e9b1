/*
 * Screen for changing the password: callers build its Intent with getStartIntent, and the
 * single-fragment base shows the ChangePasswordFragment returned by onCreateFragment.
 */
package com.obbeza.presto.deals.ui.account.settings.changepassword;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ui.changepassword.ChangePasswordFragment;

public class ChangePasswordActivity extends HiltChangePasswordActivity {
    public static Intent getStartIntent(final Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return ChangePasswordFragment.newInstance();
    }

}
