/*
 * Builds intents carrying a UIInfo and a bottom-sheet type ordinal, then reads them back to create
 * a BottomSheetInfoFragment. On versions below Android O it also sets the finish transition.
 */
package com.obbeza.presto.deals.ui.generic.bottomsheetinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import bottomsheet.info.BottomSheetInfoFragment;
import my.lorlelin.app.R;

public class BottomSheetInfoActivity extends BottomSheetInfoBaseActivity {

    public static Intent getStartIntent(Context context, UIInfo uiInfo) {
        return getStartIntent(context, uiInfo, BottomSheetInfoType.DEFAULT);
    }

    /**
     * The type is sent as its ordinal, so it is only read back correctly while BottomSheetInfoType
     * keeps its declaration order.
     */
    public static Intent getStartIntent(Context context, UIInfo uiInfo, BottomSheetInfoType type) {
        return new Intent(context, BottomSheetInfoActivity.class)
                .putExtra("bottom_sheet_info", uiInfo)
                .putExtra("bottom_sheet_info_type", type.ordinal());
    }

    @Override
    protected void initStatusBarColor() {
        // The status bar colour is left unchanged for this screen.
    }

    @Override
    protected Fragment onCreateFragment() {
        UIInfo uiInfoExtra = getIntent().getParcelableExtra("bottom_sheet_info");
        BottomSheetInfoType type = BottomSheetInfoType
                .resolveFromOrdinals(getIntent().getIntExtra("bottom_sheet_info_type",
                        BottomSheetInfoType.DEFAULT.ordinal()));

         // requireNonNull throws NullPointerException when the intent has no bottom_sheet_info
         // extra.
         return BottomSheetInfoFragment.newInstance(
                 Objects.requireNonNull(uiInfoExtra),
                 type);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override runs only below API 26 and comes after super.finish().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
        }
    }
}
