/*
 * Opens the friends screen: the start intent carries the caller's extras, and the fragment this
 * activity hosts is built from the same extras read back from its launching intent.
 */
package com.obbeza.presto.deals.ui.friends.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FriendsActivity extends InjectableFriendsActivity {
    public static Intent getStartIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, FriendsActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return FriendsFragment.newInstance(getIntent().getExtras());
    }
}
