/*
 * Declares the six views of a sent friend request row and a SentRequestItem slot, and leaves
 * binding that model to a subclass through setVModel. The static inflate and bind methods go
 * through ViewDataBinding's layout lookup for the row layout. The non-deprecated overloads pass a
 * null component into the deprecated ones, which do the work. The casts on their results assume
 * that the library returns a subclass of this type for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.friends.friendrequests.listing.SentRequestItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class FriendRequestSentItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PucGradientCircleImageView avatarView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView statusText;

  /**
   * This is where a subclass's setVModel stores the model, and getVModel() returns null until one
   * does.
   */
  protected SentRequestItem vModel;

  protected FriendRequestSentItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView nameText,
      @NonNull PucGradientCircleImageView avatarView, @NonNull TextView timeText,
      @NonNull ImageView iconView, @NonNull LinearLayout actionLayout,
      @NonNull TextView statusText) {
    // Each view is stored exactly as passed. A subclass that swaps two arguments of the same type,
    // such as the three TextViews, wires the wrong views without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.timeText = timeText;
    this.iconView = iconView;
    this.actionLayout = actionLayout;
    this.statusText = statusText;
  }

  public abstract void setVModel(@Nullable SentRequestItem vModel);

  @Nullable
  public SentRequestItem getVModel() {
    return vModel;
  }

  @NonNull
  public static FriendRequestSentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and its value dropped, so the component passed on is
    // null.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload, so the row is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FriendRequestSentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FriendRequestSentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding that is not of this type
    // for the row layout.
    return (FriendRequestSentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_friend_request_sent_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FriendRequestSentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FriendRequestSentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_friend_request_sent_item, null, false, component);
  }

  @NonNull
  public static FriendRequestSentItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method is deprecated.
   **/
  @NonNull
  @Deprecated
  public static FriendRequestSentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from the row layout. The layout id tells the library
    // which binding to build.
    return (FriendRequestSentItemBinding) ViewDataBinding.bind(component, view, R.layout.recyclerview_friend_request_sent_item);
  }
}
