/*
 * Abstract view binding for the item_carrots_timer layout. It holds three TextView references and
 * an InviteExpiryItemUi model, and its static bind and inflate overloads all end in the
 * ViewDataBinding helpers for that one layout. A concrete subclass must implement setModel, and
 * getModel only reads back what that subclass stored in mModel.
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

import invite.InviteExpiryItemUi;

@SuppressWarnings("unchecked")
public abstract class CarrotsTimerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerText;
  @NonNull
  public final TextView minutesText;
  @NonNull
  public final TextView secondsText;
  /**
   * Written by the subclass's setModel and null until a model is set; getModel returns it
   * unchanged.
   */
  protected InviteExpiryItemUi mModel;

  /**
   * Called by the concrete subclass with views it has already located, and the three TextViews are
   * stored as they are.
   */
  protected CarrotsTimerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timerText, TextView minutesText, TextView secondsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable InviteExpiryItemUi model);

  @Nullable
  public InviteExpiryItemUi getModel() {
    return mModel;
  }

  @NonNull
  public static CarrotsTimerItemBinding bind(@NonNull View view) {
    // The default component is fetched but not forwarded, so the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CarrotsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CarrotsTimerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for the view against item_carrots_timer and casts it to this type.
    return (CarrotsTimerItemBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.item_carrots_timer);
  }

  @Deprecated
  @NonNull
  public static CarrotsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; with a null root nothing is
    // attached.
    return (CarrotsTimerItemBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.item_carrots_timer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CarrotsTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which reaches the overload below with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CarrotsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CarrotsTimerItemBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.item_carrots_timer, null, false, bindingComponent);
  }


}
