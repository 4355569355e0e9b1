/*
 * Binds a list-item layout with a divider and a title text to a single UIPaymentMethod model. The
 * model is set through the abstract setModel, which a concrete subclass implements, and is read
 * back through getModel from the protected mModel field. The static inflate and bind factories
 * resolve R.layout.item_add_payment_method through ViewDataBinding, with the non-deprecated
 * overloads forwarding a null component after calling DataBindingUtil.getDefaultComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.generic.addpaymentmethod.UIPaymentMethod;

import my.lorlelin.app.R;

public abstract class ItemAddPaymentMethodBinding extends ViewDataBinding {
  /**
   * Holds the current model for the subclass to store. It stays null until setModel has stored a
   * value.
   */
  protected UIPaymentMethod mModel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  protected ItemAddPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * Left to the subclass, which decides how the model is stored and when the views are refreshed
   * from it.
   */
  public abstract void setModel(@Nullable UIPaymentMethod model);

  @Nullable
  public UIPaymentMethod getModel() {
    // Returns whatever mModel holds, which is null if no model has been stored.
    return mModel;
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_add_payment_method under root, honouring attachToRoot.
    return ViewDataBinding.<ItemAddPaymentMethodBinding>inflateInternal(inflater, R.layout.item_add_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddPaymentMethodBinding>inflateInternal(inflater, R.layout.item_add_payment_method, null, false, component);
  }

  @NonNull
  public static ItemAddPaymentMethodBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ItemAddPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_add_payment_method.
    return (ItemAddPaymentMethodBinding)bind(component, view, R.layout.item_add_payment_method);
  }
}
