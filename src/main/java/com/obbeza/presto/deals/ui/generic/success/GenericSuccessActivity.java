/*
 * Builds the launch intent for a success screen, and later reads the same extras back to create a
 * GenericSuccessFragment. The input goes under "gsf_success", the type as its enum ordinal, and an
 * optional parcelable payload beside them. The one-argument form uses DEFAULT with a null payload.
 */
package com.obbeza.presto.deals.ui.generic.success;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.success.GenericSuccessFragment;

import java.util.Objects;

public class GenericSuccessActivity extends GenericSuccessBaseActivity {

	public static Intent getStartIntent(Context context, UISuccess input) {
		return getStartIntent(context, input, GenericSuccessType.DEFAULT, null);
	}

	public static Intent getStartIntent(Context context, UISuccess input, GenericSuccessType type, Parcelable type_payload) {
		return new Intent(context, GenericSuccessActivity.class)
				.putExtra("gsf_success", input)
				.putExtra("gsf_type", type.ordinal())
				.putExtra("gsf_type_payload", type_payload)
				;
	}

	@Override
	protected Fragment onCreateFragment() {
		Intent intent = getIntent();
		UISuccess uiSuccess = intent.getParcelableExtra("gsf_success");
		// A missing type extra falls back to DEFAULT's ordinal. A stored ordinal of 3 or more
		// makes resolveFromOrdinals throw.
		GenericSuccessType successType = GenericSuccessType.resolveFromOrdinals(
				intent.getIntExtra("gsf_type", GenericSuccessType.DEFAULT.ordinal())
		);
		Parcelable typePayload = intent.getParcelableExtra("gsf_type_payload");
		// Fails with a NullPointerException when the start intent carried no success input, before
		// any fragment is created.
		Objects.requireNonNull(uiSuccess);
		return GenericSuccessFragment.newInstance(uiSuccess, successType, typePayload);
	}
}
