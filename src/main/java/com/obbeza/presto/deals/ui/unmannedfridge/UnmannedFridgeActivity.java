/*
 * Shows a single-fragment screen that passes four intent extras to PreLaunchFragment along with an
 * animated loading layout. It also publishes on LiveDataBus whenever the activity pauses.
 */
package com.obbeza.presto.deals.ui.unmannedfridge;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.livedata.LiveDataBus;
import app.prelaunch.PreLaunchFragment;
import my.lorlelin.app.R;

public class UnmannedFridgeActivity extends UnmannedFridgeBaseActivity {

	/**
	 * Pairs with onCreateFragment, which requires link, miniAppRefNum and masterMerchantRefNum to
	 * be non-null and throws NullPointerException otherwise. merchantNameOverride may be null.
	 */
	public static Intent getStartIntent(Context context,
			String link, String miniAppRefNum,
			String masterMerchantRefNum, String merchantNameOverride) {
		return new Intent(context, UnmannedFridgeActivity.class)
				.putExtra("ufa_link", link)
				.putExtra("ufa_mini_app_ref_num", miniAppRefNum)
				.putExtra("ufa_master_merchant_ref_num", masterMerchantRefNum)
				.putExtra("ufa_merchant_name_override", merchantNameOverride);
	}

	@Override
	protected Fragment onCreateFragment() {
		final Intent intent = getIntent();

		String link = Objects.requireNonNull(intent.getStringExtra("ufa_link"));
		String miniAppRefNum = Objects.requireNonNull(intent.getStringExtra("ufa_mini_app_ref_num"));
		String masterMerchantRefNum = Objects.requireNonNull(intent.getStringExtra("ufa_master_merchant_ref_num"));
		String merchantNameOverride = intent.getStringExtra("ufa_merchant_name_override");

		return PreLaunchFragment.newInstance(link, miniAppRefNum, masterMerchantRefNum, merchantNameOverride, R.layout.fragment_animated_loading);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Fires on every pause, not only when the screen is leaving for good.
		LiveDataBus.publish(38, "");
	}
}
