/*
 * Binds the layout_carrots_timer layout to an InviteExpiryUi and exposes it as four nested item
 * bindings, one each for days, hours, minutes and seconds. All static inflate and bind methods end
 * in ViewDataBinding.inflateInternal or bind with that layout id. The expiry value enters through
 * setExpiryUi, which a concrete subclass implements, and getExpiryUi reads it back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import invite.InviteExpiryUi;

import my.lorlelin.app.R;

public abstract class CarrotsTimerBinding extends ViewDataBinding {
  /**
   * Each of the four unit fields is an included layout's own binding. Its inner views are reached
   * through that binding rather than found directly.
   */
  @NonNull
  public final CarrotsTimerItemBinding daysView;

  @NonNull
  public final CarrotsTimerItemBinding hoursView;

  @NonNull
  public final CarrotsTimerItemBinding minutesView;

  @NonNull
  public final CarrotsTimerItemBinding secondsView;

  /**
   * Holds the last value given to setExpiryUi, so getExpiryUi returns null before the first call.
   */
  @Bindable
  protected InviteExpiryUi mExpiryUi;

  protected CarrotsTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarrotsTimerItemBinding daysView, CarrotsTimerItemBinding hoursView,
      CarrotsTimerItemBinding minutesView, CarrotsTimerItemBinding secondsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysView = daysView;
    this.hoursView = hoursView;
    this.minutesView = minutesView;
    this.secondsView = secondsView;
  }

  public abstract void setExpiryUi(@Nullable InviteExpiryUi expiryUi);

  @Nullable
  public InviteExpiryUi getExpiryUi() {
    return mExpiryUi;
  }

  @NonNull
  public static CarrotsTimerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the component overload, so the timer is inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static CarrotsTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CarrotsTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the timer root's layout parameters without adding
    // it to root.
    return ViewDataBinding.<CarrotsTimerBinding>inflateInternal(inflater, R.layout.layout_carrots_timer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarrotsTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarrotsTimerBinding>inflateInternal(inflater, R.layout.layout_carrots_timer, null, false, component);
  }

  public static CarrotsTimerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CarrotsTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarrotsTimerBinding)bind(component, view, R.layout.layout_carrots_timer);
  }
}
