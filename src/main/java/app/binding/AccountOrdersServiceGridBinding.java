/*
 * Abstract base of the item_account_orders_service_grid binding: it holds the three views and the
 * five bindable values, and the concrete subclass implements the setters. The inflate and bind
 * helpers map the layout onto an instance of that subclass. Getters only return the stored fields,
 * while values are set through the abstract setters so that the subclass can mark what changed and
 * rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import my.lorlelin.app.R;

/**
 * Holds the views of item_account_orders_service_grid: one service icon and its label, filled from a mall widget model.
 */
public abstract class AccountOrdersServiceGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Source of the icon URL and the title shown in the row; a null model shows neither.
   */
  @Bindable
  protected MallWidgetBean model;

  /**
   * Like parentWidgetRefNum and parentPosition, this is handed unchanged to the listener on click,
   * and no view shows it.
   */
  @Bindable
  protected String parentWidgetType;

  @Bindable
  protected String parentWidgetRefNum;

  /**
   * Receives the row's clicks; while it is null, a click does nothing.
   */
  @Bindable
  protected MallWidgetListener listener;

  @Bindable
  protected int parentPosition;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0 because none
   * of these values is observable.
   */
  protected AccountOrdersServiceGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  @Nullable
  public String getParentWidgetType() {
    return parentWidgetType;
  }

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetRefNum() {
    return parentWidgetRefNum;
  }

  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return listener;
  }

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return parentPosition;
  }

  @NonNull
  public static AccountOrdersServiceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountOrdersServiceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountOrdersServiceGridBinding>inflateInternal(inflater, R.layout.item_account_orders_service_grid, root, attachToRoot, component);
  }

  @NonNull
  public static AccountOrdersServiceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountOrdersServiceGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout params from a parent.
    return ViewDataBinding.<AccountOrdersServiceGridBinding>inflateInternal(inflater, R.layout.item_account_orders_service_grid, null, false, component);
  }

  public static AccountOrdersServiceGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountOrdersServiceGridBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_account_orders_service_grid hierarchy.
    return (AccountOrdersServiceGridBinding) bind(component, view, R.layout.item_account_orders_service_grid);
  }
}
