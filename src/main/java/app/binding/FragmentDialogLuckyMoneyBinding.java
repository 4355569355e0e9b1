/*
 * Exposes the views of the fragment_dialog_lucky_money layout and one bound
 * LuckyMoneyReceiveDialogViewModel. The fields include a confirm button, an amount input, texts,
 * image views and an overlay view. Callers inflate or bind through the static factories, which
 * give this layout resource to the superclass; setViewModel, left to a subclass, takes the view
 * model, and getViewModel reads the protected field back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentDialogLuckyMoneyBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final ConstraintLayout rootLayout;

  public final MaterialEditText amountInput;

  public final ImageView iconImage;

  public final PucGradientCircleImageView avatarView;

  public final Space spacer;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView amountText;

  public final View overlayView;

  /**
   * Null until assigned, so getViewModel returns null on a binding whose field has not been set.
   */
  protected LuckyMoneyReceiveDialogViewModel mViewModel;

  protected FragmentDialogLuckyMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ConstraintLayout rootLayout,
      MaterialEditText amountInput, ImageView iconImage, PucGradientCircleImageView avatarView,
      Space spacer, TextView titleText, TextView messageText, TextView amountText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.amountInput = amountInput;
    this.iconImage = iconImage;
    this.avatarView = avatarView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.messageText = messageText;
    this.amountText = amountText;
    this.overlayView = overlayView;
  }

  /**
   * Has no body here; what it binds is decided by the implementing subclass.
   */
  public abstract void setViewModel(LuckyMoneyReceiveDialogViewModel viewModel);

  public LuckyMoneyReceiveDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentDialogLuckyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Fetches the default component only to drop it; null is passed on as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDialogLuckyMoneyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params; the dialog view is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_lucky_money, root, attachToRoot, component);
  }

  public static FragmentDialogLuckyMoneyBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDialogLuckyMoneyBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent, so the root is returned unattached and its XML layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_lucky_money, null, false, component);
  }

  public static FragmentDialogLuckyMoneyBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDialogLuckyMoneyBinding bind(View view, Object component) {
    // Casts the superclass bind result; view should be this layout's root.
    return (FragmentDialogLuckyMoneyBinding)bind(component, view, R.layout.fragment_dialog_lucky_money);
  }
}
