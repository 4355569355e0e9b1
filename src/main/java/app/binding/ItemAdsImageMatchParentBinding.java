/*
 * Binds the item_ads_image_match_parent layout, a MaterialCardView holding an ImageView. It also
 * carries five data binding variables: a MallWidgetListener, a MallWidgetBean model,
 * parentPosition, parentWidgetRefNum and parentWidgetType. Views come through the inflate and bind
 * methods as in the other binding classes. The variables are read through getters from protected
 * fields and written only through abstract setters, so a concrete subclass decides how a new value
 * is stored and applied to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ItemAdsImageMatchParentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected MallWidgetCallbacks.MallWidgetListener listener;

  @Bindable
  protected MallWidgetBean model;

  /**
   * An int, so it reads 0 until a value is set, the same as an explicit 0.
   */
  @Bindable
  protected int parentPosition;

  @Bindable
  protected String parentWidgetRefNum;

  @Bindable
  protected String parentWidgetType;

  protected ItemAdsImageMatchParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @NonNull
  public static ItemAdsImageMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAdsImageMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All public inflate variants reach this method with R.layout.item_ads_image_match_parent. The
    // new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAdsImageMatchParentBinding>inflateInternal(inflater, R.layout.item_ads_image_match_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdsImageMatchParentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAdsImageMatchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdsImageMatchParentBinding>inflateInternal(inflater, R.layout.item_ads_image_match_parent, null, false, component);
  }

  public static ItemAdsImageMatchParentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemAdsImageMatchParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from item_ads_image_match_parent; the general
    // binding is cast to this type.
    return (ItemAdsImageMatchParentBinding)bind(component, view, R.layout.item_ads_image_match_parent);
  }

  /**
   * Gets the listener.
   */
  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    // Returns the protected field as it stands. The listener, model, parentWidgetRefNum and
    // parentWidgetType getters return null until a subclass has written their field.
    return listener;
  }

  /**
   * Gets the model.
   */
  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  /**
   * Gets the parentPosition.
   */
  public int getParentPosition() {
    return parentPosition;
  }

  /**
   * Gets the parentWidgetRefNum.
   */
  @Nullable
  public String getParentWidgetRefNum() {
    return parentWidgetRefNum;
  }

  /**
   * Gets the parentWidgetType.
   */
  @Nullable
  public String getParentWidgetType() {
    return parentWidgetType;
  }

  /**
   * Sets the listener.
   */
  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  /**
   * Sets the model.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  /**
   * Sets the parentPosition.
   */
  public abstract void setParentPosition(int parentPosition);

  /**
   * Sets the parentWidgetRefNum.
   */
  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  /**
   * Sets the parentWidgetType.
   */
  public abstract void setParentWidgetType(@Nullable String parentWidgetType);
}
