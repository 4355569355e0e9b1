/*
 * Typed binding for the item_cta_matchparent layout: a LinearLayout root with an icon and a title.
 * It declares the same five variables as ButtonWrapBinding in this package: a MallWidgetListener,
 * a MallWidgetBean model, and the parent's position, reference number and widget type. Code
 * filling either item can pass the same values to both. Getters read protected fields written by
 * abstract setters, and inflation goes through ViewDataBinding with this one layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class CtaMatchParentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the abstract setters below; getListener returns whatever was last stored,
   * or null before that.
   */
  protected MallWidgetCallbacks.MallWidgetListener mListener;

  protected MallWidgetBean mModel;

  /**
   * An int defaulting to 0, so an item whose position was never set reads as position 0.
   */
  protected int mParentPosition;

  protected String mParentWidgetRefNum;

  protected String mParentWidgetType;

  protected CtaMatchParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout rootLayout, ImageView iconImage,
                                  TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return mListener;
  }

  /**
   * Abstract: an implementation must assign mModel for getModel to see the value.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  /**
   * Stores into mParentPosition, which getParentPosition returns unchanged.
   */
  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return mParentPosition;
  }

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetRefNum() {
    return mParentWidgetRefNum;
  }

  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  @Nullable
  public String getParentWidgetType() {
    return mParentWidgetType;
  }

  @NonNull
  public static CtaMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CtaMatchParentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the root LinearLayout's layout_ attributes take effect only once the caller
    // adds it to a container.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CtaMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id item_cta_matchparent fixes which views the constructor receives.
    return inflateInternal(inflater, R.layout.item_cta_matchparent, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CtaMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_cta_matchparent, null, false, component);
  }

  @NonNull
  public static CtaMatchParentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static CtaMatchParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of item_cta_matchparent; another layout's root gives a
    // binding of a different class.
    return (CtaMatchParentBinding)bind(component, view, R.layout.item_cta_matchparent);
  }
}
