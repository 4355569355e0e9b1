/*
 * Binds the activity_lucky_money_opened layout: an app bar and toolbar, a scroll view with its
 * content, text views, a sender avatar, two buttons and a history list. It also holds one bindable
 * LuckyMoneyOpenedViewModel. Callers get an instance from the static factories, all keyed to that
 * layout id. They then hand over the view model through the abstract setVModel, whose effect on
 * the views is defined by the concrete subclass. getVModel returns the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class LuckyMoneyOpenedBinding extends ViewDataBinding {
  public final TextView amountText;

  public final AppBarLayout appBar;

  public final TextView dateText;

  public final View dividerView;

  public final TextView footerText;

  public final NestedScrollView scrollView;

  public final Button secondaryButton;

  public final Button openButton;

  public final FrameLayout contentLayout;

  public final PucGradientCircleImageView senderAvatar;

  public final TextView messageText;

  public final RecyclerView historyList;

  public final TextView senderText;

  public final TextView statusText;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Stored by the subclass's setVModel and returned by getVModel. It is null before the first
   * call.
   */
  @Bindable
  protected LuckyMoneyOpenedViewModel viewModel;

  /**
   * Constructor parameters arrive in a different order from the field declarations, for example
   * openButton before secondaryButton. Each is assigned by name, so callers passing arguments by
   * position must keep exactly this order.
   */
  protected LuckyMoneyOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, AppBarLayout appBar, Button openButton, Button secondaryButton,
      NestedScrollView scrollView, FrameLayout contentLayout,
      PucGradientCircleImageView senderAvatar, TextView titleText, TextView senderText,
      TextView messageText, RecyclerView historyList, View dividerView, Toolbar toolbar,
      TextView dateText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.appBar = appBar;
    this.dateText = dateText;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.openButton = openButton;
    this.contentLayout = contentLayout;
    this.senderAvatar = senderAvatar;
    this.messageText = messageText;
    this.historyList = historyList;
    this.senderText = senderText;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public static LuckyMoneyOpenedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static LuckyMoneyOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract: whether a null view model clears the views depends on the concrete subclass.
   */
  public abstract void setVModel(@Nullable LuckyMoneyOpenedViewModel VModel);

  @Nullable
  public LuckyMoneyOpenedViewModel getVModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static LuckyMoneyOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. The cast throws ClassCastException if
    // the view's binding is another class.
    return ((LuckyMoneyOpenedBinding)bind(component, view, R.layout.activity_lucky_money_opened));
  }

  @Deprecated
  @NonNull
  public static LuckyMoneyOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the lucky money layout id, honouring root and attachToRoot as given.
    return ((LuckyMoneyOpenedBinding)inflateInternal(inflater, R.layout.activity_lucky_money_opened, root, attachToRoot, component));
  }

  /**
   * Goes through the two-argument overload with a null component, so no parent is used and
   * attachToRoot is false. The caller attaches the root.
   */
  public static LuckyMoneyOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LuckyMoneyOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((LuckyMoneyOpenedBinding)inflateInternal(inflater, R.layout.activity_lucky_money_opened, null, false, component));
  }
}
