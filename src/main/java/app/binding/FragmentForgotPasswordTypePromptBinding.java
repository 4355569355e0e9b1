/*
 * Exposes the views of the fragment_forgot_password_type_prompt layout with no bound variable: a
 * title, two nested WidgetFormFillEditTextBinding fields, next and cancel buttons, a
 * ConstraintLayout and a ScrollView. Instances come from the inflate or bind factories, which pass
 * this layout resource to the superclass, and the constructor only stores the references it
 * receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class FragmentForgotPasswordTypePromptBinding extends ViewDataBinding {

  public final TextView titleText;

  /**
   * A nested binding rather than a plain view, so the input inside is reached through this field's
   * own members.
   */
  public final WidgetFormFillEditTextBinding firstField;

  public final WidgetFormFillEditTextBinding secondField;

  public final MaterialButton nextButton;

  public final ConstraintLayout rootLayout;

  public final ScrollView scrollView;

  public final MaterialButton cancelButton;

  protected FragmentForgotPasswordTypePromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, WidgetFormFillEditTextBinding firstField,
      WidgetFormFillEditTextBinding secondField, MaterialButton nextButton,
      ConstraintLayout rootLayout, ScrollView scrollView, MaterialButton cancelButton) {
    // The local field count is passed to the superclass; each later argument is stored unchanged
    // in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstField = firstField;
    this.secondField = secondField;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.cancelButton = cancelButton;
  }

  public static FragmentForgotPasswordTypePromptBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped; null goes to the deprecated overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentForgotPasswordTypePromptBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params, and the view joins root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_type_prompt, root, attachToRoot, component);
  }

  public static FragmentForgotPasswordTypePromptBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentForgotPasswordTypePromptBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, returning an unattached root whose XML layout params are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_type_prompt, null, false, component);
  }

  public static FragmentForgotPasswordTypePromptBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentForgotPasswordTypePromptBinding bind(View view,
      Object component) {
    return (FragmentForgotPasswordTypePromptBinding)bind(component, view, R.layout.fragment_forgot_password_type_prompt);
  }
}
