/*
 * Gives typed access to the views of the category filter layout, including a nested binding for an
 * included layout, and builds instances by inflating that layout or binding an existing view. All
 * factories end in the two deprecated overloads, which pass the fixed layout resource to the
 * ViewDataBinding helpers and cast the returned binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class CategoryViewFilterBinding extends ViewDataBinding {
  /**
   * A binding of its own for the included layout; its views are reached through this field, not as
   * direct fields of this class.
   */
  public final CategorySelectedViewBinding filter;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  protected CategoryViewFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategorySelectedViewBinding filter, ConstraintLayout container, ImageView icon,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Expects a view inflated from this same layout resource, since the deprecated overload looks it
   * up by that resource and casts the result to this type.
   */
  public static CategoryViewFilterBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static CategoryViewFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CategoryViewFilterBinding bind(View view, Object bindingComponent) {
    return (CategoryViewFilterBinding)bind(bindingComponent, view, R.layout.category_view_filter_revamp);
  }

  @Deprecated
  public static CategoryViewFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (CategoryViewFilterBinding)inflateInternal(inflater, R.layout.category_view_filter_revamp, root, attachToRoot, bindingComponent);
  }

  public static CategoryViewFilterBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CategoryViewFilterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (CategoryViewFilterBinding)inflateInternal(inflater, R.layout.category_view_filter_revamp, null, false, bindingComponent);
  }
}
