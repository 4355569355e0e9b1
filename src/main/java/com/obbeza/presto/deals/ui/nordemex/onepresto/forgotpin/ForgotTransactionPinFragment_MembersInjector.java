/*
 * Fills the three dependency fields of a ForgotTransactionPinFragment from Dagger providers:
 * validation view models, the progress dialog tool and the toast. A caller builds one injector
 * with the providers through create or the constructor, then calls injectMembers on each fragment.
 * Each call asks every provider for a value and writes it straight into the fragment's field. Each
 * static inject method sets one field, so a single field can also be filled on its own.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotTransactionPinFragment_MembersInjector implements MembersInjector<ForgotTransactionPinFragment> {
  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public ForgotTransactionPinFragment_MembersInjector(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<ForgotTransactionPinFragment> create(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    return new ForgotTransactionPinFragment_MembersInjector(validationViewModelsProvider, progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(ForgotTransactionPinFragment instance) {
    // Each provider is asked once per call, in the order validation, progress dialog, toast. A
    // provider that makes new objects therefore gives each fragment its own.
    injectValidationVMs(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectValidationVMs(ForgotTransactionPinFragment instance,
      ValidationViewModelProvider validationVMs) {
    instance.validationVMs = validationVMs;
  }

  public static void injectProgressDialogTool(ForgotTransactionPinFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(ForgotTransactionPinFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
