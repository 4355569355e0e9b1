/*
 * Gives typed access to the web view, its error view and an included WidgetToolbarBinding in the
 * activity_mini_program layout. Callers obtain an instance only through the static methods.
 * Inflate builds a new view tree from the layout, and bind wraps an existing root view. The short
 * overloads pass a null component to the deprecated ones, which do the work through
 * ViewDataBinding with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.linearlayout.pucwebviewerrorview.PucWebViewErrorView;
import com.obbeza.presto.deals.widget.webview.PucWebView;

import my.lorlelin.app.R;

public abstract class ActivityMiniProgramBinding extends ViewDataBinding {
  @NonNull
  public final PucWebView webView;

  @NonNull
  public final PucWebViewErrorView webViewError;

  @NonNull
  public final WidgetToolbarBinding includedError;

  protected ActivityMiniProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PucWebView webView, PucWebViewErrorView webViewError, WidgetToolbarBinding includedError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewError = webViewError;
    this.includedError = includedError;
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the tree is inflated with no parent
    // and is not attached to anything.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMiniProgramBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMiniProgramBinding>inflateInternal(inflater, R.layout.activity_mini_program, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMiniProgramBinding>inflateInternal(inflater, R.layout.activity_mini_program, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id. The view passed in is expected
    // to be the root of an activity_mini_program tree.
    return (ActivityMiniProgramBinding)bind(component, view, R.layout.activity_mini_program);
  }
}
