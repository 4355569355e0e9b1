/*
 * Gives typed access to the ShimmerFrameLayout and UltraViewPager of the
 * container_banner_carousel_short layout, plus two bindable variables: a MallWidgetBean model and
 * an int position. The static inflate and bind factories come in pairs: the variants without a
 * component read the default component and delegate with null. The getters read the protected
 * fields directly. The setters are abstract, so a subclass decides how a new model or position is
 * stored and pushed into the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.tmall.ultraviewpager.UltraViewPager;

import my.lorlelin.app.R;

public abstract class BannerCarouselShortBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final UltraViewPager bannerPager;

  /**
   * Null until something assigns it; getModel returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected MallWidgetBean mModel;

  /**
   * Holds 0, the Java default for int, until a subclass assigns it.
   */
  @Bindable
  protected int mPosition;

  protected BannerCarouselShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, UltraViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static BannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.container_banner_carousel_short, null, false, component);
  }

  @NonNull
  public static BannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static BannerCarouselShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.container_banner_carousel_short, parent, attachToParent, component);
  }

  public static BannerCarouselShortBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BannerCarouselShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this view and layout is of another type.
    return (BannerCarouselShortBinding)bind(component, view, R.layout.container_banner_carousel_short);
  }

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  /**
   * Abstract: the subclass must store the value in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);
}
