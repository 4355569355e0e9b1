/*
 * Holds typed references to the views of the guest cart layout, one of them a nested binding, and
 * offers static bind and inflate factories for it. Each public convenience overload adds
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes R.layout.fragment_guestmode_cart to the ViewDataBinding helpers and casts the result to
 * this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

import my.lorlelin.app.R;

/**
 * Binding for R.layout.fragment_guestmode_cart. It mixes custom widgets from com.obbeza.presto.deals
 * with a nested include binding.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentGuestmodeCartBinding extends ViewDataBinding {
  // Typed as the app's own bottom sheet widget, so its methods are callable without a cast.
  @NonNull
  public final GuestLoginBottomSheet loginBottomSheet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyContentView emptyContentView;

  // Exposed only as a View, so any subclass-specific API needs an explicit cast by the caller.
  @NonNull
  public final View cartFooter;

  // A nested binding for an included sub-layout; its views are reached through this object.
  @NonNull
  public final WidgetToolbarBinding progressState;

  // Stores the five views and bindings exactly as given; no lookup or validation takes place here.
  protected FragmentGuestmodeCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GuestLoginBottomSheet loginBottomSheet,
      ConstraintLayout contentLayout, EmptyContentView emptyContentView, View cartFooter,
      WidgetToolbarBinding progressState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBottomSheet = loginBottomSheet;
    this.contentLayout = contentLayout;
    this.emptyContentView = emptyContentView;
    this.cartFooter = cartFooter;
    this.progressState = progressState;
  }

  @NonNull
  public static FragmentGuestmodeCartBinding bind(@NonNull View view) {
    // Binds to a root that is already inflated, which must come from fragment_guestmode_cart.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuestmodeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestmodeCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast succeeds only when the library resolves the view's layout to this class's
    // implementation.
    return (FragmentGuestmodeCartBinding)bind(component, view, R.layout.fragment_guestmode_cart);
  }

  @Deprecated
  @NonNull
  public static FragmentGuestmodeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent with attachToParent false applies the root's layout parameters without
    // adding the view.
    return (FragmentGuestmodeCartBinding)inflateInternal(inflater, R.layout.fragment_guestmode_cart, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGuestmodeCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestmodeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied during inflation.
    return (FragmentGuestmodeCartBinding)inflateInternal(inflater, R.layout.fragment_guestmode_cart, null, false, component);
  }
}
