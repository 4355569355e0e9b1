/*
 * Gives typed access to the views of the activity_generic_tnc layout: a PucWebView, a
 * SwipeRefreshLayout, a title, two buttons, a LinearLayout container and an included toolbar
 * exposed as WidgetToolbarBinding. Static factories either inflate the layout by id or wrap an
 * existing view. Those without a component read the default component and forward null to the
 * overload that takes one. No bindable variables are declared, so the binding holds only the view
 * references set in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.webview.PucWebView;

import my.lorlelin.app.R;

public abstract class GenericTncBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The included toolbar comes as its own binding, so its views are reached through includedTnc,
   * not directly from this class.
   */
  @NonNull
  public final WidgetToolbarBinding includedTnc;

  @NonNull
  public final PucWebView webView;

  protected GenericTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button primaryButton, Button secondaryButton,
      SwipeRefreshLayout refreshLayout, TextView titleView, WidgetToolbarBinding includedTnc,
      PucWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.includedTnc = includedTnc;
    this.webView = webView;
  }

  @NonNull
  public static GenericTncBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read and dropped; null is forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static GenericTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_generic_tnc, null, false, component);
  }

  @NonNull
  public static GenericTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static GenericTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null; then there is nothing to attach to and the root is returned detached
    // whatever attachToParent says.
    return inflateInternal(inflater, R.layout.activity_generic_tnc, parent, attachToParent, component);
  }

  public static GenericTncBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GenericTncBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type; a mismatch throws ClassCastException.
    return (GenericTncBinding)bind(component, view, R.layout.activity_generic_tnc);
  }
}
