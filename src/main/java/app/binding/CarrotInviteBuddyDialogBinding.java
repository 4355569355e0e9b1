/*
 * Gives typed access to the confirm button, the two icons and the title text of the
 * carrot_invite_buddy_dialog layout. It can inflate that layout or attach to a view already
 * inflated from it. The view fields are final and set once in the constructor, so they always
 * point at the same views for the life of the binding. Every static factory ends in a
 * ViewDataBinding helper keyed by this one layout id and casts the result to this abstract type.
 * That cast throws ClassCastException if the layout maps to a different binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public abstract class CarrotInviteBuddyDialogBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final ImageView inviteIcon;

  public final ImageView closeIcon;

  public final TextView titleText;

  protected CarrotInviteBuddyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton confirmButton, ImageView inviteIcon, ImageView closeIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inviteIcon = inviteIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  /**
   * Passes a null component, so the two-argument bind below does the lookup with no custom
   * DataBindingComponent.
   */
  public static CarrotInviteBuddyDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CarrotInviteBuddyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CarrotInviteBuddyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view through ViewDataBinding.bind, using the dialog
    // layout id.
    return ((CarrotInviteBuddyDialogBinding)bind(component, view, R.layout.carrot_invite_buddy_dialog));
  }

  @Deprecated
  @NonNull
  public static CarrotInviteBuddyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((CarrotInviteBuddyDialogBinding)inflateInternal(inflater, R.layout.carrot_invite_buddy_dialog, root, attachToRoot, component));
  }

  /**
   * Resolves to the two-argument inflate with a null component, so the view is inflated with no
   * parent and attachToRoot false. The caller must add the returned root to a hierarchy itself.
   */
  public static CarrotInviteBuddyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CarrotInviteBuddyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((CarrotInviteBuddyDialogBinding)inflateInternal(inflater, R.layout.carrot_invite_buddy_dialog, null, false, component));
  }
}
