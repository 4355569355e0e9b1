/*
 * Exposes the amount text and jackpot icon views of the container_dmc_won_amount_jackpot layout
 * together with one bound LotteryTicketInfo item. The same item type is bound by
 * ContainerButtonDmcTicketInfoBinding, which holds an instance of this class as a nested field.
 * Creation goes through the inflate or bind factories, which pass this layout resource to the
 * superclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

public abstract class ContainerDmcWonAmountJackpotBinding extends ViewDataBinding {

  public final MaterialTextView amountText;

  public final ImageView jackpotIcon;

  /**
   * Java's default null until assigned; getItemModel reads it back directly.
   */
  protected LotteryTicketInfo mItemModel;

  protected ContainerDmcWonAmountJackpotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView amountText, ImageView jackpotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.jackpotIcon = jackpotIcon;
  }

  /**
   * Has no body here; the subclass implementing it decides what is stored and shown.
   */
  public abstract void setItemModel(LotteryTicketInfo itemModel);

  public LotteryTicketInfo getItemModel() {
    return mItemModel;
  }

  public static ContainerDmcWonAmountJackpotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ContainerDmcWonAmountJackpotBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root lends layout params to the inflated view and receives it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_won_amount_jackpot, root, attachToRoot, component);
  }

  public static ContainerDmcWonAmountJackpotBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerDmcWonAmountJackpotBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_won_amount_jackpot, null, false, component);
  }

  public static ContainerDmcWonAmountJackpotBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContainerDmcWonAmountJackpotBinding bind(View view,
      Object component) {
    // Casts the superclass result; view should be the root of this layout.
    return (ContainerDmcWonAmountJackpotBinding)bind(component, view, R.layout.container_dmc_won_amount_jackpot);
  }
}
