/*
 * Binds a brand filter row, item_filter_brand_revamp, to a FilterBrand and exposes its
 * ConstraintLayout, logo image and name text. The brand goes in through setBrand, which a concrete
 * subclass implements, and getBrand reads it back. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id.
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

import com.obbeza.presto.deals.search.revamp.model.FilterBrand;

import my.lorlelin.app.R;

public abstract class FilterBrandItemBinding extends ViewDataBinding {
  /**
   * Although it is named root, this is the class's own ConstraintLayout field. It is reached
   * separately from ViewDataBinding's getRoot() accessor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @Bindable
  protected FilterBrand mBrand;

  protected FilterBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView brandLogo, TextView brandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
  }

  public abstract void setBrand(@Nullable FilterBrand brand);

  @Nullable
  public FilterBrand getBrand() {
    return mBrand;
  }

  @NonNull
  public static FilterBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null selects the component overload, so the row is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static FilterBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FilterBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterBrandItemBinding>inflateInternal(inflater, R.layout.item_filter_brand_revamp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterBrandItemBinding>inflateInternal(inflater, R.layout.item_filter_brand_revamp, null, false, component);
  }

  public static FilterBrandItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FilterBrandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterBrandItemBinding)bind(component, view, R.layout.item_filter_brand_revamp);
  }
}
