/*
 * Base binding for a friend list item. It exposes the avatar, the name, badge and action
 * containers, three texts and a chevron as final fields, plus one FriendItemViewModel variable.
 * setVModel is left abstract for subclasses. getVModel returns the protected vModel field, which
 * stays null until assigned. Every static bind and inflate method loads recyclerview_friend_item
 * through ViewDataBinding, and the overloads without a component forward null for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import friends.FriendItemViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class RecyclerviewFriendItemBinding extends ViewDataBinding {
  public final PucGradientCircleImageView avatar;

  public final LinearLayout badgeContainer;

  public final ImageView chevron;

  public final TextView detailText;

  public final LinearLayout nameContainer;

  public final TextView nameText;

  public final TextView statusText;

  public final LinearLayout actionContainer;

  /**
   * This is the backing field for the item's view model, returned as-is by getVModel.
   */
  protected FriendItemViewModel vModel;

  /**
   * The parameters run avatar, nameContainer, badgeContainer, texts, chevron, actionContainer,
   * which differs from the field order. Subclasses must pass views to match this signature.
   */
  protected RecyclerviewFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PucGradientCircleImageView avatar, LinearLayout nameContainer, LinearLayout badgeContainer,
      TextView nameText, TextView statusText, TextView detailText, ImageView chevron,
      LinearLayout actionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameContainer = nameContainer;
    this.badgeContainer = badgeContainer;
    this.nameText = nameText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.chevron = chevron;
    this.actionContainer = actionContainer;
  }

  @Deprecated
  public static RecyclerviewFriendItemBinding bind(View view, Object component) {
    // The cast throws if the binding created for the view is not a RecyclerviewFriendItemBinding.
    return (RecyclerviewFriendItemBinding)ViewDataBinding.bind(component, view, R.layout.recyclerview_friend_item);
  }

  @Deprecated
  public static RecyclerviewFriendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (RecyclerviewFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_friend_item, root, attachToRoot, component);
  }

  public static RecyclerviewFriendItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched but not passed on; the deprecated overload receives null.
    return bind(view, null);
  }

  public static RecyclerviewFriendItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RecyclerviewFriendItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null second argument resolves to inflate(LayoutInflater, Object). The item is then
    // inflated without a parent and not attached, leaving the caller to add it.
    return inflate(inflater, null);
  }

  @Deprecated
  public static RecyclerviewFriendItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecyclerviewFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_friend_item, null, false, component);
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind of the item views.
   */
  public abstract void setVModel(FriendItemViewModel vModel);

  public FriendItemViewModel getVModel() {
    return vModel;
  }
}
