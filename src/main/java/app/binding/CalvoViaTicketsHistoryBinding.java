/*
 * Binds R.layout.fragment_calvovia_tickets_history: a divider, a RecyclerView and two nested
 * bindings for included sections. The inflate overloads without a component argument route through
 * the deprecated ones with null, which call ViewDataBinding.inflateInternal. bind(View) likewise
 * calls bind(View, null), which casts the result of ViewDataBinding.bind. No bindable variable is
 * declared, so hosting code fills the recycler and the nested views itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

/**
 * Views of R.layout.fragment_calvovia_tickets_history. emptyListBinding and ticketsBinding hold
 * binding objects rather than views, so their views are reached through those objects.
 */
public abstract class CalvoViaTicketsHistoryBinding extends ViewDataBinding {

  /**
   * This is a CalvoViaEmptyListBinding. Its iconView, titleText and messageText are set directly,
   * since it has no bindable variable.
   */
  @NonNull
  public final CalvoViaEmptyListBinding emptyListBinding;

  @NonNull
  public final CalvoViaNonEligibleContainerBinding ticketsBinding;

  @NonNull
  public final View divider;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must attach both before any
   * history rows are shown.
   */
  @NonNull
  public final RecyclerView historyRecycler;

  protected CalvoViaTicketsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalvoViaEmptyListBinding emptyListBinding, CalvoViaNonEligibleContainerBinding ticketsBinding,
      View divider, RecyclerView historyRecycler) {
    // Fields are assigned only after the base constructor has taken the root and local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListBinding = emptyListBinding;
    this.ticketsBinding = ticketsBinding;
    this.divider = divider;
    this.historyRecycler = historyRecycler;
  }

  @NonNull
  public static CalvoViaTicketsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on, so inflation proceeds without a custom binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CalvoViaTicketsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CalvoViaTicketsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also creates the nested emptyListBinding and ticketsBinding objects
    // that the constructor receives.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_tickets_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalvoViaTicketsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calvovia_tickets_history, null, false, component);
  }

  public static CalvoViaTicketsHistoryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CalvoViaTicketsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_calvovia_tickets_history.
    return (CalvoViaTicketsHistoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_calvovia_tickets_history);
  }
}
