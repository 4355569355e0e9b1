/*
 * Creates instances by inflating bottom_sheet_dialog_top_up or by binding a view that is already
 * inflated. The public factories forward a null component to the deprecated overloads, which give
 * the layout id to the data binding library. The view fields are set once in the constructor and,
 * being final, never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

/**
 * Abstract binding for bottom_sheet_dialog_top_up: close icon, options list, header icon, header
 * layout and divider, with no variables.
 */
public abstract class TopUpBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View dividerView;

  /**
   * Subclasses pass the views found in the inflated sheet in this order, and each is kept in the
   * final field of the same name.
   */
  protected TopUpBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView optionsList, ImageView headerIcon,
      LinearLayout headerLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.optionsList = optionsList;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
  }

  @NonNull
  public static TopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true and a non-null root, the sheet's view is added to root. With false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is passed, so the view is returned detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null);
  }

  @NonNull
  public static TopUpBottomSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static TopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_top_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_top_up, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TopUpBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding tied to bottom_sheet_dialog_top_up on this view, then casts
    // it to this type.
    return (TopUpBottomSheetBinding)bind(component, view, R.layout.bottom_sheet_dialog_top_up);
  }
}
