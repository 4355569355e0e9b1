/*
 * Binds the six views of the fragment_inbox layout to final fields: a RecyclerView, a
 * SwipeRefreshLayout, a GuestLoginBottomSheet, an EmptyContentView and two FrameLayouts. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_inbox, and bind
 * wraps an already inflated tree. The protected constructor, called by a concrete subclass, is
 * where the fields receive their views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

import my.lorlelin.app.R;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final GuestLoginBottomSheet loginSheet;

  @NonNull
  public final EmptyContentView emptyContent;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Parameters arrive in an order different from the fields, with loginSheet first. container and
   * loadingContainer are both FrameLayouts, so swapping them compiles but assigns the wrong view.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuestLoginBottomSheet loginSheet, FrameLayout container, EmptyContentView emptyContent,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSheet = loginSheet;
    this.container = container;
    this.emptyContent = emptyContent;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.loadingContainer = loadingContainer;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared target of the public overloads. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies LayoutParams.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for R.layout.fragment_inbox to this type.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
