/*
 * Base binding for the coupon widget layout. It holds typed references to two coupon slots
 * (container, title, details, label and price for each), one shared expiry text and a loading
 * shimmer. It also declares three MallWidgetBean variables. Subclasses supply the setters, and the
 * getters here return the protected fields, which stay null until something assigns them. Every
 * static bind and inflate method goes through ViewDataBinding with container_coupon_widget, and
 * the overloads without a component forward a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public abstract class CouponWidgetBinding extends ViewDataBinding {
  public final ConstraintLayout coupon1Container;

  public final ConstraintLayout coupon2Container;

  public final TextView couponExpiry;

  public final TextView couponLabel1;

  public final TextView couponLabel2;

  public final LinearLayout coupon1Details;

  public final LinearLayout coupon2Details;

  public final TextView couponPrice1;

  public final TextView couponPrice2;

  public final ShimmerFrameLayout loadingShimmer;

  public final TextView coupon1Title;

  public final TextView coupon2Title;

  /**
   * The protected backing fields for the three variables, coupon1, coupon2 and model, start as
   * null and are read back unchanged by the getters below.
   */
  protected MallWidgetBean coupon1;

  protected MallWidgetBean coupon2;

  protected MallWidgetBean model;

  /**
   * The parameters come in a different order from the field declarations (titles before details,
   * shimmer before labels). A subclass must pass views to match this signature, not the field
   * list.
   */
  protected CouponWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coupon1Container, ConstraintLayout coupon2Container, TextView coupon1Title,
      TextView coupon2Title, LinearLayout coupon1Details, LinearLayout coupon2Details,
      ShimmerFrameLayout loadingShimmer, TextView couponLabel1, TextView couponLabel2,
      TextView couponPrice1, TextView couponPrice2, TextView couponExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon1Container = coupon1Container;
    this.coupon2Container = coupon2Container;
    this.coupon1Title = coupon1Title;
    this.coupon2Title = coupon2Title;
    this.coupon1Details = coupon1Details;
    this.coupon2Details = coupon2Details;
    this.loadingShimmer = loadingShimmer;
    this.couponLabel1 = couponLabel1;
    this.couponLabel2 = couponLabel2;
    this.couponPrice1 = couponPrice1;
    this.couponPrice2 = couponPrice2;
    this.couponExpiry = couponExpiry;
  }

  @Deprecated
  public static CouponWidgetBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind returns the base type, so this cast throws if the binding created for
    // the view is not a CouponWidgetBinding.
    return (CouponWidgetBinding)ViewDataBinding.bind(component, view, R.layout.container_coupon_widget);
  }

  @Deprecated
  public static CouponWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (CouponWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.container_coupon_widget, root, attachToRoot, component);
  }

  public static CouponWidgetBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The result of getDefaultComponent() is not passed on; the deprecated overload always
    // receives a null component.
    return bind(view, null);
  }

  public static CouponWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CouponWidgetBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null second argument can only match inflate(LayoutInflater, Object). The layout is
    // therefore inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static CouponWidgetBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CouponWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.container_coupon_widget, null, false, component);
  }

  public abstract void setCoupon1(MallWidgetBean coupon1);

  public MallWidgetBean getCoupon1() {
    return coupon1;
  }

  public abstract void setCoupon2(MallWidgetBean coupon2);

  public MallWidgetBean getCoupon2() {
    return coupon2;
  }

  public abstract void setModel(MallWidgetBean model);

  public MallWidgetBean getModel() {
    return model;
  }
}
