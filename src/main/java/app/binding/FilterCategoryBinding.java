/*
 * Gives typed access to the category RecyclerView, a placeholder view and the nested toolbar
 * binding of activity_filter_category_revamp. It creates instances by inflating that layout or by
 * binding an existing view. The public factories pass a null component to the deprecated
 * overloads, which supply the layout id to the data binding library.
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

public abstract class FilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  /**
   * The toolbar is a nested binding for an included layout, so its own views are reached through
   * it rather than through this class.
   */
  protected FilterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, View placeholderView, WidgetToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.placeholderView = placeholderView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the view is not attached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null);
  }

  @NonNull
  public static FilterCategoryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_category_revamp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_category_revamp, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id, so the view must come from
    // activity_filter_category_revamp.
    return (FilterCategoryBinding)bind(component, view, R.layout.activity_filter_category_revamp);
  }
}
