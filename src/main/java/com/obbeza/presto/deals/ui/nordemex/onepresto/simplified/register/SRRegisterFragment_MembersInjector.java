/*
 * Holds one provider per injected field of SRRegisterFragment. injectMembers asks each provider
 * for a value once per call and hands it to the matching static setter. The static setters can
 * also be called on their own with a ready value, without any provider.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register;

import app.auth.AuthFlowController;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import ui.widget.AppToast;
import validation.ValidationViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a SRRegisterFragment (authFlowTool, progressDialogTool, pucToast, compositeValidationVM). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class SRRegisterFragment_MembersInjector implements MembersInjector<SRRegisterFragment> {
  private final Provider<AuthFlowController> authFlowToolProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<ValidationViewModelProvider> compositeValidationVMProvider;

  /**
   * The providers are only stored here, so no value is created until injectMembers runs.
   */
  public SRRegisterFragment_MembersInjector(Provider<AuthFlowController> authFlowToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> compositeValidationVMProvider) {
    this.authFlowToolProvider = authFlowToolProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.compositeValidationVMProvider = compositeValidationVMProvider;
  }

  /**
   * This static factory does the same as the constructor and takes its arguments in the same
   * order.
   */
  public static MembersInjector<SRRegisterFragment> create(Provider<AuthFlowController> authFlowToolProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider,
      Provider<ValidationViewModelProvider> compositeValidationVMProvider) {
    return new SRRegisterFragment_MembersInjector(authFlowToolProvider, progressDialogToolProvider, pucToastProvider, compositeValidationVMProvider);
  }

  @Override
  public void injectMembers(SRRegisterFragment instance) {
    // Fields are set in this order. If a provider throws, the fields before it are already set and
    // the later ones keep their previous values.
    injectAuthFlowTool(instance, authFlowToolProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectCompositeValidationVM(instance, compositeValidationVMProvider.get());
  }

  /**
   * These setters do no null check, so a null value is stored as it is.
   */
  public static void injectAuthFlowTool(SRRegisterFragment instance, AuthFlowController authFlowTool) {
    instance.authFlowTool = authFlowTool;
  }

  public static void injectProgressDialogTool(SRRegisterFragment instance, ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(SRRegisterFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectCompositeValidationVM(SRRegisterFragment instance, ValidationViewModelProvider compositeValidationVM) {
    instance.compositeValidationVM = compositeValidationVM;
  }
}
