/*
 * Gives typed access to the single RecyclerView in section_generic_non_scrollable_recycler_view.
 * It carries no data variable, so nothing in this binding feeds the list. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class NonScrollableRecyclerSectionBinding extends ViewDataBinding {
  /**
   * The only view field. Its adapter is never set in this class.
   */
  @NonNull
  public final RecyclerView list;

  protected NonScrollableRecyclerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static NonScrollableRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null selects the component overload, so the section is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static NonScrollableRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters. With true, the section is
    // added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NonScrollableRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonScrollableRecyclerSectionBinding>inflateInternal(inflater, R.layout.section_generic_non_scrollable_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonScrollableRecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonScrollableRecyclerSectionBinding>inflateInternal(inflater, R.layout.section_generic_non_scrollable_recycler_view, null, false, component);
  }

  public static NonScrollableRecyclerSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Use this for a view already inflated from this layout. It delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static NonScrollableRecyclerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NonScrollableRecyclerSectionBinding)bind(component, view, R.layout.section_generic_non_scrollable_recycler_view);
  }
}
