/*
 * Copies three provided dependencies into fields of an EmploymentDetailsFragment for Dagger. The
 * constructor or create stores the providers; injectMembers then calls get on each, in the order
 * toast, validation view models, progress dialog tool, and hands the results to the static
 * setters, which assign the fragment's fields directly. Each injection calls get afresh, so
 * whether instances are shared depends on how the providers are scoped. The static setters can
 * also be called alone to set one field, for example in tests.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmploymentDetailsFragment_MembersInjector implements MembersInjector<EmploymentDetailsFragment> {
  private final Provider<AppToast> appToastProvider;

  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  // Only stores the providers; nothing is requested from them until injectMembers runs.
  public EmploymentDetailsFragment_MembersInjector(Provider<AppToast> appToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.appToastProvider = appToastProvider;
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  // Static factory equivalent to the constructor, with the toast provider first, as in the
  // constructor.
  public static MembersInjector<EmploymentDetailsFragment> create(
      Provider<AppToast> appToastProvider,
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new EmploymentDetailsFragment_MembersInjector(appToastProvider, validationViewModelsProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(EmploymentDetailsFragment instance) {
    // A failing provider stops injection partway through, leaving the fields set by earlier steps
    // assigned and the later ones untouched.
    injectPucToast(instance, appToastProvider.get());
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  // The AppToast argument lands in the fragment's pucToast field, so the setter name follows the
  // field rather than the type.
  public static void injectPucToast(EmploymentDetailsFragment instance, AppToast appToast) {
    instance.pucToast = appToast;
  }

  public static void injectValidationViewModels(EmploymentDetailsFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectProgressDialogTool(EmploymentDetailsFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
