/*
 * The contract for per-type behaviour of the bottom sheet. BottomSheetInfoFragment calls
 * initDefaults once its view exists and sends its two button clicks here, passing only weak
 * references.
 */
package bottomsheet.info;

import android.content.Intent;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;

import java.lang.ref.WeakReference;

import app.binding.BottomSheetInfoBinding;

public interface BottomSheetInfoRenderer {

  void initDefaults(WeakReference<BottomSheetInfoBinding> binding, UIInfo uiInfo);

  void handleOnActivityResult(WeakReference<BottomSheetInfoFragment> fragmentWeakRef,
      int requestCode, int resultCode, Intent data);

  void onInfoButtonCancelClick(WeakReference<BottomSheetInfoFragment> fragmentWeakRef);

  void onInfoButtonConfirmClick(WeakReference<BottomSheetInfoFragment> fragmentWeakRef);
}
