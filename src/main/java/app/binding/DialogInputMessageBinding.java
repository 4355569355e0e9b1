/*
 * Wraps the dialog_input_message layout, exposing its single MaterialEditText message field and no
 * bound variable. Instances come from the inflate or bind factories, each of which passes this
 * layout resource to a superclass helper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class DialogInputMessageBinding extends ViewDataBinding {

  /**
   * The only view reference this binding holds, so reading the entered text goes through this
   * field.
   */
  public final MaterialEditText messageInput;

  protected DialogInputMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText messageInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInput = messageInput;
  }

  public static DialogInputMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component but passes null on to the deprecated overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogInputMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root lends layout params; the view joins it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_message, root, attachToRoot, component);
  }

  public static DialogInputMessageBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogInputMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_message, null, false, component);
  }

  public static DialogInputMessageBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogInputMessageBinding bind(View view, Object component) {
    // Casts the superclass result; view should be the root of a dialog_input_message layout.
    return (DialogInputMessageBinding)bind(component, view, R.layout.dialog_input_message);
  }
}
