/*
 * Exposes the views of the fragment_auth_login layout with no bound variable: three buttons, two
 * texts and eight nested WidgetFormFillEditTextBinding fields. Each nested field is its own
 * binding, so the inner views of a form field are reached through it, not through this class.
 * Instances come from the inflate or bind factories, which pass this layout resource to the
 * superclass, and the constructor only stores what it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class FragmentAuthLoginBinding extends ViewDataBinding {

  public final MaterialButton loginButton;

  public final MaterialButton registerButton;

  public final MaterialButton forgotButton;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  /**
   * Field names give only an order; which input each one holds is set by the layout, not by this
   * class.
   */
  public final WidgetFormFillEditTextBinding firstField;

  public final WidgetFormFillEditTextBinding secondField;

  public final WidgetFormFillEditTextBinding thirdField;

  public final WidgetFormFillEditTextBinding fourthField;

  public final WidgetFormFillEditTextBinding fifthField;

  public final WidgetFormFillEditTextBinding sixthField;

  public final WidgetFormFillEditTextBinding seventhField;

  public final WidgetFormFillEditTextBinding eighthField;

  protected FragmentAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, MaterialButton registerButton, MaterialButton forgotButton,
      MaterialTextView titleText, MaterialTextView subtitleText,
      WidgetFormFillEditTextBinding firstField, WidgetFormFillEditTextBinding secondField,
      WidgetFormFillEditTextBinding thirdField, WidgetFormFillEditTextBinding fourthField,
      WidgetFormFillEditTextBinding fifthField, WidgetFormFillEditTextBinding sixthField,
      WidgetFormFillEditTextBinding seventhField, WidgetFormFillEditTextBinding eighthField) {
    // The local field count sizes the superclass's observed-variable tracking; the thirteen view
    // and binding arguments after it map one to one onto the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotButton = forgotButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.seventhField = seventhField;
    this.eighthField = eighthField;
  }

  public static FragmentAuthLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched and dropped; null is what reaches the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentAuthLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params, and the inflated tree becomes its child only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_login, root, attachToRoot, component);
  }

  public static FragmentAuthLoginBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentAuthLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root returns unattached and its XML layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_login, null, false, component);
  }

  public static FragmentAuthLoginBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAuthLoginBinding bind(View view, Object component) {
    return (FragmentAuthLoginBinding)bind(component, view, R.layout.fragment_auth_login);
  }
}
