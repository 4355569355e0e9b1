/*
 * Builds the intent that opens the full-screen image screen with the caller's extras copied onto
 * it, and supplies the fragment this activity hosts, built from those same extras read back from
 * the launching intent.
 */
package com.obbeza.presto.deals.ui.friends.fullscreenimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fullscreen.FullScreenImageFragment;

public class FullScreenImageActivity extends FullScreenImageHiltActivity {

    public static Intent getStartIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return FullScreenImageFragment.newInstance(getIntent().getExtras());
    }
}
