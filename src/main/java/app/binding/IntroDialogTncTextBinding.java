/*
 * Gives typed access to three MaterialTextView fields of the intro_dialog_tnc_text_container
 * layout: termsText, privacyText and noticeText. It declares no bindable variables, so its only
 * job is looking up views. Every inflate overload uses the same layout resource and ends in
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class IntroDialogTncTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView termsText;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView noticeText;

  /**
   * The concrete subclass calls this with the views it located. The three text views are stored as
   * final fields and cannot be swapped later.
   */
  protected IntroDialogTncTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView termsText, MaterialTextView privacyText, MaterialTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.noticeText = noticeText;
  }

  /**
   * Delegates with a null component after calling getDefaultComponent, whose return value is not
   * used. With attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static IntroDialogTncTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static IntroDialogTncTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intro_dialog_tnc_text_container, root, attachToRoot, component);
  }

  @NonNull
  public static IntroDialogTncTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static IntroDialogTncTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intro_dialog_tnc_text_container, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere. The cast assumes the view's layout is
   * intro_dialog_tnc_text_container.
   */
  public static IntroDialogTncTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static IntroDialogTncTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntroDialogTncTextBinding) ViewDataBinding.bind(component, view, R.layout.intro_dialog_tnc_text_container);
  }
}
