/*
 * Gives typed access to the fragment_set_up_password layout: a submit MaterialButton, two
 * WidgetFormFillEditTextBinding instances for the password and confirmation fields, instruction
 * and error MaterialTextViews, and a Toolbar. No bindable variables are declared, so the fields
 * act as direct view references. The inflate overloads inflate that layout, and bind wraps an
 * existing view of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class SetUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  /**
   * This is a nested binding rather than a view; its own fields reach the views inside the
   * included layout.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding passwordField;

  /**
   * Has the same binding type as passwordField, so the two are told apart only by their position
   * among the constructor arguments.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding confirmField;

  @NonNull
  public final MaterialTextView instructionText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final Toolbar toolbar;

  protected SetUpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, WidgetFormFillEditTextBinding passwordField,
      WidgetFormFillEditTextBinding confirmField, MaterialTextView instructionText,
      MaterialTextView errorText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordField = passwordField;
    this.confirmField = confirmField;
    this.instructionText = instructionText;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  /**
   * Forwards a null component after a getDefaultComponent call whose result is ignored.
   */
  @NonNull
  public static SetUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SetUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_up_password, root, attachToRoot, component);
  }

  /**
   * Creates a detached view with no parent; the caller must add the root to a container.
   */
  @NonNull
  public static SetUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SetUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_up_password, null, false, component);
  }

  public static SetUpPasswordBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The component overloads are deprecated and the other overloads pass null. The cast expects a
   * view from fragment_set_up_password.
   */
  @Deprecated
  public static SetUpPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetUpPasswordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_set_up_password);
  }
}
