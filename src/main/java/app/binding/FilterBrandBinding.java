package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

/**
 * Abstract binding for activity_filter_brand_revamp. It exposes the search box, brand list,
 * divider and the included toolbar.
 */
public abstract class FilterBrandBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final View dividerView;

  /**
   * The toolbar is an included layout, so it is held as its own binding rather than as a view.
   */
  @NonNull
  public final WidgetToolbarBinding toolbarInclude;

  /**
   * Each field is final and is set only here, from the views the subclass passes in.
   */
  protected FilterBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView brandList, View dividerView,
      WidgetToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.brandList = brandList;
    this.dividerView = dividerView;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Passes on a null component.
   */
  @NonNull
  public static FilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FilterBrandBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with activity_filter_brand_revamp.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_brand_revamp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_filter_brand_revamp, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FilterBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_filter_brand_revamp for the cast to hold.
    return (FilterBrandBinding)ViewDataBinding.bind(component, view, R.layout.activity_filter_brand_revamp);
  }
}
