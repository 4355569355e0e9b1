/*
 * Gives typed access to one inflated month-selection row: the monthText view and the
 * MonthSelectionItem bound to it. Every inflate and bind overload resolves to the same layout
 * resource, and the forms without a component pass DataBindingUtil's default component. setModel
 * is left to a subclass, while getModel only reads the protected mModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.ui.calvovia.MonthSelectionItem;
import my.lorlelin.app.R;

/**
 * Holds the view of item_month_selection: one month of the selection popup, its text and selected state from a MonthSelectionItem.
 */
public abstract class MonthSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthText;

  @Bindable
  protected MonthSelectionItem mModel;

  /**
   * The count of observed local fields goes to ViewDataBinding unchanged, and monthText is stored
   * once in the final field.
   */
  protected MonthSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthText = monthText;
  }

  public abstract void setModel(@Nullable MonthSelectionItem model);

  @Nullable
  public MonthSelectionItem getModel() {
    return mModel;
  }

  @NonNull
  public static MonthSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row comes back unattached, though root can still shape its
    // layout params.
    return ViewDataBinding.<MonthSelectionBinding>inflateInternal(inflater, R.layout.item_month_selection, root, attachToRoot, component);
  }

  @NonNull
  public static MonthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<MonthSelectionBinding>inflateInternal(inflater, R.layout.item_month_selection, null, false, component);
  }

  public static MonthSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_month_selection hierarchy.
    return (MonthSelectionBinding) bind(component, view, R.layout.item_month_selection);
  }
}
