/*
 * Holds typed references to the container views and the included toolbar binding of the
 * activity_forgot_password layout, and offers static factories that inflate that layout or attach
 * to a view already inflated from it. Each public inflate or bind overload forwards to its longer
 * form with a null component, which calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_forgot_password and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final LinearLayout formLayout;

  /**
   * The included toolbar comes as its own binding object, so its views are reached through
   * toolbarLayout rather than as fields here.
   */
  public final WidgetToolbarBinding toolbarLayout;

  /**
   * The fields are final, so the views a subclass passes here stay fixed for the life of the
   * binding.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, LinearLayout formLayout,
      WidgetToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.formLayout = formLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * If attachToRoot is true the inflated view is added to root; a non-null root also supplies the
   * layout parameters for the layout's top view.
   */
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_forgot_password, since binding is
   * looked up by that layout id.
   */
  public static ActivityForgotPasswordBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(View view,
      Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
