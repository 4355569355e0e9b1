package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ek.b_2;

import ql.a_2;

import toast.AppToast;

import validation.ValidationViewModelProvider;

/**
 * Sets three fields on ResidentialAddressFragment by direct assignment, so those fields must stay
 * visible within this package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResidentialAddressFragment_MembersInjector implements b_2<ResidentialAddressFragment> {
  private final a_2<ValidationViewModelProvider> validationViewModelsProvider;

  private final a_2<ProgressDialogTool> progressDialogToolProvider;

  private final a_2<AppToast> appToastProvider;

  public ResidentialAddressFragment_MembersInjector(
      a_2<ValidationViewModelProvider> validationViewModelsProvider,
      a_2<ProgressDialogTool> progressDialogToolProvider, a_2<AppToast> appToastProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.appToastProvider = appToastProvider;
  }

  public static b_2<ResidentialAddressFragment> create(
      a_2<ValidationViewModelProvider> validationViewModelsProvider,
      a_2<ProgressDialogTool> progressDialogToolProvider, a_2<AppToast> appToastProvider) {
    return new ResidentialAddressFragment_MembersInjector(validationViewModelsProvider, progressDialogToolProvider, appToastProvider);
  }

  @Override
  public void injectMembers(ResidentialAddressFragment instance) {
    // Every call fetches fresh values from the providers. Injecting twice would overwrite the
    // fields, which ResidentialAddressFragmentBase prevents with its injected flag.
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, appToastProvider.get());
  }

  // The static setters let a single field be assigned without building an injector.
  public static void injectValidationViewModels(ResidentialAddressFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectProgressDialogTool(ResidentialAddressFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  // Assigns the appToast field. The method name does not match the field name.
  public static void injectPucToast(ResidentialAddressFragment instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
