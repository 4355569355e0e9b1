/*
 * Binds fragment_transaction_pin: a PinView for the PIN, a confirm button, title, subtitle and
 * error texts, a divider, a scroll view and an AppCompat Toolbar. Its one variable, a
 * TransactionPinViewModel, is set through the abstract setVModel and read from mVModel. Every
 * inflate and bind overload uses the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel;

import my.lorlelin.app.R;

public abstract class TransactionPinBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * This is a plain AppCompat Toolbar view, not the WidgetToolbarBinding used by other bindings in
   * this package, so its children are not exposed as fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  /**
   * The concrete binding decides how the digits entered in this PinView reach the view model.
   */
  @NonNull
  public final PinView pinView;

  /**
   * Stays null until setVModel stores a value.
   */
  protected TransactionPinViewModel mVModel;

  protected TransactionPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ScrollView scrollView, View divider, Toolbar toolbar,
      TextView titleText, TextView subtitleText, TextView errorText, PinView pinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.pinView = pinView;
  }

  public abstract void setVModel(@Nullable TransactionPinViewModel vModel);

  @Nullable
  public TransactionPinViewModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static TransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TransactionPinBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with a null parent and does not attach the view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionPinBinding>inflateInternal(inflater, R.layout.fragment_transaction_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionPinBinding>inflateInternal(inflater, R.layout.fragment_transaction_pin, null, false, component);
  }

  public static TransactionPinBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransactionPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id.
    return (TransactionPinBinding)bind(component, view, R.layout.fragment_transaction_pin);
  }
}
