/*
 * Fills ChangeEmailAddressFragment's five injected fields from Dagger Providers: toast, user,
 * validation view-model provider, OTP tool and progress dialog tool. The constructor or create
 * captures one provider per field. Each injectMembers call takes one value from every provider and
 * writes it through a static per-field setter, and each setter can also be called on its own. The
 * setters assign the fragment's fields directly, so those fields must stay non-private and visible
 * from this package.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import otp.OtpTool;

import ui.widget.AppToast;

import app.user.User;

import validation.ValidationViewModelProvider;

public final class ChangeEmailAddressFragment_MembersInjector implements MembersInjector<ChangeEmailAddressFragment> {
  /**
   * One provider per field; whether repeated get() calls share an instance depends on how each
   * binding is scoped.
   */
  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final javax.inject.Provider<OtpTool> otpToolProvider;

  private final javax.inject.Provider<ProgressDialogTool> progressDialogProvider;

  public ChangeEmailAddressFragment_MembersInjector(javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<User> userProvider, javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider,
      javax.inject.Provider<OtpTool> otpToolProvider, javax.inject.Provider<ProgressDialogTool> progressDialogProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.otpToolProvider = otpToolProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  /**
   * Same as the constructor; both take the providers in the order injectMembers writes them.
   */
  public static MembersInjector<ChangeEmailAddressFragment> create(
      javax.inject.Provider<AppToast> pucToastProvider, javax.inject.Provider<User> userProvider,
      javax.inject.Provider<ValidationViewModelProvider> validationViewModelsProvider,
      javax.inject.Provider<OtpTool> otpToolProvider, javax.inject.Provider<ProgressDialogTool> progressDialogProvider) {
    return new ChangeEmailAddressFragment_MembersInjector(pucToastProvider, userProvider, validationViewModelsProvider, otpToolProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(ChangeEmailAddressFragment instance) {
    // Every call queries each provider afresh, so injecting the same fragment again picks up new
    // values from unscoped bindings.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectOtpTool(instance, otpToolProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  /**
   * Writes the field directly, which requires package-level access on ChangeEmailAddressFragment.
   */
  public static void injectPucToast(ChangeEmailAddressFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(ChangeEmailAddressFragment instance, User user) {
    instance.user = user;
  }

  public static void injectValidationViewModels(ChangeEmailAddressFragment instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectOtpTool(ChangeEmailAddressFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }

  public static void injectProgressDialog(ChangeEmailAddressFragment instance,
      ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
