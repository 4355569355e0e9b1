/*
 * Binds the fragment_register_create_account layout: four nested bindings of one form-field type,
 * two switches and the surrounding views. It also holds a SignUpViewModel variable that a concrete
 * subclass must set. Static factories either inflate the layout or attach to an existing root.
 * Their short overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that pass the layout id to the ViewDataBinding helpers and cast the result. The view
 * model is not part of construction, so it stays null until setViewModel is called on the instance
 * returned by a factory.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.register.SignUpViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from the calls to this class's deprecated overloads and from the downcasts
 * of helper results.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentRegisterCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final LinearLayout formLayout;

  // emailField, passwordField, confirmPasswordField and nameField share one binding type but are
  // distinct instances, one per include. Each field's own views are read through its binding.
  @NonNull
  public final WidgetFormFillEditTextBinding emailField;

  @NonNull
  public final WidgetFormFillEditTextBinding passwordField;

  @NonNull
  public final WidgetFormFillEditTextBinding confirmPasswordField;

  @NonNull
  public final WidgetFormFillEditTextBinding nameField;

  // termsSwitch and marketingSwitch are independent widgets, and the binding keeps no link between
  // their checked states.
  @NonNull
  public final SwitchMaterial termsSwitch;

  @NonNull
  public final SwitchMaterial marketingSwitch;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  // Backing field for the layout variable. It is protected so that the concrete subclass's
  // setViewModel can write it, and it starts null because the constructor never assigns it.
  protected SignUpViewModel viewModel;

  // Takes the views and nested bindings only. The view model is supplied afterwards through
  // setViewModel.
  protected FragmentRegisterCreateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton createButton, LinearLayout formLayout,
      WidgetFormFillEditTextBinding emailField, WidgetFormFillEditTextBinding passwordField,
      WidgetFormFillEditTextBinding confirmPasswordField, WidgetFormFillEditTextBinding nameField,
      SwitchMaterial termsSwitch, SwitchMaterial marketingSwitch, ScrollView scrollView, View divider,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.formLayout = formLayout;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.nameField = nameField;
    this.termsSwitch = termsSwitch;
    this.marketingSwitch = marketingSwitch;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  // Declared abstract, so the concrete subclass supplies the logic. getViewModel reads the
  // viewModel field, so an implementation that does not assign it leaves the getter returning
  // null.
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null if it was never called or was given
    // null.
    return viewModel;
  }

  @NonNull
  public static FragmentRegisterCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the root is not added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterCreateAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout resolves to this class's implementation.
    return (FragmentRegisterCreateAccountBinding)bind(component, view, R.layout.fragment_register_create_account);
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentRegisterCreateAccountBinding)inflateInternal(inflater, R.layout.fragment_register_create_account, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRegisterCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the root are not applied during inflation.
    return (FragmentRegisterCreateAccountBinding)inflateInternal(inflater, R.layout.fragment_register_create_account, null, false, component);
  }
}
