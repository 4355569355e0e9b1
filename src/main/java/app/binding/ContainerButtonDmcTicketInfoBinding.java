/*
 * Exposes the views of the container_button_dmc_ticket_info layout and one bound LotteryTicketInfo
 * item. Besides a button and a container layout it holds a nested
 * ContainerDmcWonAmountJackpotBinding, which has its own item variable of the same type. Instances
 * come from the inflate or bind factories, which pass this layout resource to the superclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

public abstract class ContainerButtonDmcTicketInfoBinding extends ViewDataBinding {

  public final MaterialButton actionButton;

  public final LinearLayout containerLayout;

  /**
   * Nested binding with its own mItemModel field, distinct from the one in this class.
   */
  public final ContainerDmcWonAmountJackpotBinding jackpotContainer;

  /**
   * Null until a subclass assigns it; getItemModel returns it without a check.
   */
  protected LotteryTicketInfo mItemModel;

  protected ContainerButtonDmcTicketInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, LinearLayout containerLayout,
      ContainerDmcWonAmountJackpotBinding jackpotContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.jackpotContainer = jackpotContainer;
  }

  /**
   * Abstract; the implementing subclass decides how the item reaches the views and mItemModel.
   */
  public abstract void setItemModel(LotteryTicketInfo itemModel);

  public LotteryTicketInfo getItemModel() {
    return mItemModel;
  }

  public static ContainerButtonDmcTicketInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component lookup result is unused; null goes on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContainerButtonDmcTicketInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_button_dmc_ticket_info, root, attachToRoot, component);
  }

  public static ContainerButtonDmcTicketInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerButtonDmcTicketInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root comes back unattached and its XML layout params are
    // ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_button_dmc_ticket_info, null, false, component);
  }

  public static ContainerButtonDmcTicketInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContainerButtonDmcTicketInfoBinding bind(View view,
      Object component) {
    return (ContainerButtonDmcTicketInfoBinding)bind(component, view, R.layout.container_button_dmc_ticket_info);
  }
}
