/*
 * Holds typed references to the icon, progress bar and three text views of
 * R.layout.item_carrots_invite_step, together with one bindable InviteStepUi value. Callers create
 * it through bind or inflate, which reach ViewDataBinding with this layout id. They then hand it a
 * step through setStep, whose body a concrete subclass supplies, and getStep reads the stored
 * value back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import invite.InviteStepUi;

import my.lorlelin.app.R;

public abstract class CarrotsInviteStepItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepNumberText;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a step is stored in it, so getStep can return null.
   */
  @Bindable
  protected InviteStepUi mStep;

  /**
   * Views arrive in this parameter order, which differs from the order the fields are declared in,
   * so a caller passing them positionally must follow this list.
   */
  protected CarrotsInviteStepItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ProgressBar progressBar, TextView titleText, TextView descriptionText,
      TextView stepNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.stepNumberText = stepNumberText;
  }

  public abstract void setStep(@Nullable InviteStepUi step);

  @Nullable
  public InviteStepUi getStep() {
    return mStep;
  }

  /**
   * Passes a null component to the two-argument overload; the view must be the root of
   * item_carrots_invite_step for the cast there to hold.
   */
  @NonNull
  public static CarrotsInviteStepItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CarrotsInviteStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static CarrotsInviteStepItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CarrotsInviteStepItemBinding)bind(bindingComponent, view, R.layout.item_carrots_invite_step);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static CarrotsInviteStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (CarrotsInviteStepItemBinding)inflateInternal(inflater, R.layout.item_carrots_invite_step, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static CarrotsInviteStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static CarrotsInviteStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CarrotsInviteStepItemBinding)inflateInternal(inflater, R.layout.item_carrots_invite_step, null, false, bindingComponent);
  }
}
