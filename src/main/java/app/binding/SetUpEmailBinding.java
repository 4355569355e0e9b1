/*
 * Gives typed access to R.layout.fragment_set_up_email: an action button, a title, a subtitle, an
 * appcompat Toolbar and two included form fields. The form fields are held as
 * WidgetFormFillEditTextBinding objects. No bindable variable is declared, so callers read and set
 * text through the nested bindings and wire the button themselves. Inflation and binding go
 * through ViewDataBinding with that layout id, and overloads without a component pass null.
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

public abstract class SetUpEmailBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final WidgetFormFillEditTextBinding leftBinding;

  @NonNull
  public final WidgetFormFillEditTextBinding rightBinding;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  protected SetUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, WidgetFormFillEditTextBinding leftBinding,
      WidgetFormFillEditTextBinding rightBinding, MaterialTextView titleText,
      MaterialTextView subtitleText, Toolbar toolbar) {
    // The six references are stored once after the base class receives the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftBinding = leftBinding;
    this.rightBinding = rightBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SetUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SetUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SetUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy whose root the caller must
    // add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_up_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_set_up_email, null, false, component);
  }

  public static SetUpEmailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SetUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of fragment_set_up_email.
    return (SetUpEmailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_set_up_email);
  }
}
