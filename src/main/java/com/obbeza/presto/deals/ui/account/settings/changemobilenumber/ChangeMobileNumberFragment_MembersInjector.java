/*
 * Fills ChangeMobileNumberFragment's four injected fields from Dagger Providers: validation
 * view-model provider, user, toast and OTP tool. The constructor or create captures one provider
 * per field. injectMembers takes one value from each provider per call and assigns it through a
 * static per-field setter, and each setter can be used on its own. Because the setters write the
 * fields directly, those fields must remain non-private and in this package.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber;

import dagger.MembersInjector;

import otp.OtpTool;

import ui.widget.AppToast;

import app.user.User;

import validation.ValidationViewModelProvider;

public final class ChangeMobileNumberFragment_MembersInjector implements MembersInjector<ChangeMobileNumberFragment> {
  /**
   * Each provider is queried once per injectMembers call; whether instances are shared depends on
   * each binding's scope.
   */
  private final javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<OtpTool> otpToolProvider;

  public ChangeMobileNumberFragment_MembersInjector(
      javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider,
      javax.inject.Provider<User> userProvider, javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<OtpTool> otpToolProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.otpToolProvider = otpToolProvider;
  }

  /**
   * Same as the constructor; the parameter order matches the order injectMembers writes the
   * fields.
   */
  public static MembersInjector<ChangeMobileNumberFragment> create(
      javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider,
      javax.inject.Provider<User> userProvider, javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<OtpTool> otpToolProvider) {
    return new ChangeMobileNumberFragment_MembersInjector(validationViewModelsProvider, userProvider, pucToastProvider, otpToolProvider);
  }

  @Override
  public void injectMembers(ChangeMobileNumberFragment instance) {
    // Values are fetched at injection time, so a second injection may bring new instances from
    // unscoped bindings.
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectOtpTool(instance, otpToolProvider.get());
  }

  public static void injectValidationViewModels(ChangeMobileNumberFragment instance,
      ValidationViewModelProvider validationViewModels) {
    // Direct field assignment, relying on package-private access to ChangeMobileNumberFragment.
    instance.validationViewModels = validationViewModels;
  }

  public static void injectUser(ChangeMobileNumberFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(ChangeMobileNumberFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectOtpTool(ChangeMobileNumberFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }
}
