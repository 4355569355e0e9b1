/*
 * Holds the views of the widget_payment_method_details_selection layout (an icon, a divider, a
 * title and a ConstraintLayout root) together with static factories that create or attach the
 * binding. It declares no variables, so after creation callers set the views directly through the
 * final fields. Each inflate or bind overload ends in a call for
 * widget_payment_method_details_selection, with a null component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class PaymentMethodDetailsSelectionBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final View dividerView;

  public final MaterialTextView titleView;

  /**
   * A ConstraintLayout supplied by the subclass, kept alongside the plain root View that the
   * superclass receives.
   */
  public final ConstraintLayout rootLayout;

  protected PaymentMethodDetailsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, View dividerView, MaterialTextView titleView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * params and the view comes back detached.
   */
  public static PaymentMethodDetailsSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PaymentMethodDetailsSelectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaymentMethodDetailsSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PaymentMethodDetailsSelectionBinding>inflateInternal(inflater, R.layout.widget_payment_method_details_selection, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaymentMethodDetailsSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PaymentMethodDetailsSelectionBinding>inflateInternal(inflater, R.layout.widget_payment_method_details_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated widget_payment_method_details_selection layout,
   * because the deprecated overload binds against that layout id.
   */
  public static PaymentMethodDetailsSelectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaymentMethodDetailsSelectionBinding bind(View view,
      Object component) {
    return (PaymentMethodDetailsSelectionBinding)bind(component, view, R.layout.widget_payment_method_details_selection);
  }
}
