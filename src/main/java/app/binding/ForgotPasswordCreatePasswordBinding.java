/*
 * Gives typed access to the views of the fragment_forgot_password_create_password layout: a submit
 * button, a message text and two included form-field layouts. Each included layout is exposed as
 * its own WidgetFormFillEditTextBinding. The static factories come in pairs: the overload without
 * a component reads the default component and forwards null, and the overload with one passes the
 * layout id to ViewDataBinding. The class declares no bindable variables, so its state is the view
 * references set in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class ForgotPasswordCreatePasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  /**
   * An included layout arrives as a whole nested binding rather than a single view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding includedActionA;

  @NonNull
  public final WidgetFormFillEditTextBinding includedActionB;

  @NonNull
  public final TextView messageView;

  protected ForgotPasswordCreatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton,
      WidgetFormFillEditTextBinding includedActionA,
      WidgetFormFillEditTextBinding includedActionB, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.includedActionA = includedActionA;
    this.includedActionB = includedActionB;
    this.messageView = messageView;
  }

  @NonNull
  public static ForgotPasswordCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is done with the default component read here; the next overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_forgot_password_create_password, null, false, component);
  }

  @NonNull
  public static ForgotPasswordCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent or only takes its layout
    // parameters from it.
    return inflateInternal(inflater, R.layout.fragment_forgot_password_create_password, parent, attachToParent, component);
  }

  public static ForgotPasswordCreatePasswordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ForgotPasswordCreatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ForgotPasswordCreatePasswordBinding)bind(component, view, R.layout.fragment_forgot_password_create_password);
  }
}
