/*
 * Holds direct references to the views of the activity_profile layout and one bound variable of
 * type User. Instances come from the inflate or bind factories, which hand this layout resource to
 * the superclass; the constructor only stores the view references it is given, so none of them is
 * looked up here. Reading the user back goes through getUserModel, while writing it is left to a
 * subclass through the abstract setUserModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import app.user.User;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityProfileBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final MaterialEditText textInput;

  public final PucGradientCircleImageView avatarView;

  public final TextView titleText;

  public final View divider;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final Space spacer;

  public final TextView captionText;

  public final TextView hintText;

  public final Button saveButton;

  public final MaterialEditText emailInput;

  public final MaterialEditText passwordInput;

  public final MaterialEditText phoneInput;

  public final TextView statusText;

  /**
   * Holds a nested WidgetToolbarBinding rather than a view model; the views that binding covers
   * are reached through it, not through fields of this class.
   */
  public final WidgetToolbarBinding viewModel;

  public final Button cancelButton;

  public final ImageView iconImage;

  /**
   * Java's default null until a subclass assigns it; getUserModel returns whatever is here without
   * checking.
   */
  protected User mUserModel;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView avatarImage, TextView nameText,
      MaterialEditText textInput, PucGradientCircleImageView avatarView, TextView titleText,
      View divider, TextView labelText, TextView valueText, TextView subtitleText,
      Button actionButton, LinearLayout contentLayout, LinearLayout headerLayout, Space spacer,
      TextView captionText, TextView hintText, Button saveButton, MaterialEditText emailInput,
      MaterialEditText passwordInput, MaterialEditText phoneInput, TextView statusText,
      WidgetToolbarBinding viewModel, Button cancelButton, ImageView iconImage) {
    // The local field count sizes the superclass's tracking of observed variables; every argument
    // after it is stored unchanged in the matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.textInput = textInput;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.divider = divider;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.spacer = spacer;
    this.captionText = captionText;
    this.hintText = hintText;
    this.saveButton = saveButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.statusText = statusText;
    this.viewModel = viewModel;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
  }

  /**
   * No body here; getUserModel reflects a value only if the implementing subclass stores it in
   * mUserModel.
   */
  public abstract void setUserModel(User userModel);

  public User getUserModel() {
    return mUserModel;
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The looked-up default component is dropped and null is passed on, so the deprecated overload
    // receives no component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The parent root supplies layout params for the inflated root view, which is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root is unattached and its XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityProfileBinding bind(View view, Object component) {
    // The superclass result is cast to this type; view is expected to be the root of an
    // activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
