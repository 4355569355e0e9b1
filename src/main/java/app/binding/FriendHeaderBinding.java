/*
 * Abstract binding for recyclerview_friend_header that holds a RecyclerView, a title TextView and
 * a LinearLayout container, plus a FavouriteListModel variable. Subclasses implement setVModel and
 * store the model in vModel. The static bind and inflate overloads resolve the layout through the
 * ViewDataBinding helpers and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.friends.di.FavouriteListModel;

@SuppressWarnings("unchecked")
public abstract class FriendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView headerList;
  @NonNull
  public final TextView headerTitle;
  @NonNull
  public final LinearLayout headerContainer;
  /**
   * Filled in by the subclass's setVModel and null until then.
   */
  protected FavouriteListModel vModel;

  /**
   * Stores the three views the subclass has already looked up, and the base class receives the
   * local field count.
   */
  protected FriendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView headerList, TextView headerTitle, LinearLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerList = headerList;
    this.headerTitle = headerTitle;
    this.headerContainer = headerContainer;
  }

  /**
   * Accepts null so that callers can clear the model.
   */
  public abstract void setVModel(@Nullable FavouriteListModel vModel);

  @Nullable
  public FavouriteListModel getVModel() {
    return vModel;
  }

  @NonNull
  public static FriendHeaderBinding bind(@NonNull View view) {
    // The default component is read but not passed, so binding proceeds with null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FriendHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the library's binding for a view from recyclerview_friend_header.
    return (FriendHeaderBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.recyclerview_friend_header);
  }

  @Deprecated
  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal adds the layout to root when attachToRoot is true; otherwise root only
    // supplies layout params.
    return (FriendHeaderBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_friend_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FriendHeaderBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_friend_header, null, false, bindingComponent);
  }


}
