/*
 * Abstract binding for the recyclerview_payment_item layout. It exposes a LinearLayout and two
 * TextViews, one for the title and one for the amount. It declares two layout variables, an int
 * position and a PaymentItem, whose setters are abstract. The getters read protected fields that
 * only a subclass or the package writes. The static factories inflate or bind that layout and
 * return the binding as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.PaymentItem;

import my.lorlelin.app.R;

public abstract class PaymentItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  /**
   * A primitive, so it is 0 until a subclass stores a position.
   */
  protected int position;

  /**
   * Null until a subclass's setPaymentItem stores an item.
   */
  protected PaymentItem paymentItem;

  protected PaymentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, TextView amountView) {
    // The field count is forwarded to size the library's observed-field slots. The three views are
    // then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    // The given layout is kept as is, with no check against the _root view.
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.amountView = amountView;
  }

  /**
   * Receives a primitive, so a position cannot be null, unlike the payment item.
   */
  public abstract void setPosition(int position);

  public abstract void setPaymentItem(@Nullable PaymentItem paymentItem);

  /**
   * Returns the stored field rather than reading any view.
   */
  public int getPosition() {
    return position;
  }

  @Nullable
  public PaymentItem getPaymentItem() {
    return paymentItem;
  }

  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent's result is dropped, and null is used as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the row is returned detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static PaymentItemBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recyclerview_payment_item. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PaymentItemBindingBase>inflateInternal(inflater, R.layout.recyclerview_payment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is never attached.
    return ViewDataBinding.<PaymentItemBindingBase>inflateInternal(inflater, R.layout.recyclerview_payment_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PaymentItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Needs a view from recyclerview_payment_item, because the layout id drives the library's
    // choice of binding.
    return (PaymentItemBindingBase)bind(component, view, R.layout.recyclerview_payment_item);
  }
}
