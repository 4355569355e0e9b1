/*
 * Gives typed access to twelve views of the fragment_product_listing layout. Among them are a
 * RecyclerView, a Spinner, three LinearLayout bars, two TextViews and plain View fields named
 * emptyView, loadingView and divider. It declares no bindable variables, so callers set content on
 * these views directly. Instances come from inflate, which inflates fragment_product_listing, or
 * from bind, which wraps a view that already holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class ProductListingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final LinearLayout sortBar;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final View divider;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View loadingView;

  /**
   * The subclass passes the twelve views by position. Several share a type (three LinearLayouts,
   * two TextViews, three Views), so argument order alone decides which field gets which view.
   */
  protected ProductListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout contentFrame, LinearLayout topBar, LinearLayout filterBar,
      LinearLayout sortBar, RecyclerView productList, View divider, Spinner sortSpinner,
      TextView titleText, TextView countText, View emptyView, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentFrame = contentFrame;
    this.topBar = topBar;
    this.filterBar = filterBar;
    this.sortBar = sortBar;
    this.productList = productList;
    this.divider = divider;
    this.sortSpinner = sortSpinner;
    this.titleText = titleText;
    this.countText = countText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  /**
   * The default component is fetched but discarded, so the call chain reaches inflateInternal with
   * a null component.
   */
  @NonNull
  public static ProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_listing, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build params from and the view
   * is not attached.
   */
  @NonNull
  public static ProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_listing, null, false, component);
  }

  /**
   * Use this for a view inflated elsewhere. The result is cast to ProductListingBinding, so the
   * view must come from fragment_product_listing.
   */
  public static ProductListingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductListingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductListingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_product_listing);
  }
}
