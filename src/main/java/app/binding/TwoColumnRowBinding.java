/*
 * Holds the two TextViews of the item_generic_two_column_row layout, leftText and rightText, and
 * declares no bindable variables. Callers create it through inflate or bind and set text on the
 * views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class TwoColumnRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * Both views have the same type, so argument order alone decides which becomes leftText and
   * which rightText.
   */
  protected TwoColumnRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the row is also
   * added to it. A null component is forwarded.
   */
  @NonNull
  public static TwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_generic_two_column_row, root, attachToRoot, component);
  }

  @NonNull
  public static TwoColumnRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_generic_two_column_row, null, false, component);
  }

  /**
   * Wraps a row view inflated elsewhere. The cast requires a view from
   * item_generic_two_column_row.
   */
  public static TwoColumnRowBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TwoColumnRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (TwoColumnRowBinding) ViewDataBinding.bind(component, view, R.layout.item_generic_two_column_row);
  }
}
