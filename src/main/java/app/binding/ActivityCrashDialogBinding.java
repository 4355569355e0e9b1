/*
 * Gives typed access to the activity_crash_dialog layout, exposing no view fields and no bound
 * variable. A caller gets an instance by inflating the layout through one of the inflate overloads
 * or by wrapping an already inflated root view with bind, and each path ends in a superclass
 * helper given this one layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ActivityCrashDialogBinding extends ViewDataBinding {

  protected ActivityCrashDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityCrashDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched but its value is dropped; null goes to the four-argument
    // overload as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityCrashDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_crash_dialog, root, attachToRoot, component);
  }

  public static ActivityCrashDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityCrashDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root view comes back unattached and its XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_crash_dialog, null, false, component);
  }

  public static ActivityCrashDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCrashDialogBinding bind(View view, Object component) {
    return (ActivityCrashDialogBinding)bind(component, view, R.layout.activity_crash_dialog);
  }
}
