/*
 * Binds R.layout.item_exclusive_deal_category, whose one exposed view is the category name text,
 * to one bindable CategoryItem model. Static factories produce the binding from a view or by
 * inflation through ViewDataBinding with this layout id. setModel is abstract, so a concrete
 * subclass supplies how the model is stored and applied, and getModel returns what was stored.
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

import com.obbeza.presto.deals.bean.CategoryItem;

import my.lorlelin.app.R;

public abstract class ExclusiveDealCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryNameText;

  /**
   * Null until a value is stored, which only code in this package or a subclass can do because the
   * field is protected.
   */
  @Bindable
  protected CategoryItem mModel;

  protected ExclusiveDealCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categoryNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameText = categoryNameText;
  }

  public abstract void setModel(@Nullable CategoryItem model);

  /**
   * Returns the stored model reference, or null before any model is set.
   */
  @Nullable
  public CategoryItem getModel() {
    return mModel;
  }

  @NonNull
  public static ExclusiveDealCategoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Delegates with a null component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ExclusiveDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExclusiveDealCategoryItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ExclusiveDealCategoryItemBinding)bind(bindingComponent, view, R.layout.item_exclusive_deal_category);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExclusiveDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ExclusiveDealCategoryItemBinding)inflateInternal(inflater, R.layout.item_exclusive_deal_category, root, attachToRoot, bindingComponent);
  }

  /**
   * Shortest form: no parent and no component, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ExclusiveDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExclusiveDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ExclusiveDealCategoryItemBinding)inflateInternal(inflater, R.layout.item_exclusive_deal_category, null, false, bindingComponent);
  }
}
