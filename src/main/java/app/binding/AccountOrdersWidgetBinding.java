/*
 * Holds direct references to the views of the item_account_orders_widget layout, plus the
 * variables that drive them: a listener, a widget bean, and three values describing the parent
 * widget (position, reference number, type). Concrete subclasses implement the abstract setters,
 * and the getters here only read the protected fields those setters fill. Instances come from the
 * static inflate overloads, which all end in ViewDataBinding.inflateInternal with this layout id,
 * or from bind, which wraps a view already inflated from that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import my.lorlelin.app.R;

public abstract class AccountOrdersWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  protected MallWidgetListener mListener;

  protected MallWidgetBean mModel;

  /**
   * This is a primitive int, so it reads 0 until setParentPosition runs, and that default cannot
   * be told apart from a real first position.
   */
  protected int mParentPosition;

  protected String mParentWidgetRefNum;

  protected String mParentWidgetType;

  protected AccountOrdersWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * The setter is abstract, so the concrete binding decides how the listener reaches the views;
   * getListener returns null until a listener has been stored.
   */
  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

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
  public static AccountOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload, so every three-argument caller shares
    // that single inflation path.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AccountOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload with a null component, so the view is
    // inflated with no parent and is not attached to one.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AccountOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountOrdersWidgetBinding>inflateInternal(inflater, R.layout.item_account_orders_widget, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountOrdersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountOrdersWidgetBinding>inflateInternal(inflater, R.layout.item_account_orders_widget, null, false, component);
  }

  public static AccountOrdersWidgetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; the cast in the two-argument bind assumes the view's layout
    // maps to this class.
    return bind(view, null);
  }

  @Deprecated
  public static AccountOrdersWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountOrdersWidgetBinding)bind(component, view, R.layout.item_account_orders_widget);
  }
}
