/*
 * Provides typed access to the forgot-transaction-PIN fragment layout: an included toolbar and
 * form section, a scroll view, a ConstraintLayout, a confirm button and a plain divider view. It
 * is obtained by binding an already inflated fragment_forgot_transaction_pin root or by inflating
 * that layout. Each path goes through a deprecated overload that passes the layout id to
 * ViewDataBinding and casts the returned binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class ForgotTransactionPinFragmentBinding extends ViewDataBinding {
  /**
   * An included layout, so the form's own views are reached through this nested binding rather
   * than directly.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding headerSection;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WidgetToolbarBinding toolbarSection;

  /**
   * Typed only as View, so nothing beyond the base view API is available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Callers must keep this parameter order; each argument is stored in the field of the same name
   * after the superclass constructor has run.
   */
  protected ForgotTransactionPinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetFormFillEditTextBinding headerSection,
      MaterialButton confirmButton, ConstraintLayout contentLayout, ScrollView scrollView,
      WidgetToolbarBinding toolbarSection, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSection = headerSection;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbarSection = toolbarSection;
    this.divider = divider;
  }

  @NonNull
  public static ForgotTransactionPinFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ForgotTransactionPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ForgotTransactionPinFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ForgotTransactionPinFragmentBinding)bind(bindingComponent, view, R.layout.fragment_forgot_transaction_pin);
  }

  /**
   * The cast holds only when the binding produced for this layout id is of this type.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ForgotTransactionPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ForgotTransactionPinFragmentBinding)inflateInternal(inflater, R.layout.fragment_forgot_transaction_pin, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses a null parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static ForgotTransactionPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ForgotTransactionPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ForgotTransactionPinFragmentBinding)inflateInternal(inflater, R.layout.fragment_forgot_transaction_pin, null, false, bindingComponent);
  }
}
