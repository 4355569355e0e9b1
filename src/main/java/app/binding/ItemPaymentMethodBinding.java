/*
 * Declares the views of a payment method row and the static entry points that create or attach its
 * binding. Every inflate overload and bind pass the item_payment_method layout to the data binding
 * runtime, which builds the concrete subclass and returns it as this type. The subclass supplies
 * the already-found views through the constructor and implements setItemModel; getItemModel
 * returns whatever itemModel holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.payment.methods.PaymentMethod;
import my.lorlelin.app.R;

/**
 * Holds the views of item_payment_method: a payment method row with its icon, label and arrow.
 */
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Protected so the subclass can store the model that getItemModel hands back; Bindable lets
   * changes to it be reported by property id.
   */
  @Bindable
  protected PaymentMethod itemModel;

  /**
   * The views are stored once in final fields, so they refer to the same row views for the
   * binding's whole lifetime.
   */
  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivArrow, TextView tvLabel, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.tvLabel = tvLabel;
    this.rootLayout = rootLayout;
  }

  /**
   * Left to the subclass, which decides how a new model reaches the views.
   */
  public abstract void setItemModel(@Nullable PaymentMethod itemModel);

  @Nullable
  public PaymentMethod getItemModel() {
    return itemModel;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false, so the row is inflated
    // detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  /**
   * Uses the default component; the view must already be an inflated item_payment_method root.
   */
  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_payment_method hierarchy.
    return (ItemPaymentMethodBinding) bind(component, view, R.layout.item_payment_method);
  }
}
