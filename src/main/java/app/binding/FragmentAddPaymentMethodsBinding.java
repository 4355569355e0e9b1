/*
 * Gives typed access to the fragment_add_payment_methods layout: a card, a divider, a recycler
 * view for the payment methods list, and a Material toolbar. Callers get an instance from inflate,
 * to create the layout, or from bind, to wrap an existing root. The public overloads pass a null
 * component to the deprecated ones, which ask ViewDataBinding for this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAddPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPaymentMethods;

  @NonNull
  public final View divider;

  /**
   * Nothing in this class sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentAddPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardPaymentMethods, View divider,
      RecyclerView paymentMethodsList, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPaymentMethods = cardPaymentMethods;
    this.divider = divider;
    this.paymentMethodsList = paymentMethodsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing a container with attachToRoot false sizes the view for that container without adding
    // it there.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_add_payment_methods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_add_payment_methods, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding result for this layout id. The view is expected to be the root of
    // a fragment_add_payment_methods tree.
    return (FragmentAddPaymentMethodsBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_add_payment_methods);
  }
}
