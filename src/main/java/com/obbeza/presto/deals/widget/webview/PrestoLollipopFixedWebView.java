package com.obbeza.presto.deals.widget.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * WebView that wraps its context together with the context's theme on versions before O.
 */
public class PrestoLollipopFixedWebView extends WebView {
  public PrestoLollipopFixedWebView(final Context context) {
    super(wrapContext(context));
  }

  /**
   * Manually passes in a context that has a theme.
   *
   * @param context context to wrap
   * @return wrapped context
   */
  private static Context wrapContext(final Context context) {
    // only on pre-O
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Before O the context is replaced by a ContextThemeWrapper built from it and its current theme.
      // From O on it is returned unchanged.
      return new ContextThemeWrapper(context, context.getTheme());
    }
    return context;
  }

  public PrestoLollipopFixedWebView(final Context context, final AttributeSet attributeSet) {
    super(wrapContext(context), attributeSet);
  }

  public PrestoLollipopFixedWebView(final Context context,
      final AttributeSet attributeSet, final int defStyleRes) {
    super(wrapContext(context), attributeSet, defStyleRes);
  }

  /**
   * This four-argument WebView constructor exists only from API 21, so callers must not reach it
   * on older versions.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public PrestoLollipopFixedWebView(final Context context,
      final AttributeSet attributeSet, final int defStyleRes, final int defStyleRes2) {
    super(wrapContext(context), attributeSet, defStyleRes, defStyleRes2);
  }
}
