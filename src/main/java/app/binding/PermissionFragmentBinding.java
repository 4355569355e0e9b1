/*
 * Gives typed references to the views of R.layout.fragment_permission: two buttons, a check box,
 * an icon, a title and subtitle, a separator, two spacers and a ConstraintLayout. The binding has
 * no bindable variables, so callers set text, checked state and click handling on these fields
 * themselves. It is created from an existing root or by inflation, through ViewDataBinding with
 * this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import my.lorlelin.app.R;

public abstract class PermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * spacer and bottomSpacer use the androidx.legacy Space class rather than android.widget.Space.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separator;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged
   * after ViewDataBinding's constructor runs.
   */
  protected PermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Space spacer, CheckBox checkBox,
      ConstraintLayout rootLayout, ImageView iconImage, View separator, Space bottomSpacer,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.spacer = spacer;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.separator = separator;
    this.bottomSpacer = bottomSpacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Wraps an already inflated fragment_permission root; a null component is forwarded to the
   * deprecated overload.
   */
  @NonNull
  public static PermissionFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Passing a parent with attachToRoot false lets the parent supply layout params without adding
   * the view.
   */
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PermissionFragmentBinding)bind(bindingComponent, view, R.layout.fragment_permission);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (PermissionFragmentBinding)inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent and no component; the caller attaches the returned root itself.
   */
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Called by the one-argument inflate with a null component.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PermissionFragmentBinding)inflateInternal(inflater, R.layout.fragment_permission, null, false, bindingComponent);
  }
}
