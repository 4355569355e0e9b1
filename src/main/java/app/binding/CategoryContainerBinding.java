/*
 * Binds the item_category_container_revamp layout, which holds a header binding of type
 * CategoryRevampBinding, a LinearLayout named container and a bindable UIFilterCategoryRow.
 * Callers get an instance from an inflate overload, which inflates the layout, or from bind, which
 * wraps a view that already holds it. The concrete subclass supplies setCategory, and getCategory
 * returns whatever that setter stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow;

import my.lorlelin.app.R;

public abstract class CategoryContainerBinding extends ViewDataBinding {
  @NonNull
  public final CategoryRevampBinding filterHeader;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected UIFilterCategoryRow category;

  protected CategoryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryRevampBinding filterHeader, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterHeader = filterHeader;
    this.container = container;
  }

  public abstract void setCategory(@Nullable UIFilterCategoryRow category);

  @Nullable
  public UIFilterCategoryRow getCategory() {
    return category;
  }

  /**
   * Inflates with no binding component. The result of getDefaultComponent is discarded, and the
   * four-argument overload receives null.
   */
  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_container_revamp, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and the root's layout_ attributes have
   * no parent to build params from.
   */
  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category_container_revamp, null, false, component);
  }

  public static CategoryContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Wraps an existing view. The result is cast to this type, so the view must come from
   * item_category_container_revamp.
   */
  @Deprecated
  public static CategoryContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryContainerBinding) ViewDataBinding.bind(component, view, R.layout.item_category_container_revamp);
  }
}
