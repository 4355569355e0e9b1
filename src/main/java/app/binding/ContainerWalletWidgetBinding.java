/*
 * Binds the wallet widget container layout, whose views include a title, balance text, icon,
 * arrow, shimmer layout and two nested bindings for included layouts. Three variables feed it: a
 * user, a widget model and wallet balance info. Each is kept in a protected field that a
 * subclass's setter writes and a plain getter reads. Static factories inflate the layout or bind
 * an existing view by delegating to the deprecated overloads, which pass the layout resource to
 * the ViewDataBinding helpers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.WalletBalanceInfo;

import app.user.User;

import my.lorlelin.app.R;

public abstract class ContainerWalletWidgetBinding extends ViewDataBinding {
  /**
   * user, model and walletBalanceInfo are all null until assigned, so anything reading them
   * through the getters has to allow for null.
   */
  protected User user;

  protected MallWidgetBean model;

  protected WalletBalanceInfo walletBalanceInfo;

  public final View divider;

  public final ConstraintLayout container;

  public final ImageView icon;

  /**
   * leftWidget and walletAction are nested bindings of included layouts; their inner views are
   * reached through these objects.
   */
  public final WalletWidgetLeftBinding leftWidget;

  public final ConstraintLayout actionContainer;

  public final View separator;

  public final ImageView arrow;

  public final ContainerWalletWidgetRightBinding walletAction;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView balanceText;

  public final TextView titleText;

  /**
   * The eleven view arguments map one to one onto the final fields; _localFieldCount goes to
   * ViewDataBinding to size its observed-field tracking.
   */
  protected ContainerWalletWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout container, ImageView icon, WalletWidgetLeftBinding leftWidget,
      ConstraintLayout actionContainer, View separator, ImageView arrow,
      ContainerWalletWidgetRightBinding walletAction, ShimmerFrameLayout shimmerLayout,
      TextView balanceText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.icon = icon;
    this.leftWidget = leftWidget;
    this.actionContainer = actionContainer;
    this.separator = separator;
    this.arrow = arrow;
    this.walletAction = walletAction;
    this.shimmerLayout = shimmerLayout;
    this.balanceText = balanceText;
    this.titleText = titleText;
  }

  public abstract void setModel(MallWidgetBean model);

  public MallWidgetBean getModel() {
    return model;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return user;
  }

  public abstract void setWalletBalanceInfo(WalletBalanceInfo walletBalanceInfo);

  public WalletBalanceInfo getWalletBalanceInfo() {
    return walletBalanceInfo;
  }

  public static ContainerWalletWidgetBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ContainerWalletWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContainerWalletWidgetBinding bind(View view, Object bindingComponent) {
    return (ContainerWalletWidgetBinding)bind(bindingComponent, view, R.layout.container_wallet_widget);
  }

  @Deprecated
  public static ContainerWalletWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ContainerWalletWidgetBinding)inflateInternal(inflater, R.layout.container_wallet_widget, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root view to a container
   * itself.
   */
  public static ContainerWalletWidgetBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerWalletWidgetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ContainerWalletWidgetBinding)inflateInternal(inflater, R.layout.container_wallet_widget, null, false, bindingComponent);
  }
}
