/*
 * Abstract binding for item_transfer_money_recipient. It holds an avatar background view, a
 * PucGradientCircleImageView, a ConstraintLayout, and name and amount TextViews, along with a
 * FriendItemViewModel variable. A concrete subclass implements setItemModel and stores the value
 * in itemModel. The static factories either bind an existing view or inflate the layout through
 * the ViewDataBinding helpers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import friends.FriendItemViewModel;

@SuppressWarnings("unchecked")
public abstract class TransferMoneyRecipientItemBinding extends ViewDataBinding {
  @NonNull
  public final View avatarBackground;
  @NonNull
  public final PucGradientCircleImageView avatarImage;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView amountText;
  /**
   * Set by the subclass's setItemModel and null until a model is bound; getItemModel returns it
   * unchanged.
   */
  protected FriendItemViewModel itemModel;

  /**
   * The five views arrive in a fixed order. nameText and amountText share a type, so swapping them
   * would still compile.
   */
  protected TransferMoneyRecipientItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View avatarBackground, PucGradientCircleImageView avatarImage,
      ConstraintLayout contentLayout, TextView nameText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBackground = avatarBackground;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  /**
   * Null is accepted.
   */
  public abstract void setItemModel(@Nullable FriendItemViewModel itemModel);

  @Nullable
  public FriendItemViewModel getItemModel() {
    return itemModel;
  }

  @NonNull
  public static TransferMoneyRecipientItemBinding bind(@NonNull View view) {
    // The default component is looked up but not passed, so binding continues with null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static TransferMoneyRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TransferMoneyRecipientItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library binding for a view from item_transfer_money_recipient.
    return (TransferMoneyRecipientItemBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.item_transfer_money_recipient);
  }

  @Deprecated
  @NonNull
  public static TransferMoneyRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the row is added to root immediately; otherwise root only
    // supplies layout params.
    return (TransferMoneyRecipientItemBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.item_transfer_money_recipient, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TransferMoneyRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TransferMoneyRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TransferMoneyRecipientItemBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.item_transfer_money_recipient, null, false, bindingComponent);
  }


}
