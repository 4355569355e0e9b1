/*
 * Binds widget_web_view_error_view, an error panel with a title, a message and a retry button
 * inside a ConstraintLayout, to a WebViewErrorListener. The listener goes in through setListener,
 * which a concrete subclass implements, and getListener returns it. All static inflate and bind
 * methods end in ViewDataBinding.inflateInternal or bind with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import webview.WebViewErrorListener;

import my.lorlelin.app.R;

public abstract class WebViewErrorViewBinding extends ViewDataBinding {
  /**
   * retryButton is exposed as a plain Button field, so callers can reach it without going through
   * the listener variable.
   */
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorLayout;

  @Bindable
  protected WebViewErrorListener mListener;

  protected WebViewErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView errorTitle, TextView errorMessage,
      ConstraintLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorLayout = errorLayout;
  }

  public abstract void setListener(@Nullable WebViewErrorListener listener);

  @Nullable
  public WebViewErrorListener getListener() {
    return mListener;
  }

  @NonNull
  public static WebViewErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the component overload, so the panel is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static WebViewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the panel is added to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WebViewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewErrorViewBinding>inflateInternal(inflater, R.layout.widget_web_view_error_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebViewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebViewErrorViewBinding>inflateInternal(inflater, R.layout.widget_web_view_error_view, null, false, component);
  }

  public static WebViewErrorViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an already inflated view, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static WebViewErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (WebViewErrorViewBinding)bind(component, view, R.layout.widget_web_view_error_view);
  }
}
