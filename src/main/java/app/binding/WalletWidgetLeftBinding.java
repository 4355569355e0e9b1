/*
 * Declares the views of container_wallet_widget_left, which are left and right icons, a title, a
 * subtitle and a Space. It also declares a bindable User. Subclasses implement setUser, and
 * getUser only returns mUser. Static inflate and bind methods tie each instance to that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.user.User;

public abstract class WalletWidgetLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A Space only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space spacer;

  @Bindable
  protected User mUser;

  /**
   * The subclass resolves the five views in the order of these arguments.
   */
  protected WalletWidgetLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable User user);

  @NonNull
  public static WalletWidgetLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WalletWidgetLeftBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WalletWidgetLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.container_wallet_widget_left, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletWidgetLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.container_wallet_widget_left, null, false, component);
  }

  public static WalletWidgetLeftBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WalletWidgetLeftBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of container_wallet_widget_left.
    return (WalletWidgetLeftBinding)bind(component, view, my.lorlelin.app.R.layout.container_wallet_widget_left);
  }
}
