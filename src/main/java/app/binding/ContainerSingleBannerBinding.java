/*
 * Binds the container_single_banner layout to the same three variables as the other mall widget
 * containers, a MallWidgetBean model, a MallWidgetCallbacks.MallWidgetListener and an int
 * position, and exposes a banner ImageView and a ShimmerFrameLayout. The getters read the
 * protected variable fields, and the setters are abstract, to be supplied by the concrete binding.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ContainerSingleBannerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static ContainerSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component is passed on as given; the root is attached to parent only when attachToParent
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_single_banner, parent, attachToParent, component);
  }

  @NonNull
  public static ContainerSingleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload with a null component, so the root is
    // returned without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContainerSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_single_banner, null, false, component);
  }

  @NonNull
  public static ContainerSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ContainerSingleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContainerSingleBannerBinding)ViewDataBinding.bind(component, view, R.layout.container_single_banner);
  }

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return listener;
  }

  @Nullable
  public MallWidgetBean getModel() {
    // Null until a model has been stored in the protected field.
    return model;
  }

  public int getPosition() {
    // Returns 0 before any position is stored.
    return position;
  }

  @NonNull
  public static ContainerSingleBannerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  /**
   * Abstract; the concrete binding decides how a new model reaches bannerImage and shimmerLayout.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  public abstract void setPosition(int position);

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected MallWidgetBean model;

  protected MallWidgetCallbacks.MallWidgetListener listener;

  protected int position;

  protected ContainerSingleBannerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView bannerImage, @NonNull ShimmerFrameLayout shimmerLayout) {
    // Both views are kept in final fields, so they keep pointing at the same children across
    // rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.shimmerLayout = shimmerLayout;
  }
}
