/*
 * Binds fragment_wallet_main and gives callers typed references to the fifteen views and nested
 * bindings it names, with no data variable. Four fields, loginGate, walletSummary, promoBanner and
 * tabsHeader, are bindings of included layouts, so their inner views are reached through them.
 * Every static inflate and bind variant ends in ViewDataBinding.inflateInternal or bind with that
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet;
import com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView;

import my.lorlelin.app.R;

public abstract class WalletMainBinding extends ViewDataBinding {
  @NonNull
  public final GenericBannerBinding loginGate;

  /**
   * A GuestLoginBottomSheet widget placed directly in the layout, not an included binding like
   * loginGate.
   */
  @NonNull
  public final GuestLoginBottomSheet guestLoginSheet;

  @NonNull
  public final WidgetTopBannerBinding walletSummary;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group walletGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EmptyContentView emptyContent;

  /**
   * SwipeRefreshLayout supplies the pull-down refresh gesture and its progress indicator. Its
   * refresh listener is not set in this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * transactionList and cardsList are two separate RecyclerViews, and each needs its own adapter.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final WidgetToolbarBinding promoBanner;

  /**
   * A Barrier takes its position from the farthest edge of the views it references. Views
   * constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  /**
   * tabsHeader is typed as TransactionListBinding, the binding of an included layout.
   */
  @NonNull
  public final TransactionListBinding tabsHeader;

  protected WalletMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericBannerBinding loginGate, GuestLoginBottomSheet guestLoginSheet,
      WidgetTopBannerBinding walletSummary, Group walletGroup, ConstraintLayout rootLayout,
      EmptyContentView emptyContent, SwipeRefreshLayout refreshLayout,
      RecyclerView transactionList, NestedScrollView scrollContainer,
      WidgetToolbarBinding promoBanner, Barrier barrier, RecyclerView cardsList, View divider,
      ViewPager2 pager, TransactionListBinding tabsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginGate = loginGate;
    this.guestLoginSheet = guestLoginSheet;
    this.walletSummary = walletSummary;
    this.walletGroup = walletGroup;
    this.rootLayout = rootLayout;
    this.emptyContent = emptyContent;
    this.refreshLayout = refreshLayout;
    this.transactionList = transactionList;
    this.scrollContainer = scrollContainer;
    this.promoBanner = promoBanner;
    this.barrier = barrier;
    this.cardsList = cardsList;
    this.divider = divider;
    this.pager = pager;
    this.tabsHeader = tabsHeader;
  }

  @NonNull
  public static WalletMainBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null resolves to the component overload, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static WalletMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WalletMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletMainBinding>inflateInternal(inflater, R.layout.fragment_wallet_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WalletMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletMainBinding>inflateInternal(inflater, R.layout.fragment_wallet_main, null, false, component);
  }

  public static WalletMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view already inflated from fragment_wallet_main, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static WalletMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletMainBinding)bind(component, view, R.layout.fragment_wallet_main);
  }
}
