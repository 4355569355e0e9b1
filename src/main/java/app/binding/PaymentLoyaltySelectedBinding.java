/*
 * Abstract holder for a row with a ConstraintLayout root, two images and two texts, exposed to
 * callers as public final fields. The static inflate methods build the view from
 * item_payment_loyalty_selected, and the bind methods wrap a view that already exists. Each
 * returns the object produced by ViewDataBinding, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentLoyaltySelectedBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView primaryImage;
  public final ImageView secondaryImage;
  public final TextView primaryText;
  public final TextView secondaryText;

  /**
   * Each field is assigned once here and is final, so a binding keeps the views it was built with.
   * _localFieldCount is passed through to ViewDataBinding.
   */
  protected PaymentLoyaltySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView primaryImage, ImageView secondaryImage,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public static PaymentLoyaltySelectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PaymentLoyaltySelectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PaymentLoyaltySelectedBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_loyalty_selected, root, attachToRoot, component);
  }

  public static PaymentLoyaltySelectedBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with no parent, so inflation runs with attachToRoot false and the caller must add
    // the returned root view to a parent itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PaymentLoyaltySelectedBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PaymentLoyaltySelectedBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_loyalty_selected, null, false, component);
  }

  public static PaymentLoyaltySelectedBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PaymentLoyaltySelectedBinding bind(View view, Object component) {
    // Expects a view inflated from this same layout and casts the binding found for it to this
    // type.
    return (PaymentLoyaltySelectedBinding) ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.item_payment_loyalty_selected);
  }
}
