/*
 * Gives typed access to the title, subtitle, avatar, detail and date views and the RelativeLayout
 * of the recyclerview_lucky_money_open_item layout, plus one binding variable holding a
 * LuckyMoneyOpenedItem. The getter returns the protected mViewModel field and the setter is
 * abstract, so storing a value and refreshing the views is left to a subclass. Static inflate and
 * bind methods create instances for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public abstract class LuckyMoneyOpenItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final PucGradientCircleImageView avatarImage;

  public final TextView detailText;

  public final TextView dateText;

  public final RelativeLayout rootLayout;

  /**
   * Stays null until a subclass stores an item; getVModel returns it as is.
   */
  protected LuckyMoneyOpenedItem mViewModel;

  protected LuckyMoneyOpenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, PucGradientCircleImageView avatarImage,
      TextView detailText, TextView dateText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.detailText = detailText;
    this.dateText = dateText;
    this.rootLayout = rootLayout;
  }

  public abstract void setVModel(LuckyMoneyOpenedItem viewModel);

  public LuckyMoneyOpenedItem getVModel() {
    return mViewModel;
  }

  public static LuckyMoneyOpenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; the getDefaultComponent result is discarded.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LuckyMoneyOpenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root with attachToRoot false gives the root that parent's layout params without
    // adding it to the parent.
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_lucky_money_open_item, root, attachToRoot, component);
  }

  public static LuckyMoneyOpenItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LuckyMoneyOpenItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_lucky_money_open_item, null, false, component);
  }

  public static LuckyMoneyOpenItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LuckyMoneyOpenItemBinding bind(View view, Object component) {
    // Casts to this type, so the view should come from recyclerview_lucky_money_open_item.
    return (LuckyMoneyOpenItemBinding)ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.recyclerview_lucky_money_open_item);
  }
}
