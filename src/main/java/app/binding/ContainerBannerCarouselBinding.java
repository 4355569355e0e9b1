/*
 * Binds the container_banner_carousel layout. Final fields reach its root view, spacer, recycler
 * view, shimmer layout, banner pager and guideline. Two variables hold a MallWidgetBean model and
 * an int position. They are read through plain getters but set through abstract setters, so a
 * concrete subclass decides how a new value reaches the views. Instances are made through the
 * static inflate and bind methods, whose public short forms pass a null component to the
 * deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class ContainerBannerCarouselBinding extends ViewDataBinding {
  @NonNull
  public final View bannerRoot;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final UltraViewPager bannerPager;

  @NonNull
  public final Guideline guideline;

  /**
   * Java's default null until a subclass assigns it. getModel returns it unchanged.
   */
  protected MallWidgetBean mModel;

  /**
   * A plain int has no unset marker, so a binding that never received a position reports 0.
   */
  protected int mPosition;

  protected ContainerBannerCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bannerRoot, Space spacer, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, UltraViewPager bannerPager, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRoot = bannerRoot;
    this.spacer = spacer;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.bannerPager = bannerPager;
    this.guideline = guideline;
  }

  @NonNull
  public static ContainerBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContainerBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ContainerBannerCarouselBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ContainerBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerBannerCarouselBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_banner_carousel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContainerBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerBannerCarouselBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_banner_carousel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContainerBannerCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContainerBannerCarouselBinding)bind(component, view, my.lorlelin.app.R.layout.container_banner_carousel);
  }

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  /**
   * Abstract, and the annotation allows null, so an implementation has to cope with a missing
   * model.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);
}
