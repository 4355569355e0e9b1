/*
 * Gives typed access to the card, list, text and toolbar views of the
 * fragment_add_loyalty_payment_methods layout. The public inflate and bind methods pass a null
 * component to their deprecated overloads. Those overloads either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view tree, and the resulting concrete
 * subclass stores the four views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public abstract class FragmentAddLoyaltyPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  protected FragmentAddLoyaltyPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, RecyclerView recyclerView, TextView textView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAddLoyaltyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, a non-null root still supplies LayoutParams for the top view
    // without the view being added to root; with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyaltyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLoyaltyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_add_loyalty_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLoyaltyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with root null and attachToRoot false, so the returned view has no parent and the
    // layout_ attributes on its top element are not turned into LayoutParams.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddLoyaltyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLoyaltyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_add_loyalty_payment_methods, null, false, component);
  }

  public static FragmentAddLoyaltyPaymentMethodsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddLoyaltyPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_add_loyalty_payment_methods;
    // ViewDataBinding.bind returns the general binding type, which is cast here.
    return (FragmentAddLoyaltyPaymentMethodsBinding)bind(component, view, R.layout.fragment_add_loyalty_payment_methods);
  }
}
