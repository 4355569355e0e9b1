/*
 * Gives typed access to the views of R.layout.fragment_friend_request: a SwipeRefreshLayout, a
 * RecyclerView for friend requests, a PucEmptyErrorView and a FrameLayout container. No bindable
 * variable is declared, so the host wires refresh callbacks, the adapter and the empty or error
 * state directly on these fields. Creation goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_friend_request id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;

public abstract class FriendRequestBinding extends ViewDataBinding {

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView friendRequestsRecycler;

  @NonNull
  public final PucEmptyErrorView emptyErrorView;

  @NonNull
  public final FrameLayout contentContainer;

  protected FriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView friendRequestsRecycler,
      PucEmptyErrorView emptyErrorView, FrameLayout contentContainer) {
    // All four views are stored as final references after the base class has the root, so they
    // cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.friendRequestsRecycler = friendRequestsRecycler;
    this.emptyErrorView = emptyErrorView;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used by every other inflate overload in this class, directly or through the one-argument
    // overload, so changing the layout id here alone would leave the two-argument overload on the
    // old layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friend_request, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friend_request, null, false, component);
  }

  public static FriendRequestBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FriendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_friend_request for the cast to succeed.
    return (FriendRequestBinding)ViewDataBinding.bind(component, view, R.layout.fragment_friend_request);
  }
}
