/*
 * Wraps the activity_forgot_transaction_pin layout, exposing only its root FrameLayout and no
 * bindable variables. Each static factory ends in ViewDataBinding's bind or inflateInternal with
 * that layout id, then casts to this type. The cast throws ClassCastException if the layout's
 * binding is another class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ForgotTransactionPinBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  protected ForgotTransactionPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Passes a null component on to the two-argument bind.
   */
  public static ForgotTransactionPinBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ForgotTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ForgotTransactionPinBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ForgotTransactionPinBinding)bind(component, view, R.layout.activity_forgot_transaction_pin));
  }

  @Deprecated
  @NonNull
  public static ForgotTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this layout id, honouring root and attachToRoot as given.
    return ((ForgotTransactionPinBinding)inflateInternal(inflater, R.layout.activity_forgot_transaction_pin, root, attachToRoot, component));
  }

  /**
   * Resolves to the two-argument overload, so the view is inflated with no parent and attachToRoot
   * false. The returned root is not yet part of any view hierarchy.
   */
  public static ForgotTransactionPinBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ForgotTransactionPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ForgotTransactionPinBinding)inflateInternal(inflater, R.layout.activity_forgot_transaction_pin, null, false, component));
  }
}
