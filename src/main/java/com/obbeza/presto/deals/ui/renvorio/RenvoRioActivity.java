/*
 * Hosts one of two screens, chosen by the "type" extra that getStartIntent writes. Type 1, also
 * the default when the extra is absent, shows RenvoRioFragment. Type 2 shows ScanFragment with
 * argument 2. Any other value throws.
 */
package com.obbeza.presto.deals.ui.renvorio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.scanner.ScanFragment;

public class RenvoRioActivity extends Hilt_RenvoRioActivity {

	@Override
	protected Fragment onCreateFragment() {
		final Bundle bundle = getIntent().getBundleExtra("bundle");
		final int screenType = getIntent().getIntExtra("type", 1);
		switch (screenType) {
			case 2 :
				return ScanFragment.newInstance(2);
			case 1 :
				return RenvoRioFragment.newInstance();
			default :
				// For example, an intent built with getStartIntent(context, 3, null) ends here
				// once the activity asks for its fragment.
				throw new IllegalArgumentException("Invalid type");
		}
	}

	public static Intent getStartIntent(final Context context, final int type, final Bundle bundle) {
		final Intent intent = new Intent(context, RenvoRioActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("bundle", bundle);
		return intent;
	}

}
