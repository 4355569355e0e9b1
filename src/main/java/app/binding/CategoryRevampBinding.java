/*
 * Declares the abstract data-binding base for one category row: a subclass constructor hands in
 * four final view references, and the bindable category model is stored here but assigned only by
 * subclass code. Every static inflate overload ends in inflateInternal with item_category_revamp.
 * The overloads without a component argument fetch DataBindingUtil's default component and pass it
 * on. The bind overloads do the same through ViewDataBinding.bind for that layout and cast the
 * result.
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
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow;
import my.lorlelin.app.R;

/**
 * Holds the views of item_category_revamp: one category row of the filter, with its expand and selected icons.
 */
public abstract class CategoryRevampBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView categoryText;

  /**
   * Starts null, and getCategory returns whatever a subclass last stored here.
   */
  @Bindable
  protected UIFilterCategoryRow category;

  /**
   * The local field count goes to ViewDataBinding unchanged, and each view field is assigned once,
   * right after super.
   */
  protected CategoryRevampBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout categoryLayout, ImageView expandIcon, ImageView selectedIcon, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.expandIcon = expandIcon;
    this.selectedIcon = selectedIcon;
    this.categoryText = categoryText;
  }

  public abstract void setCategory(@Nullable UIFilterCategoryRow category);

  @Nullable
  public UIFilterCategoryRow getCategory() {
    return category;
  }

  @NonNull
  public static CategoryRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<CategoryRevampBinding>inflateInternal(inflater, R.layout.item_category_revamp, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params of the XML root are not applied.
    return ViewDataBinding.<CategoryRevampBinding>inflateInternal(inflater, R.layout.item_category_revamp, null, false, component);
  }

  public static CategoryRevampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryRevampBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_category_revamp hierarchy.
    return (CategoryRevampBinding) bind(component, view, R.layout.item_category_revamp);
  }
}
