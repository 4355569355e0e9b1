/*
 * Shows a bottom-sheet info panel whose texts and button actions come from a renderer picked by
 * type. newInstance packs the UIInfo and the type's ordinal into the arguments, and onViewCreated
 * reads them back. It then looks up the renderer in the injected rendererMap and hands it the
 * binding and the info. Both buttons forward their clicks to that renderer, which receives only
 * weak references to the fragment and binding.
 */
package bottomsheet.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.BottomSheetInfoBinding;

import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.UIInfo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

public class BottomSheetInfoFragment extends BottomSheetInfoFragmentBase {

  private BottomSheetInfoBinding binding;

  /**
   * Set by BottomSheetInfoFragmentInjector during attach, before any view exists; onViewCreated
   * throws NullPointerException when the resolved type has no entry.
   */
  Map<BottomSheetInfoType, BottomSheetInfoRenderer> rendererMap;

  public static BottomSheetInfoFragment newInstance(UIInfo info) {
    return newInstance(info, BottomSheetInfoType.DEFAULT);
  }

  public static BottomSheetInfoFragment newInstance(UIInfo info, BottomSheetInfoType type) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("bottom_sheet_info", info);
    // Only the ordinal is stored; resolveType turns it back into the enum, so both sides depend on
    // the same constant order.
    bundle.putInt("bottom_sheet_info_type", type.ordinal());
    BottomSheetInfoFragment fragment = new BottomSheetInfoFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Kept in a field because bindUi later attaches listeners to its buttons and passes it to the
    // renderer.
    binding =
        (BottomSheetInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_info, container,
            false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle data = requireArguments();
    // Throws if the fragment was built without the info argument, for example by bypassing
    // newInstance.
    UIInfo uiInfo = Objects.requireNonNull(data.getParcelable("bottom_sheet_info"));
    BottomSheetInfoType type = resolveType(data);
    BottomSheetInfoRenderer renderer =
        Objects.requireNonNull(
            this.rendererMap.get(type));
    // Renderer defaults run before the listeners are attached, so the texts are in place before
    // any click can reach the renderer.
    bindUi(renderer, uiInfo, type);
  }

  @Override
  protected void initStatusBar() {
    StatusBarHelper.setStatusBar(getActivity(),
        false,
        R.color.transparent,
        true);
  }

  private static void onCancelClicked(
      BottomSheetInfoRenderer renderer, WeakReference<BottomSheetInfoFragment> fragmentWeakReference,
      View v) {
    renderer.onInfoButtonCancelClick(fragmentWeakReference);
  }

  private static void onConfirmClicked(
      BottomSheetInfoRenderer renderer, WeakReference<BottomSheetInfoFragment> fragmentWeakReference,
      View v) {
    renderer.onInfoButtonConfirmClick(fragmentWeakReference);
  }

  private void bindUi(
      BottomSheetInfoRenderer renderer, UIInfo uiInfo, BottomSheetInfoType type) {
    renderer.initDefaults(new WeakReference<>(this.binding), uiInfo);
    WeakReference<BottomSheetInfoFragment> fragmentWeakReference = new WeakReference<>(this);
    // The primary button maps to cancel and the secondary to confirm, matching
    // BottomSheetInfoHelper.renderInfo, which gives them the cancel and confirm texts.
    this.binding.primaryButton.setOnClickListener(
        v -> onCancelClicked(renderer, fragmentWeakReference, v));
    this.binding.secondaryButton.setOnClickListener(
        v -> onConfirmClicked(renderer, fragmentWeakReference, v));
  }

  private static BottomSheetInfoType resolveType(Bundle data) {
    // Falls back to -1 when the key is absent; resolveFromOrdinals decides what that maps to.
    int type = data.getInt("bottom_sheet_info_type", -1);
    return BottomSheetInfoType.resolveFromOrdinals(type);
  }
}
