/*
 * Typed binding for the fragment_forgot_password_captcha_validation layout. It holds a captcha
 * image, the binding of an included form edit-text layout, submit and resend buttons, a message
 * text, and two ConstraintLayout barriers. It has no variables. Inflate and bind overloads all
 * pass this layout id to ViewDataBinding's inflateInternal or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class ForgotPasswordCaptchaBinding extends ViewDataBinding {
  /**
   * A Barrier positions itself at the outermost edge of the views it references and draws nothing.
   * It is exposed as a view reference, not as content to fill.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView captchaImage;

  /**
   * Binding of an included layout; the text field itself is reached through this object's fields.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding captchaInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView messageText;

  /**
   * Seven references are assigned in parameter order. The two Barriers share a type, and so do the
   * two MaterialButtons, so swapping arguments of the same type would compile and silently mix
   * them up.
   */
  protected ForgotPasswordCaptchaBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, Barrier topBarrier,
                                         Barrier bottomBarrier, ImageView captchaImage,
                                         WidgetFormFillEditTextBinding captchaInput,
                                         MaterialButton submitButton, MaterialButton resendButton,
                                         TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.captchaImage = captchaImage;
    this.captchaInput = captchaInput;
    this.submitButton = submitButton;
    this.resendButton = resendButton;
    this.messageText = messageText;
  }

  @NonNull
  public static ForgotPasswordCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Null component passed through to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ForgotPasswordCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Calls the (LayoutInflater, Object) overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ForgotPasswordCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is returned as this type without a cast.
    return inflateInternal(inflater, R.layout.fragment_forgot_password_captcha_validation, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ForgotPasswordCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_forgot_password_captcha_validation, null, false, component);
  }

  @NonNull
  public static ForgotPasswordCaptchaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ForgotPasswordCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_forgot_password_captcha_validation.
    return (ForgotPasswordCaptchaBinding)bind(component, view, R.layout.fragment_forgot_password_captcha_validation);
  }
}
