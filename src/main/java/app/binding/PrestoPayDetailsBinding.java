/*
 * Binds R.layout.fragment_presto_pay_details, which nests three included layouts as binding
 * objects. These are a PaymentMethodDetailsBinding summary, a WidgetToolbarBinding header and a
 * TransactionListBinding footer, set around a SwipeRefreshLayout and a FrameLayout. No bindable
 * variable is declared here, so callers reach into the nested bindings to fill them. Inflation and
 * binding go through ViewDataBinding with that layout id.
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

public abstract class PrestoPayDetailsBinding extends ViewDataBinding {

  @NonNull
  public final PaymentMethodDetailsBinding summaryBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WidgetToolbarBinding headerBinding;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TransactionListBinding footerBinding;

  protected PrestoPayDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentMethodDetailsBinding summaryBinding, SwipeRefreshLayout refreshLayout,
      WidgetToolbarBinding headerBinding, FrameLayout contentLayout,
      TransactionListBinding footerBinding) {
    // All five references are final and set once here, after the base class has the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryBinding = summaryBinding;
    this.refreshLayout = refreshLayout;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public static PrestoPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflating once creates the outer layout and all three nested bindings together.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PrestoPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PrestoPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true has no parent to attach to, so pass a real root when
    // attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presto_pay_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrestoPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presto_pay_details, null, false, component);
  }

  public static PrestoPayDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PrestoPayDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_presto_pay_details; bind does not inflate the included
    // sections again.
    return (PrestoPayDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_presto_pay_details);
  }
}
