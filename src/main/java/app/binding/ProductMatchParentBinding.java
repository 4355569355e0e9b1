/*
 * Declares the abstract binding for item_product_matchparent. It keeps five views passed in by a
 * subclass constructor and five bindable variables: model, parent widget ref num, listener, parent
 * widget type and parent position. The setters are abstract, so a subclass can mark its dirty bits
 * and request a rebind, while the getters just return the stored field. Static inflate and bind
 * methods create or attach the binding through the data binding library, using the default
 * component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import my.lorlelin.app.R;

/**
 * Holds the views of item_product_matchparent: a product image, title, subtitle and price, filled from a mall widget model.
 */
public abstract class ProductMatchParentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialTextView mTitleView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final MaterialTextView mSubtitleView;

  @NonNull
  public final TextView mPriceView;

  /**
   * Each bindable field is written only through the subclass setters. The getters return the last
   * value set, or null (0 for the position) before any set.
   */
  @Bindable
  protected MallWidgetBean mModel;

  @Bindable
  protected String mParentWidgetRefNum;

  @Bindable
  protected MallWidgetListener mListener;

  @Bindable
  protected String mParentWidgetType;

  @Bindable
  protected int mParentPosition;

  /**
   * The subclass passes views it took from mapped slots. _localFieldCount is the number of
   * observable fields it watches.
   */
  protected ProductMatchParentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier bottomBarrier, MaterialTextView mTitleView, ImageView mImageView, MaterialTextView mSubtitleView, TextView mPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.mTitleView = mTitleView;
    this.mImageView = mImageView;
    this.mSubtitleView = mSubtitleView;
    this.mPriceView = mPriceView;
  }

  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetRefNum() {
    return mParentWidgetRefNum;
  }

  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return mListener;
  }

  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  @Nullable
  public String getParentWidgetType() {
    return mParentWidgetType;
  }

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return mParentPosition;
  }

  @NonNull
  public static ProductMatchParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and lets the four-argument overload do the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductMatchParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductMatchParentBinding>inflateInternal(inflater, R.layout.item_product_matchparent, root, attachToRoot, component);
  }

  @NonNull
  public static ProductMatchParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductMatchParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached, so its layout params are not resolved against
    // a parent.
    return ViewDataBinding.<ProductMatchParentBinding>inflateInternal(inflater, R.layout.item_product_matchparent, null, false, component);
  }

  public static ProductMatchParentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the inflate overloads that take a component. Callers without a component can
   * use the one-argument bind.
   */
  @Deprecated
  public static ProductMatchParentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_product_matchparent hierarchy.
    return (ProductMatchParentBinding) bind(component, view, R.layout.item_product_matchparent);
  }
}
