/*
 * Binds the item_loyalty_payment_method layout to a UILoyaltyPointsPaymentMethod. It exposes two
 * images, icon and statusIcon, and two MaterialTextViews, title and subtitle. The model goes in
 * through setModel, which a concrete subclass implements, and getModel returns the stored value.
 * Every static inflate and bind variant reaches ViewDataBinding.inflateInternal or bind with this
 * layout id.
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

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod;

import my.lorlelin.app.R;

public abstract class LoyaltyPaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView statusIcon;

  /**
   * title and subtitle are MaterialTextViews, a TextView subclass, so the usual TextView text
   * methods apply to them.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @Bindable
  protected UILoyaltyPointsPaymentMethod mModel;

  protected LoyaltyPaymentMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView statusIcon, MaterialTextView title,
      MaterialTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setModel(@Nullable UILoyaltyPointsPaymentMethod model);

  @Nullable
  public UILoyaltyPointsPaymentMethod getModel() {
    return mModel;
  }

  @NonNull
  public static LoyaltyPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the component overload, so the row is inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A non-null root with attachToRoot false only lends layout parameters. With true, the row is
    // added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyPaymentMethodItemBinding>inflateInternal(inflater, R.layout.item_loyalty_payment_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoyaltyPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyPaymentMethodItemBinding>inflateInternal(inflater, R.layout.item_loyalty_payment_method, null, false, component);
  }

  public static LoyaltyPaymentMethodItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view that is already inflated, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyPaymentMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyPaymentMethodItemBinding)bind(component, view, R.layout.item_loyalty_payment_method);
  }
}
