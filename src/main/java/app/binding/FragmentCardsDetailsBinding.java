/*
 * Binds the fragment_cards_details layout as a typed view holder with no binding variables,
 * exposing a refresh layout, a content ConstraintLayout and Group, a ViewPager2, a RecyclerView,
 * an empty-state text, spacing and separator views, and two nested bindings for the header and
 * footer includes. Because it declares no variables, there are no getters or setters, and all data
 * must be pushed into the views by whatever code holds the binding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class FragmentCardsDetailsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static FragmentCardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent controls whether the inflated root is added to parent; parent also supplies
    // its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload with a null component, giving a root with no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_details, null, false, component);
  }

  @NonNull
  public static FragmentCardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentCardsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_cards_details so that the binding looked up for this
    // layout id can be cast to this type.
    return (FragmentCardsDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cards_details);
  }

  public static FragmentCardsDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component, matching the inflate overloads that take no component.
    return bind(view, null);
  }

  @NonNull
  public final Space spacer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Nested binding for the header include; its views are reached through this object.
   */
  @NonNull
  public final WidgetToolbarBinding includedHeader;

  @NonNull
  public final View footerView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the footer include, typed as TransactionListBinding.
   */
  @NonNull
  public final TransactionListBinding includedFooter;

  protected FragmentCardsDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Space spacer, @NonNull View separatorView,
      @NonNull Group contentGroup, @NonNull ConstraintLayout contentLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView emptyText,
      @NonNull WidgetToolbarBinding includedHeader, @NonNull View footerView,
      @NonNull ViewPager2 pager, @NonNull RecyclerView recyclerView,
      @NonNull TransactionListBinding includedFooter) {
    // Each of the eleven view and include references is stored once and kept final for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.separatorView = separatorView;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.includedHeader = includedHeader;
    this.footerView = footerView;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.includedFooter = includedFooter;
  }
}
