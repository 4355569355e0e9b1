/*
 * Gives typed access to the LinearLayout container and trace text view of the item_url_trace
 * layout, which has no binding variables. Instances come from the static inflate and bind methods,
 * each of which ends in a ViewDataBinding call with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class UrlTraceItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView traceText;

  /**
   * The base constructor takes the root and observed-field count; the two views are then stored in
   * final fields.
   */
  protected UrlTraceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView traceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.traceText = traceText;
  }

  public static UrlTraceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; the getDefaultComponent result is discarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static UrlTraceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_url_trace, root, attachToRoot, component);
  }

  public static UrlTraceItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UrlTraceItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_url_trace, null, false, component);
  }

  public static UrlTraceItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static UrlTraceItemBinding bind(View view, Object component) {
    // Casts to this type, so the view should be the root of item_url_trace.
    return (UrlTraceItemBinding)ViewDataBinding.bind(component, view, R.layout.item_url_trace);
  }
}
