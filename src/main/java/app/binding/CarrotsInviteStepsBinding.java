/*
 * Declares the shared base for bindings of the layout_carrots_invite_steps layout. It holds four
 * nested step item bindings and an InviteUi variable. Its static methods inflate the layout or
 * bind an existing view through ViewDataBinding, which builds the concrete subclass. The variable
 * is read through getInviteUi, and storing it is left to the subclass's setInviteUi.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import invite.InviteUi;

public abstract class CarrotsInviteStepsBinding extends ViewDataBinding {
  public final CarrotsInviteStepItemBinding stepFour;

  public final CarrotsInviteStepItemBinding stepOne;

  public final CarrotsInviteStepItemBinding stepThree;

  public final CarrotsInviteStepItemBinding stepTwo;

  /**
   * Stays null until a subclass stores a value in setInviteUi, and getInviteUi returns whatever is
   * held here.
   */
  protected InviteUi mInviteUi;

  /**
   * The step bindings arrive in name order (four, one, three, two), not step order, so a caller
   * must match them by name and not by position.
   */
  protected CarrotsInviteStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarrotsInviteStepItemBinding stepFour, CarrotsInviteStepItemBinding stepOne,
      CarrotsInviteStepItemBinding stepThree, CarrotsInviteStepItemBinding stepTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepFour = stepFour;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
  }

  public abstract void setInviteUi(InviteUi inviteUi);

  public InviteUi getInviteUi() {
    return mInviteUi;
  }

  public static CarrotsInviteStepsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned default component is not kept, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CarrotsInviteStepsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static CarrotsInviteStepsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CarrotsInviteStepsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.layout_carrots_invite_steps, root, attachToRoot, component);
  }

  @Deprecated
  public static CarrotsInviteStepsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.layout_carrots_invite_steps, null, false, component);
  }

  @Deprecated
  public static CarrotsInviteStepsBinding bind(View view, Object component) {
    return (CarrotsInviteStepsBinding)ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.layout_carrots_invite_steps);
  }
}
