/*
 * Holds direct references to the views of the activity_webview layout, including a web view, a
 * progress bar and an empty or error view, with no bound variable. Instances come from the inflate
 * or bind factories, each of which passes this layout resource to a superclass helper, and the
 * constructor just stores the views it receives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;
import com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView;

import my.lorlelin.app.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

  public final View dividerView;

  /**
   * Holds a nested WidgetToolbarBinding, not a view model, whatever the field name suggests.
   */
  public final WidgetToolbarBinding viewModel;

  public final PrestoLollipopFixedWebView webView;

  public final View spacerView;

  public final PucEmptyErrorView emptyErrorView;

  public final ProgressBar progressBar;

  public final LinearLayout contentLayout;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, WidgetToolbarBinding viewModel, PrestoLollipopFixedWebView webView,
      View spacerView, PucEmptyErrorView emptyErrorView, ProgressBar progressBar,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.viewModel = viewModel;
    this.webView = webView;
    this.spacerView = spacerView;
    this.emptyErrorView = emptyErrorView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Drops the default component it fetches and passes null on to the deprecated overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates activity_webview with root supplying layout params; the view tree joins root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWebviewBinding bind(View view, Object component) {
    // Casts the superclass bind result to this class for the given root view.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
