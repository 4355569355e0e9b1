/*
 * Typed binding for the fragment_txn_history layout, exposing an empty/error view, a RecyclerView
 * and a SwipeRefreshLayout. It has no variables, so filling the list, refreshing it and switching
 * to the empty or error view are left to the caller through these fields. All inflate and bind
 * overloads pass the fragment_txn_history id to ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;

public abstract class FragmentTxnHistoryBinding extends ViewDataBinding {
  @NonNull
  public final PucEmptyErrorView emptyErrorView;

  /**
   * The RecyclerView shows nothing until the caller gives it a layout manager and an adapter; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView transactionList;

  /**
   * SwipeRefreshLayout keeps showing its spinner after a pull until setRefreshing(false) is called
   * on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The three view references become final fields; the other arguments go straight to
   * ViewDataBinding.
   */
  protected FragmentTxnHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               PucEmptyErrorView emptyErrorView, RecyclerView transactionList,
                               SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyErrorView = emptyErrorView;
    this.transactionList = transactionList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTxnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentTxnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so there is no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentTxnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns its generic type, here inferred as FragmentTxnHistoryBinding.
    return inflateInternal(inflater, R.layout.fragment_txn_history, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentTxnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_txn_history, null, false, component);
  }

  @NonNull
  public static FragmentTxnHistoryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentTxnHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_txn_history.
    return (FragmentTxnHistoryBinding)bind(component, view, R.layout.fragment_txn_history);
  }
}
