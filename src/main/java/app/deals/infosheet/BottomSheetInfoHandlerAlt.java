/*
 * Implements the bottom-sheet info renderer by delegating each step to BottomSheetInfoHelper:
 * rendering the UIInfo, confirming, cancelling and handling an activity result. It passes itself
 * along with the weak reference it was given, and holds no fields of its own.
 */
package app.deals.infosheet;

import android.content.Intent;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;

import java.lang.ref.WeakReference;

import bottomsheet.info.BottomSheetInfoHelper;
import bottomsheet.info.BottomSheetInfoRenderer;

public class BottomSheetInfoHandlerAlt implements BottomSheetInfoRenderer {
    @Override
    public void initDefaults (WeakReference fWeakRef, UIInfo ui) {
        BottomSheetInfoHelper.renderInfo(this, fWeakRef, ui);
    }

    @Override
    public void onInfoButtonConfirmClick (WeakReference fWeakRef) {
        BottomSheetInfoHelper.confirmResult(this, fWeakRef);
    }

    @Override
    public void onInfoButtonCancelClick (WeakReference fWeakRef) {
        BottomSheetInfoHelper.cancelResult(this, fWeakRef);
    }

    @Override
    public void handleOnActivityResult (WeakReference fWeakRef, int _requestCode, int _resultCode, Intent _data) {
        // The three result values are forwarded untouched, so the helper alone interprets them.
        BottomSheetInfoHelper.handleActivityResult(this, fWeakRef, _requestCode, _resultCode, _data);
    }
}
