/*
 * Gives typed access to the views of the dialog_friends layout and carries one bindable Friend
 * variable. The views include a MaterialEditText input, a PucGradientCircleImageView avatar and
 * several LinearLayout rows. Static inflate and bind factories build the binding from the layout
 * id or from an existing view; the overloads without a component read the default component and
 * delegate with null. getFriend reads the protected field directly. setFriend is abstract and left
 * to a subclass, which must assign mFriend for the getter to report the new value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Abstract with a protected constructor, so callers get instances only from the static factories.
 */
public abstract class FriendsDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout rowA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final TextView textB;

  @NonNull
  public final LinearLayout rowB;

  @NonNull
  public final MaterialEditText inputField;

  @NonNull
  public final PucGradientCircleImageView avatarView;

  @NonNull
  public final LinearLayout rowC;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout rowD;

  @NonNull
  public final TextView footerView;

  @Bindable
  protected Friend mFriend;

  /**
   * Each of the thirteen view references is stored as given; the superclass receives the
   * component, root and local field count.
   */
  protected FriendsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, ImageView avatarIcon, TextView subtitleView, LinearLayout rowA,
      ImageView iconB, TextView textB, LinearLayout rowB, MaterialEditText inputField,
      PucGradientCircleImageView avatarView, LinearLayout rowC, TextView titleView,
      LinearLayout rowD, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.avatarIcon = avatarIcon;
    this.subtitleView = subtitleView;
    this.rowA = rowA;
    this.iconB = iconB;
    this.textB = textB;
    this.rowB = rowB;
    this.inputField = inputField;
    this.avatarView = avatarView;
    this.rowC = rowC;
    this.titleView = titleView;
    this.rowD = rowD;
    this.footerView = footerView;
  }

  @NonNull
  public static FriendsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FriendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_friends, null, false, component);
  }

  @NonNull
  public static FriendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FriendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.dialog_friends, parent, attachToParent, component);
  }

  public static FriendsDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FriendsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from; the cast narrows the
    // returned general binding to this type.
    return (FriendsDialogBinding)bind(component, view, R.layout.dialog_friends);
  }

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  public abstract void setFriend(@Nullable Friend friend);
}
