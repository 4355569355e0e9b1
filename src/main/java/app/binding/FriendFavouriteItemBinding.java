/*
 * Binds a favourite-friend row, recyclerview_friend_favourite_item, to a FriendItemViewModel and
 * exposes its avatar, gradient profile image, name text and badge container. All static factories
 * end in ViewDataBinding.inflateInternal, which inflates a fresh view, or in bind, which wraps an
 * existing one, each with that layout id. The view model enters through setItemVModel, which a
 * concrete subclass implements, and getItemVModel returns whatever was stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import friends.FriendItemViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class FriendFavouriteItemBinding extends ViewDataBinding {
  /**
   * This root is a RelativeLayout field of this class. It is reached separately from
   * ViewDataBinding's getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView avatar;

  /**
   * profileImage is typed as PucGradientCircleImageView rather than plain ImageView, so calls on
   * it resolve against that widget class.
   */
  @NonNull
  public final PucGradientCircleImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout favouriteBadge;

  @Bindable
  protected FriendItemViewModel mItemVModel;

  protected FriendFavouriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView avatar, PucGradientCircleImageView profileImage,
      TextView nameText, RelativeLayout favouriteBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.favouriteBadge = favouriteBadge;
  }

  public abstract void setItemVModel(@Nullable FriendItemViewModel itemVModel);

  @Nullable
  public FriendItemViewModel getItemVModel() {
    return mItemVModel;
  }

  @NonNull
  public static FriendFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null selects the component overload, so the row is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FriendFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A root with attachToRoot false supplies layout parameters without adding the row to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FriendFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendFavouriteItemBinding>inflateInternal(inflater, R.layout.recyclerview_friend_favourite_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendFavouriteItemBinding>inflateInternal(inflater, R.layout.recyclerview_friend_favourite_item, null, false, component);
  }

  public static FriendFavouriteItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FriendFavouriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FriendFavouriteItemBinding)bind(component, view, R.layout.recyclerview_friend_favourite_item);
  }
}
