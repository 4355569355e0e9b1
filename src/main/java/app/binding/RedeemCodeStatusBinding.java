/*
 * Declares the view fields of fragment_redeem_code_status and the factory methods that create a
 * binding for it; a subclass implements setViewModel and the rebinding. Each inflate overload
 * without a component fills in DataBindingUtil's default component and delegates to
 * inflateInternal with the fixed layout id, and bind does the same for a view that is already
 * inflated. The view references are final and set once in the constructor. mViewModel stays null
 * until setViewModel stores a model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;
import my.lorlelin.app.R;

/**
 * Holds the views of fragment_redeem_code_status. viewModel supplies the redemption result shown in them.
 */
public abstract class RedeemCodeStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RenvoRioStatusViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks. The
   * seven views are passed in by the subclass from its mapped bindings array.
   */
  protected RedeemCodeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, Button tertiaryButton, ConstraintLayout contentLayout, ImageView statusIcon, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.statusIcon = statusIcon;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RenvoRioStatusViewModel viewModel);

  @Nullable
  public RenvoRioStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RedeemCodeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; either way the binding for the inflated
    // layout is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemCodeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedeemCodeStatusBinding>inflateInternal(inflater, R.layout.fragment_redeem_code_status, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemCodeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemCodeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is not attached anywhere.
    return ViewDataBinding.<RedeemCodeStatusBinding>inflateInternal(inflater, R.layout.fragment_redeem_code_status, null, false, component);
  }

  public static RedeemCodeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemCodeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_redeem_code_status hierarchy.
    return (RedeemCodeStatusBinding) bind(component, view, R.layout.fragment_redeem_code_status);
  }
}
