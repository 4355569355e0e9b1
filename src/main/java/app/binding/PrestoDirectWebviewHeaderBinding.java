/*
 * Abstract binding for a webview header popup layout. It exposes the header, content and footer
 * LinearLayouts and holds a PdMenuItemVisibility model that subclasses apply through
 * setItemVisibility. All factories resolve the popup layout id: bind wraps an existing view and
 * inflate creates a new one. The short forms forward a null component to the deprecated overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import payments.PdMenuItemVisibility;

public abstract class PrestoDirectWebviewHeaderBinding extends ViewDataBinding {
  /**
   * Stored by a subclass's setItemVisibility and returned unchanged by getItemVisibility; null
   * until set.
   */
  protected PdMenuItemVisibility itemVisibility;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  /**
   * The three layouts come already resolved from the inflated popup and are fixed for the
   * binding's lifetime.
   */
  protected PrestoDirectWebviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, LinearLayout contentLayout,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  /**
   * The view must be the root of the popup header layout, or the cast in the overload below fails.
   */
  public static PrestoDirectWebviewHeaderBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static PrestoDirectWebviewHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public abstract void setItemVisibility(PdMenuItemVisibility itemVisibility);

  public PdMenuItemVisibility getItemVisibility() {
    return itemVisibility;
  }

  @Deprecated
  public static PrestoDirectWebviewHeaderBinding bind(View view, Object bindingComponent) {
    // The cast relies on the mapper returning a subtype of this class for
    // popup_presto_direct_webview_header.
    return (PrestoDirectWebviewHeaderBinding)ViewDataBinding.bind(bindingComponent, view, my.lorlelin.app.R.layout.popup_presto_direct_webview_header);
  }

  @Deprecated
  public static PrestoDirectWebviewHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return inflateInternal(inflater, my.lorlelin.app.R.layout.popup_presto_direct_webview_header, parent, attachToParent, bindingComponent);
  }

  public static PrestoDirectWebviewHeaderBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static PrestoDirectWebviewHeaderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attach set to false returns a detached popup root whose XML layout params
    // are not applied.
    return inflateInternal(inflater, my.lorlelin.app.R.layout.popup_presto_direct_webview_header, null, false, bindingComponent);
  }
}
