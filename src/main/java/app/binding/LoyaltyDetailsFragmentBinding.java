/*
 * Exposes the loyalty-details fragment layout as typed fields: a swipe-to-refresh container, a
 * list container, a title, and three included sections (toolbar, payment method details and
 * transaction list) held as their own binding objects. Instances come from binding an existing
 * fragment_loyalty_details root or from inflating it. Each path calls ViewDataBinding with this
 * layout id and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class LoyaltyDetailsFragmentBinding extends ViewDataBinding {
  /**
   * No refresh listener is set in this class; whoever holds the binding must attach one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * footerSection and subHeaderSection are nested bindings, so their views are reached one level
   * down through those objects' own fields.
   */
  @NonNull
  public final TransactionListBinding footerSection;

  @NonNull
  public final PaymentMethodDetailsBinding subHeaderSection;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final WidgetToolbarBinding toolbarSection;

  /**
   * Takes titleText first and footerSection last, an order different from the field declarations;
   * each value is stored unchanged after the superclass constructor runs.
   */
  protected LoyaltyDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText,
      PaymentMethodDetailsBinding subHeaderSection, SwipeRefreshLayout refreshLayout,
      WidgetToolbarBinding toolbarSection, LinearLayout listContainer,
      TransactionListBinding footerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.listContainer = listContainer;
    this.footerSection = footerSection;
    this.subHeaderSection = subHeaderSection;
    this.titleText = titleText;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static LoyaltyDetailsFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Forwards root and attachToRoot unchanged, so attachment follows LayoutInflater rules for that
   * pair.
   */
  @NonNull
  public static LoyaltyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoyaltyDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LoyaltyDetailsFragmentBinding)bind(bindingComponent, view, R.layout.fragment_loyalty_details);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoyaltyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LoyaltyDetailsFragmentBinding)inflateInternal(inflater, R.layout.fragment_loyalty_details, root, attachToRoot, bindingComponent);
  }

  /**
   * With a null parent and attachToRoot false, the returned root is detached and its XML layout
   * params are not applied.
   */
  @NonNull
  public static LoyaltyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoyaltyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LoyaltyDetailsFragmentBinding)inflateInternal(inflater, R.layout.fragment_loyalty_details, null, false, bindingComponent);
  }
}
