/*
 * Typed binding for the fragment_dialog_input_pin_loyalty layout. It exposes fourteen views:
 * title, subtitle, hint, error and forgot-PIN texts; confirm and cancel buttons; close and back
 * controls; a PIN edit text with its TextInputLayout; a divider; and overlay and content views. It
 * has no variables, so the caller reads the PIN, shows errors and wires clicks through these
 * fields. Inflation and binding go through ViewDataBinding with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class LoyaltyPinDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * The entered text is read from this TextInputEditText; pinInputLayout is a separate field for
   * decorations that TextInputLayout provides.
   */
  @NonNull
  public final TextInputEditText pinInput;

  @NonNull
  public final TextInputLayout pinInputLayout;

  @NonNull
  public final TextView forgotPinText;

  @NonNull
  public final ImageButton backButton;

  /**
   * overlayView, contentView and dividerView are typed only as View, so the binding gives no
   * view-specific methods for them.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final View contentView;

  /**
   * Fourteen references are assigned positionally. Five TextViews, three plain Views and two
   * MaterialButtons share types, so a reordered argument compiles yet binds the wrong view, for
   * example confirm and cancel swapped.
   */
  protected LoyaltyPinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, TextView subtitleText, ImageView closeIcon,
                                    MaterialButton confirmButton, View dividerView,
                                    MaterialButton cancelButton, TextView errorText,
                                    TextView hintText, TextInputEditText pinInput,
                                    TextInputLayout pinInputLayout, TextView forgotPinText,
                                    ImageButton backButton, View overlayView, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
    this.cancelButton = cancelButton;
    this.errorText = errorText;
    this.hintText = hintText;
    this.pinInput = pinInput;
    this.pinInputLayout = pinInputLayout;
    this.forgotPinText = forgotPinText;
    this.backButton = backButton;
    this.overlayView = overlayView;
    this.contentView = contentView;
  }

  @NonNull
  public static LoyaltyPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LoyaltyPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent the dialog content inflates unattached, so its root's layout_ attributes wait
    // for a container.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoyaltyPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal's generic return type is inferred as LoyaltyPinDialogBinding.
    return inflateInternal(inflater, R.layout.fragment_dialog_input_pin_loyalty, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoyaltyPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_dialog_input_pin_loyalty, null, false, component);
  }

  @NonNull
  public static LoyaltyPinDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static LoyaltyPinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_dialog_input_pin_loyalty.
    return (LoyaltyPinDialogBinding)bind(component, view, R.layout.fragment_dialog_input_pin_loyalty);
  }
}
