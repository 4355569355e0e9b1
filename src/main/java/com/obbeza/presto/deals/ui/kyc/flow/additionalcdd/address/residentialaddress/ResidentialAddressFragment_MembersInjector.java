/*
 * Copies three provided dependencies into fields of a ResidentialAddressFragment for Dagger. The
 * constructor or create stores the providers; injectMembers then calls get on each, in the order
 * validation view models, progress dialog tool, toast, and hands the results to the static
 * setters, which assign the fragment's fields directly. Each injection calls get afresh, so
 * whether instances are shared depends on how the providers are scoped. The static setters can
 * also be called alone to set one field, for example in tests.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResidentialAddressFragment_MembersInjector implements MembersInjector<ResidentialAddressFragment> {
  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> appToastProvider;

  // Only stores the providers; nothing is requested from them until injectMembers runs.
  public ResidentialAddressFragment_MembersInjector(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> appToastProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.appToastProvider = appToastProvider;
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<ResidentialAddressFragment> create(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> appToastProvider) {
    return new ResidentialAddressFragment_MembersInjector(validationViewModelsProvider, progressDialogToolProvider, appToastProvider);
  }

  @Override
  public void injectMembers(ResidentialAddressFragment instance) {
    // A failing provider stops injection partway through, leaving the fields set by earlier steps
    // assigned and the later ones untouched.
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, appToastProvider.get());
  }

  public static void injectValidationViewModels(ResidentialAddressFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectProgressDialogTool(ResidentialAddressFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  // The AppToast argument lands in the fragment's pucToast field, so the setter name follows the
  // field rather than the type.
  public static void injectPucToast(ResidentialAddressFragment instance, AppToast appToast) {
    instance.pucToast = appToast;
  }
}
