/*
 * Sets MailingAddressFragment's validationViewModels, progressDialogTool and pucToast fields from
 * three providers. injectMembers takes one value from each provider per call and writes it through
 * the matching static method. Each static method can also be used on its own to set a single
 * field.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

public final class MailingAddressFragment_MembersInjector implements MembersInjector<MailingAddressFragment> {
  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public MailingAddressFragment_MembersInjector(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  /**
   * Equivalent to the constructor. The providers are only stored here and are queried later, in
   * injectMembers.
   */
  public static MembersInjector<MailingAddressFragment> create(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider) {
    return new MailingAddressFragment_MembersInjector(validationViewModelsProvider, progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(MailingAddressFragment instance) {
    // Order is validation view models, then progress dialog tool, then toast. A provider that
    // throws leaves the fields after it unset, while earlier ones stay written.
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectProgressDialogTool(MailingAddressFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(MailingAddressFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  /**
   * Direct field writes require the fragment's fields to be visible within this package.
   */
  public static void injectValidationViewModels(MailingAddressFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }
}
