/*
 * Exposes the menu_pop layout's four text views and three divider views as final fields, together
 * with a bindable MenuActionListener. The concrete subclass implements setListener and decides how
 * the listener reaches the layout, and getListener returns the stored value. Instances come from
 * the inflate overloads, which inflate menu_pop, or from bind on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import menu.MenuActionListener;
import my.lorlelin.app.R;

public abstract class MenuPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected MenuActionListener listener;

  /**
   * The concrete subclass hands in the seven views in this parameter order. Swapping two arguments
   * of the same type would still compile but would wire the wrong view to the field.
   */
  protected MenuPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText, TextView extraText,
      View topDivider, View middleDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.extraText = extraText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setListener(@Nullable MenuActionListener listener);

  @Nullable
  public MenuActionListener getListener() {
    return listener;
  }

  /**
   * root supplies layout params, and with attachToRoot true the inflated view is also added to
   * root. The default-component lookup's result is unused, and null goes to the four-argument
   * overload.
   */
  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_pop, root, attachToRoot, component);
  }

  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes a null root and false, so the view is created detached.
   */
  @Deprecated
  @NonNull
  public static MenuPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_pop, null, false, component);
  }

  public static MenuPopBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast to MenuPopBinding requires a view inflated from menu_pop.
   */
  @Deprecated
  public static MenuPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuPopBinding) ViewDataBinding.bind(component, view, R.layout.menu_pop);
  }
}
