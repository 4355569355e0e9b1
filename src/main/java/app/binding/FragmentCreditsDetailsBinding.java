/*
 * Exposes the parts of the fragment_credits_details layout: a FrameLayout container, a
 * SwipeRefreshLayout, and three bindings for nested layouts named header, content and toolbar.
 * Inflation and binding follow the same route as the other binding classes, ending in
 * inflateInternal or bind with R.layout.fragment_credits_details. The constructor keeps each part
 * in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public abstract class FragmentCreditsDetailsBinding extends ViewDataBinding {
  /**
   * header, content and toolbar are binding objects, so their inner views are reached through the
   * fields of those bindings rather than as views of this class.
   */
  @NonNull
  public final PaymentMethodDetailsBinding header;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TransactionListBinding content;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  /**
   * The parameter order differs from the field order: swipeRefresh and toolbar come before
   * content. The assignments below go by name.
   */
  protected FragmentCreditsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentMethodDetailsBinding header, FrameLayout container,
      SwipeRefreshLayout swipeRefresh, WidgetToolbarBinding toolbar,
      TransactionListBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.content = content;
  }

  @NonNull
  public static FragmentCreditsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditsDetailsBinding>inflateInternal(inflater, R.layout.fragment_credits_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCreditsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by the single-argument inflate. A null root and false attachToRoot return a view with
    // no parent.
    return ViewDataBinding.<FragmentCreditsDetailsBinding>inflateInternal(inflater, R.layout.fragment_credits_details, null, false, component);
  }

  public static FragmentCreditsDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCreditsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreditsDetailsBinding)bind(component, view, R.layout.fragment_credits_details);
  }
}
