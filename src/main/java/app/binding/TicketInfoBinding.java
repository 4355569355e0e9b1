/*
 * Abstract base binding for the container_dmc_ticket_info2 layout, exposing four text views and a
 * LotteryTicketInfo item model that subclasses store through setItemModel. Each static inflate and
 * bind variant ends in inflateInternal or bind with that one layout id, and the shorter ones pass
 * a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

public abstract class TicketInfoBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  /**
   * Assigned nowhere in this class, so it stays null until code elsewhere sets it; getItemModel
   * returns whatever is stored.
   */
  protected LotteryTicketInfo itemModel;

  protected TicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setItemModel(LotteryTicketInfo itemModel);

  public LotteryTicketInfo getItemModel() {
    return itemModel;
  }

  public static TicketInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static TicketInfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<TicketInfoBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_dmc_ticket_info2, null, false, bindingComponent);
  }

  public static TicketInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing a parent with attachToRoot false lets the parent supply layout params without adding
    // the view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TicketInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<TicketInfoBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_dmc_ticket_info2, root, attachToRoot, bindingComponent);
  }

  public static TicketInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TicketInfoBinding bind(View view, Object bindingComponent) {
    // The cast assumes the view belongs to container_dmc_ticket_info2; bind is given that layout
    // id to build the matching binding.
    return (TicketInfoBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.container_dmc_ticket_info2);
  }
}
