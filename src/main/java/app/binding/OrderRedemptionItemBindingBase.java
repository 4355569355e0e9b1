/*
 * Abstract binding for the item_voucher_matchparent layout. It exposes six views: voucher code,
 * value, expiry and amount text, a voucher image and a divider. It declares six layout variables:
 * parent widget type, parent position, a MallWidgetBean model, a MallWidgetListener, a parent
 * widget reference number and an OrderItemJson item. The setters are abstract, and the getters
 * return the protected backing fields, which nothing here assigns. The static factories inflate or
 * bind the layout and return the result as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;

import my.lorlelin.app.R;

public abstract class OrderRedemptionItemBindingBase extends ViewDataBinding {
  /**
   * All six view fields are final and set only by the constructor from the subclass's mapped
   * views.
   */
  @NonNull
  public final TextView voucherCode;

  /**
   * Declared as a plain View, so any view type in the layout can fill it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextView voucherExpiry;

  @NonNull
  public final TextView voucherAmount;

  /**
   * Backing fields for the six variables. Each reference starts as null and parentPosition starts
   * as 0 until a subclass writes it.
   */
  protected String parentWidgetType;

  protected MallWidgetBean model;

  protected MallWidgetListener listener;

  protected String parentWidgetRefNum;

  protected int parentPosition;

  /**
   * The OrderItemJson item is kept alongside the MallWidgetBean model as a separate variable.
   */
  protected OrderItemJson item;

  protected OrderRedemptionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView voucherCode, View divider, TextView voucherValue, ImageView voucherImage,
      TextView voucherExpiry, TextView voucherAmount) {
    // _localFieldCount is forwarded to reserve observed-field slots for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherCode = voucherCode;
    this.divider = divider;
    this.voucherValue = voucherValue;
    this.voucherImage = voucherImage;
    this.voucherExpiry = voucherExpiry;
    this.voucherAmount = voucherAmount;
  }

  /**
   * Each abstract setter corresponds to one layout variable. Only setParentPosition takes a
   * primitive and cannot receive null.
   */
  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  public abstract void setParentPosition(int parentPosition);

  public abstract void setModel(@Nullable MallWidgetBean model);

  public abstract void setListener(@Nullable MallWidgetListener listener);

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  /**
   * setItem is the one setter for the OrderItemJson variable, which shares no field with model.
   */
  public abstract void setItem(@Nullable OrderItemJson item);

  @Nullable
  public String getParentWidgetType() {
    return parentWidgetType;
  }

  /**
   * Reads 0 if no subclass has stored a position.
   */
  public int getParentPosition() {
    return parentPosition;
  }

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  @Nullable
  public MallWidgetListener getListener() {
    return listener;
  }

  @Nullable
  public String getParentWidgetRefNum() {
    return parentWidgetRefNum;
  }

  @Nullable
  public OrderItemJson getItem() {
    // Returns null until an item has been set by a subclass.
    return item;
  }

  @NonNull
  public static OrderRedemptionItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but unused. Delegation passes null instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OrderRedemptionItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Without a parent, the view is inflated unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static OrderRedemptionItemBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static OrderRedemptionItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_voucher_matchparent. attachToRoot controls whether the result is added to
    // root.
    return ViewDataBinding.<OrderRedemptionItemBindingBase>inflateInternal(inflater, R.layout.item_voucher_matchparent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderRedemptionItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is always false here.
    return ViewDataBinding.<OrderRedemptionItemBindingBase>inflateInternal(inflater, R.layout.item_voucher_matchparent, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OrderRedemptionItemBindingBase bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view from item_voucher_matchparent. The layout id tells the library which binding
    // to create.
    return (OrderRedemptionItemBindingBase)bind(component, view, R.layout.item_voucher_matchparent);
  }
}
