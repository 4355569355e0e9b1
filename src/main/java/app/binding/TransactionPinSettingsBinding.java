/*
 * Gives typed access to the views of the activity_transaction_pin_settings layout. These are three
 * MaterialEditText inputs with their labels, named for the current, new and confirmation PIN, plus
 * a save button, a form layout, a FrameLayout container, a separator view and an included header
 * exposed as WidgetToolbarBinding. Static inflate and bind factories build the binding from the
 * layout id or wrap an existing view. The overloads without a component read the default component
 * and pass null on. No bindable variables are declared, so the state is the eleven final view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class TransactionPinSettingsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final FrameLayout pinContainer;

  @NonNull
  public final View separatorView;

  /**
   * The header is a nested binding, so its views are reached through includedHeader rather than
   * through fields of this class.
   */
  @NonNull
  public final WidgetToolbarBinding includedHeader;

  @NonNull
  public final MaterialEditText currentPinInput;

  @NonNull
  public final TextView currentPinLabel;

  @NonNull
  public final MaterialEditText newPinInput;

  @NonNull
  public final TextView newPinLabel;

  @NonNull
  public final MaterialEditText confirmPinInput;

  @NonNull
  public final TextView confirmPinLabel;

  /**
   * Each argument is stored unchanged after the superclass takes the component, root and local
   * field count.
   */
  protected TransactionPinSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, LinearLayout formLayout,
      FrameLayout pinContainer, View separatorView, WidgetToolbarBinding includedHeader,
      MaterialEditText currentPinInput, TextView currentPinLabel, MaterialEditText newPinInput,
      TextView newPinLabel, MaterialEditText confirmPinInput, TextView confirmPinLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.formLayout = formLayout;
    this.pinContainer = pinContainer;
    this.separatorView = separatorView;
    this.includedHeader = includedHeader;
    this.currentPinInput = currentPinInput;
    this.currentPinLabel = currentPinLabel;
    this.newPinInput = newPinInput;
    this.newPinLabel = newPinLabel;
    this.confirmPinInput = confirmPinInput;
    this.confirmPinLabel = confirmPinLabel;
  }

  @NonNull
  public static TransactionPinSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TransactionPinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_transaction_pin_settings, null, false, component);
  }

  @NonNull
  public static TransactionPinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With a non-null parent and attachToParent true, the root is added to parent; with false,
    // parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static TransactionPinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_transaction_pin_settings, parent, attachToParent, component);
  }

  public static TransactionPinSettingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TransactionPinSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding to this type; a binding of another class throws
    // ClassCastException.
    return (TransactionPinSettingsBinding)bind(component, view, R.layout.activity_transaction_pin_settings);
  }
}
