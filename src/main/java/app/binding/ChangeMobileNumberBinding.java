/*
 * Binds the fragment_change_mobile_number layout. It has three form fields (current number, new
 * number, OTP), each held as a nested WidgetFormFillEditTextBinding, plus a submit button, a
 * button row, message text, a divider and a toolbar. Its one variable, a
 * ChangeMobileNumberViewModel, is supplied through the abstract setVModel and read back from
 * mVModel. All inflate and bind overloads resolve the same layout id through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;

import my.lorlelin.app.R;

public abstract class ChangeMobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Three fields share the WidgetFormFillEditTextBinding type, so each input's views sit one level
   * down and are reached through that binding object.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding currentNumberField;

  @NonNull
  public final WidgetFormFillEditTextBinding newNumberField;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final WidgetFormFillEditTextBinding otpField;

  @NonNull
  public final View divider;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final TextView messageText;

  /**
   * Stays null until the concrete setVModel stores a view model.
   */
  protected ChangeMobileNumberViewModel mVModel;

  /**
   * Parameter order matters here: currentNumberField, newNumberField and otpField share one type,
   * so swapping them would compile yet bind the wrong input.
   */
  protected ChangeMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout rootLayout,
      WidgetFormFillEditTextBinding currentNumberField,
      WidgetFormFillEditTextBinding newNumberField, LinearLayout buttonsLayout,
      WidgetFormFillEditTextBinding otpField, View divider, WidgetToolbarBinding toolbar,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.currentNumberField = currentNumberField;
    this.newNumberField = newNumberField;
    this.buttonsLayout = buttonsLayout;
    this.otpField = otpField;
    this.divider = divider;
    this.toolbar = toolbar;
    this.messageText = messageText;
  }

  public abstract void setVModel(@Nullable ChangeMobileNumberViewModel vModel);

  @Nullable
  public ChangeMobileNumberViewModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through the two-argument overload, so the root has no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_change_mobile_number, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangeMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_change_mobile_number, null, false, component);
  }

  public static ChangeMobileNumberBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChangeMobileNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this class.
    return (ChangeMobileNumberBinding)bind(component, view, R.layout.fragment_change_mobile_number);
  }
}
