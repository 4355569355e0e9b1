/*
 * Declares the views of the item_wallet_layout binding (an icon, title, subtitle, action icon,
 * balance text and card) and holds a UIWalletLayout item model. Concrete subclasses must implement
 * setItemModel; getItemModel only reads mItemModel, which stays null until a subclass assigns it.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind for the
 * item_wallet_layout resource, with a null component unless the caller passes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout;

import my.lorlelin.app.R;

public abstract class ItemWalletLayoutBinding extends ViewDataBinding {
  public final ImageView actionIconView;

  public final MaterialTextView balanceView;

  public final CardView cardView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Backing field for getItemModel; null until a subclass's setItemModel assigns it.
   */
  protected UIWalletLayout mItemModel;

  /**
   * The views are taken in a different order from the field declarations, so subclasses must pass
   * them as icon, title, subtitle, action icon, balance, then card.
   */
  protected ItemWalletLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView,
      ImageView actionIconView, MaterialTextView balanceView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionIconView = actionIconView;
    this.balanceView = balanceView;
    this.cardView = cardView;
  }

  public abstract void setItemModel(UIWalletLayout itemModel);

  public UIWalletLayout getItemModel() {
    return mItemModel;
  }

  public static ItemWalletLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Detached inflate: it delegates to inflate(inflater, null), which calls inflateInternal with
   * root null and attachToRoot false, so no parent's layout params are applied.
   */
  public static ItemWalletLayoutBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWalletLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemWalletLayoutBinding>inflateInternal(inflater, R.layout.item_wallet_layout, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWalletLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemWalletLayoutBinding>inflateInternal(inflater, R.layout.item_wallet_layout, null, false, component);
  }

  /**
   * Looks up the binding for a view that was already inflated from item_wallet_layout, and passes
   * a null component to the deprecated overload.
   */
  public static ItemWalletLayoutBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWalletLayoutBinding bind(View view, Object component) {
    return (ItemWalletLayoutBinding)bind(component, view, R.layout.item_wallet_layout);
  }
}
