/*
 * Base binding for the expandable section layout. It exposes the content layout, title, subtitle,
 * divider and toggle button as final fields and declares no data variables, so it only gives typed
 * access to views. Its static bind and inflate methods resolve section_o2o_generic_expandable
 * through ViewDataBinding, and the overloads without a component pass null for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class ExpandableSectionBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final View divider;

  public final ImageButton toggleButton;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * The parameter order is content, title, divider, toggle, subtitle, which differs from the field
   * declarations. Callers must follow the signature, not the field order.
   */
  protected ExpandableSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleView, View divider, ImageButton toggleButton,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.divider = divider;
    this.toggleButton = toggleButton;
    this.subtitleView = subtitleView;
  }

  @Deprecated
  public static ExpandableSectionBinding bind(View view,
      Object component) {
    // The cast throws if the binding returned for this view is not an ExpandableSectionBinding.
    return (ExpandableSectionBinding)ViewDataBinding.bind(component, view, R.layout.section_o2o_generic_expandable);
  }

  @Deprecated
  public static ExpandableSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ExpandableSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_o2o_generic_expandable, root, attachToRoot, component);
  }

  public static ExpandableSectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ExpandableSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ExpandableSectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null second argument resolves to inflate(LayoutInflater, Object), so the result has no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ExpandableSectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ExpandableSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.section_o2o_generic_expandable, null, false, component);
  }
}
