/*
 * Gives typed access to the views of an inflated order-list fragment layout, plus one nested
 * include binding. Each inflate and bind overload resolves to the fragment_o2o_order_list
 * resource, and the forms without a component pass DataBindingUtil's default one. The constructor
 * stores every reference once in a final field, so callers read them directly and cannot reassign
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import my.lorlelin.app.R;

/**
 * Holds the views of fragment_o2o_order_list: the toolbar, the show-expired switch and its container, and the refreshable list.
 */
public abstract class O2oOrderListBinding extends ViewDataBinding {
  @NonNull
  public final Switch toggle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is a nested WidgetToolbarBinding rather than a view, so the included layout's own views
   * are reached through it.
   */
  @NonNull
  public final WidgetToolbarBinding emptyState;

  /**
   * View arguments arrive in the order the concrete subclass passes them, and each is stored once
   * in its final field.
   */
  protected O2oOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch toggle, LinearLayout container, RecyclerView list, SwipeRefreshLayout refreshLayout, WidgetToolbarBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.container = container;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
  }

  @NonNull
  public static O2oOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static O2oOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root straight away.
    return ViewDataBinding.<O2oOrderListBinding>inflateInternal(inflater, R.layout.fragment_o2o_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static O2oOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static O2oOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, which leaves the caller to place the returned root view.
    return ViewDataBinding.<O2oOrderListBinding>inflateInternal(inflater, R.layout.fragment_o2o_order_list, null, false, component);
  }

  public static O2oOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static O2oOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_o2o_order_list hierarchy.
    return (O2oOrderListBinding) bind(component, view, R.layout.fragment_o2o_order_list);
  }
}
