/*
 * Static helpers that renderers can delegate to: one fills the sheet's texts from UIInfo, and two
 * close the hosting activity with a result. Each works through weak references and returns
 * silently when the binding, fragment or activity is gone.
 */
package bottomsheet.info;

import android.app.Activity;
import android.content.Intent;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.lang.ref.WeakReference;

import app.binding.BottomSheetInfoBinding;

public abstract class BottomSheetInfoHelper {

  public static void renderInfo(
      BottomSheetInfoRenderer renderer, WeakReference<BottomSheetInfoBinding> bindingWeakRef,
      UIInfo uiInfo) {
    BottomSheetInfoBinding binding = bindingWeakRef.get();
    if (binding == null) {
      return;
    }
    // Subtitle gets the title and the title view gets the HTML-rendered description; the primary
    // button shows cancel text and the secondary shows confirm text.
    binding.subtitleText.setText(uiInfo.getTitle());
    binding.titleText.setText(AppUtils2.getHtmlSpanned(uiInfo.getDescription()));
    binding.secondaryButton.setText(uiInfo.getButtonConfirmText());
    binding.primaryButton.setText(uiInfo.getButtonCancelText());
  }

  public static void handleActivityResult(BottomSheetInfoRenderer renderer,
      WeakReference<BottomSheetInfoFragment> fragmentWeakRef, int requestCode, int resultCode,
      Intent data) {
  }

  public static void cancelResult(BottomSheetInfoRenderer renderer,
      WeakReference<BottomSheetInfoFragment> fragmentWeakRef) {
    BottomSheetInfoFragment fragment = fragmentWeakRef.get();
    if (fragment == null) return;
    Activity activity = fragment.getActivity();
    if (activity == null) return;
    // The result is set before finish so that the caller receives RESULT_CANCELED.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }

  public static void confirmResult(BottomSheetInfoRenderer renderer,
      WeakReference<BottomSheetInfoFragment> fragmentWeakRef) {
    BottomSheetInfoFragment fragment = fragmentWeakRef.get();
    if (fragment == null) return;
    Activity activity = fragment.getActivity();
    if (activity == null) return;
    // Same order as cancelResult, but it reports RESULT_OK.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
