/*
 * Typed access to the label and value text views of the item_o2o_detail_row layout, with static
 * methods that inflate that layout or bind an existing view of it. The overloads without a
 * component pass null to the ones that take one, which call the ViewDataBinding helpers with this
 * layout's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class O2oDetailRowBinding extends ViewDataBinding {
  public final TextView label;

  public final TextView value;

  protected O2oDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value) {
    // _localFieldCount tells the base class how many observable slots the concrete binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }

  public static O2oDetailRowBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static O2oDetailRowBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<O2oDetailRowBinding>inflateInternal(inflater, R.layout.item_o2o_detail_row, null, false, component);
  }

  public static O2oDetailRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static O2oDetailRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout params.
    return ViewDataBinding.<O2oDetailRowBinding>inflateInternal(inflater, R.layout.item_o2o_detail_row, root, attachToRoot, component);
  }

  public static O2oDetailRowBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static O2oDetailRowBinding bind(View view, Object component) {
    // The cast holds only for views whose layout is item_o2o_detail_row.
    return (O2oDetailRowBinding)bind(component, view, R.layout.item_o2o_detail_row);
  }
}
