/*
 * Exposes the views of the activity_authentication layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Each
 * public overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. That overload passes R.layout.activity_authentication to the
 * ViewDataBinding helpers and casts the result to this type. The constructor is protected and the
 * class abstract, so callers get instances from these factories rather than from new.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

/**
 * The non-deprecated factories below call this class's own deprecated component overloads, and
 * each result is cast down from ViewDataBinding, so both warnings would otherwise be raised here.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView forgotPasswordLabel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  // Only stores views that were already found in the inflated tree. _localFieldCount is passed to
  // the base class, which sizes its table of listeners for observed values from it.
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loginTitle, TextView emailLabel, TextView passwordLabel,
      TextView forgotPasswordLabel, ImageView logoImage, TextView footerText,
      MaterialButton loginButton, MaterialButton registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTitle = loginTitle;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.logoImage = logoImage;
    this.footerText = footerText;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    // Attaches to an existing root instead of inflating anything, so the view must be the root of
    // activity_authentication.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps the view's layout id to this class's
    // implementation.
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAuthenticationBinding)inflateInternal(inflater, R.layout.activity_authentication, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root's layout_ attributes have no parent to
    // be resolved against. Callers that need them should use the overload that takes a ViewGroup.
    return (ActivityAuthenticationBinding)inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }
}
