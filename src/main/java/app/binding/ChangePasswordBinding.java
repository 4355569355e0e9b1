/*
 * Wraps the change-password layout: one button, three form fields held as nested bindings of an
 * included widget, a scrolling container and an included toolbar binding. Static factories inflate
 * the layout or bind an existing view. Those without a component argument pass null to the
 * deprecated overloads that carry the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final MaterialButton button;

  /**
   * The old, new and confirmation fields all share the same widget binding type, so each exposes
   * the same set of inner views.
   */
  public final WidgetFormFillEditTextBinding oldPasswordField;

  public final LinearLayout container;

  public final WidgetFormFillEditTextBinding newPasswordField;

  public final WidgetFormFillEditTextBinding confirmPasswordField;

  public final ScrollView scrollView;

  public final View divider;

  /**
   * Nested binding of the included toolbar layout; its views are reached through this object
   * rather than as fields of this class.
   */
  public final WidgetToolbarBinding toolbarInclude;

  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, WidgetFormFillEditTextBinding oldPasswordField, LinearLayout container,
      WidgetFormFillEditTextBinding newPasswordField,
      WidgetFormFillEditTextBinding confirmPasswordField, ScrollView scrollView, View divider,
      WidgetToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.oldPasswordField = oldPasswordField;
    this.container = container;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbarInclude = toolbarInclude;
  }

  public static ChangePasswordBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ChangePasswordBinding bind(View view, Object bindingComponent) {
    return (ChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
  }

  /**
   * inflateInternal returns a plain ViewDataBinding for the given layout resource, and the cast
   * narrows it to this class; with attachToRoot false the view comes back detached from root.
   */
  @Deprecated
  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ChangePasswordBinding)inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ChangePasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ChangePasswordBinding)inflateInternal(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
  }
}
