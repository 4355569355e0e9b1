/*
 * Exposes the widget_payment_method_details layout as typed fields. These include a card with an
 * icon, several text lines and an arrow, plus two included layouts: a bottom details section and a
 * selection view. No bindable variables are declared. Every inflate and bind overload ends at
 * ViewDataBinding with this one layout id. bind attaches to a view that is already inflated rather
 * than building a new hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentMethodDetailsBinding extends ViewDataBinding {
  /**
   * This field is separate from the _root passed to the base class constructor; getRoot() returns
   * that _root, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The included bottom section is exposed as its own binding, so its inner views are reached
   * through it.
   */
  @NonNull
  public final WidgetPaymentMethodDetailsBottomBinding paymentMethodDetails;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * The selection view is also an included layout held as its own binding.
   */
  @NonNull
  public final PaymentMethodDetailsSelectionBinding selectionView;

  @NonNull
  public final MaterialTextView noticeText;

  @NonNull
  public final CardView cardView;

  /**
   * Several arguments share the types MaterialTextView and ImageView, so the subclass must pass
   * them in exactly this order; a swap would still compile.
   */
  protected PaymentMethodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, WidgetPaymentMethodDetailsBottomBinding paymentMethodDetails,
      ImageView iconImage, MaterialTextView detailText, MaterialTextView valueText,
      ImageView arrowImage, MaterialTextView subtitleText,
      PaymentMethodDetailsSelectionBinding selectionView, MaterialTextView noticeText,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.paymentMethodDetails = paymentMethodDetails;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.valueText = valueText;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
    this.selectionView = selectionView;
    this.noticeText = noticeText;
    this.cardView = cardView;
  }

  @NonNull
  public static PaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_payment_method_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.widget_payment_method_details, null, false, component);
  }

  public static PaymentMethodDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PaymentMethodDetailsBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of widget_payment_method_details.
    return (PaymentMethodDetailsBinding)bind(component, view, my.lorlelin.app.R.layout.widget_payment_method_details);
  }
}
