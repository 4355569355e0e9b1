/*
 * Gives typed access to two MaterialButtons and two MaterialTextViews of
 * R.layout.fragment_bottom_sheet_info. No bindable variable is declared, so callers set texts and
 * click listeners on these fields directly. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal, and each bind overload into ViewDataBinding.bind, with that
 * layout id; the overloads without a component parameter pass null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class BottomSheetInfoBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  protected BottomSheetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    // The four views arrive already looked up in the inflated hierarchy. The @NonNull annotations
    // state that none of them is absent from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated layout is added under root. With false, root only
    // supplies layout parameters and the caller adds the returned root view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged, so a null here reaches inflateInternal as
    // null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_info, null, false, component);
  }

  public static BottomSheetInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds to a view that is already inflated instead of creating a new hierarchy; view must be
    // the root of fragment_bottom_sheet_info.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bottom_sheet_info);
  }
}
