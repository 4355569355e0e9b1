/*
 * Single-fragment activity that hosts ScanFragment, passing it the scan type and an optional
 * redemption code from its launch intent.
 */
package com.obbeza.presto.deals.ui.scanner;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ScanActivity extends HiltScanActivity {

   @Override
   protected Fragment onCreateFragment() {
      // A missing type extra falls back to 2, and a missing code extra gives null.
      return ScanFragment.newInstance(
         getIntent().getIntExtra("type", 2),
         getIntent().getStringExtra("redemptionCode"));
   }

   public static Intent getStartIntent(Context context, int type) {
      // Leaves the redemption code null, so the fragment receives null for it.
      return getStartIntent(context, type, null);
   }

   public static Intent getStartIntent(Context context, int type, String redemptionCode) {
      return new Intent(context, ScanActivity.class)
         .putExtra("type", type)
         .putExtra("redemptionCode", redemptionCode);
   }

}
