/*
 * Gives typed access to the two views of the container_banner_carousel_short_alt layout: a shimmer
 * placeholder and a banner pager. Callers get an instance from one of the static inflate methods,
 * which build a new view tree, or from bind, which wraps a tree already inflated from that layout.
 * The class declares no bound variables, so nothing has to be set before the views are used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import my.lorlelin.app.R;

public abstract class BannerCarouselBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerContainer;

  public final UltraViewPager bannerPager;

  protected BannerCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerContainer, UltraViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainer = shimmerContainer;
    this.bannerPager = bannerPager;
  }

  /**
   * Passes a null component on to the four-argument overload; when root is non-null and
   * attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static BannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static BannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps views already inflated from container_banner_carousel_short_alt instead of creating new
   * ones.
   */
  @NonNull
  public static BannerCarouselBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerCarouselBinding>inflateInternal(inflater, R.layout.container_banner_carousel_short_alt, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerCarouselBinding>inflateInternal(inflater, R.layout.container_banner_carousel_short_alt, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BannerCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerCarouselBinding)bind(component, view, R.layout.container_banner_carousel_short_alt);
  }
}
