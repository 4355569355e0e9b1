/*
 * Declares the base binding for the item_sorting layout, which exposes one CheckedTextView. The
 * static methods create or attach the binding through ViewDataBinding, which picks the concrete
 * class from that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ItemSortingBinding extends ViewDataBinding {
  public final CheckedTextView sortingText;

  protected ItemSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView sortingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortingText = sortingText;
  }

  public static ItemSortingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemSortingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, null);
  }

  public static ItemSortingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSortingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sorting, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSortingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sorting, null, false, component);
  }

  @Deprecated
  public static ItemSortingBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from item_sorting, since ViewDataBinding.bind
    // chooses the class from that layout id.
    return (ItemSortingBinding)ViewDataBinding.bind(component, view, R.layout.item_sorting);
  }
}
