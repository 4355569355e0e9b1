/*
 * Holds the parts of the fragment_outstanding_payment layout: two RecyclerViews, the TextViews
 * titleText, totalText and dueText, an action Button, two divider Views, a NestedScrollView, a
 * SwipeRefreshLayout and a LinearLayout. It also holds nested bindings for a hero header and a
 * toolbar. The inflate overloads load R.layout.fragment_outstanding_payment through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing tree. A concrete subclass then
 * fills the final fields through the protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public abstract class FragmentOutstandingPaymentBinding extends ViewDataBinding {
  /**
   * header and emptyState hold nested layout bindings, SectionGenericHeroBinding and
   * WidgetToolbarBinding, not views.
   */
  @NonNull
  public final SectionGenericHeroBinding header;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView titleText;

  /**
   * paymentList and itemList are both RecyclerViews and are told apart only by field name.
   */
  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final WidgetToolbarBinding emptyState;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Thirteen arguments are stored by name, in an order unlike the parameter list. divider and
   * footerDivider are both Views, titleText, totalText and dueText are TextViews, and itemList
   * comes well before paymentList, so a mix-up among same-typed arguments compiles without error.
   */
  protected FragmentOutstandingPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Button actionButton, View footerDivider,
      TextView titleText, NestedScrollView scrollView, LinearLayout summaryLayout,
      RecyclerView itemList, SwipeRefreshLayout swipeRefresh, SectionGenericHeroBinding header,
      RecyclerView paymentList, WidgetToolbarBinding emptyState, TextView totalText,
      TextView dueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.dueText = dueText;
    this.actionButton = actionButton;
    this.footerDivider = footerDivider;
    this.divider = divider;
    this.totalText = totalText;
    this.titleText = titleText;
    this.paymentList = paymentList;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.summaryLayout = summaryLayout;
    this.emptyState = emptyState;
    this.itemList = itemList;
  }

  @NonNull
  public static FragmentOutstandingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOutstandingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate variant ends here. attachToRoot true adds the new view to root; false
    // uses root only for LayoutParams.
    return ViewDataBinding.<FragmentOutstandingPaymentBinding>inflateInternal(inflater, R.layout.fragment_outstanding_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutstandingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentOutstandingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutstandingPaymentBinding>inflateInternal(inflater, R.layout.fragment_outstanding_payment, null, false, component);
  }

  public static FragmentOutstandingPaymentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentOutstandingPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_outstanding_payment, whose id is passed to
    // ViewDataBinding.bind before the cast.
    return (FragmentOutstandingPaymentBinding)bind(component, view, R.layout.fragment_outstanding_payment);
  }
}
