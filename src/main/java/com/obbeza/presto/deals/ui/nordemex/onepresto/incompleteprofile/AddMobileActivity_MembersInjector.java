/*
 * Fills the five dependency fields of an AddMobileActivity from Dagger providers: validation view
 * models, the OTP tool, the user session, the progress dialog tool and the toast. An injector is
 * built once with the providers through create or the constructor. injectMembers then asks each
 * provider for a value and writes it into the activity's package-private field. Each static inject
 * method sets one field on its own.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import app.user.User;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMobileActivity_MembersInjector implements MembersInjector<AddMobileActivity> {
  private final Provider<ValidationViewModelProvider> validationViewModelsProvider;

  private final Provider<OtpTool> otpToolProvider;

  private final Provider<User> userSessionProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  public AddMobileActivity_MembersInjector(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<OtpTool> otpToolProvider, Provider<User> userSessionProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    this.validationViewModelsProvider = validationViewModelsProvider;
    this.otpToolProvider = otpToolProvider;
    this.userSessionProvider = userSessionProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<AddMobileActivity> create(
      Provider<ValidationViewModelProvider> validationViewModelsProvider,
      Provider<OtpTool> otpToolProvider, Provider<User> userSessionProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider) {
    return new AddMobileActivity_MembersInjector(validationViewModelsProvider, otpToolProvider, userSessionProvider, progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(AddMobileActivity instance) {
    // Runs in a fixed order, with one get per provider per call. The fields are only filled when
    // this runs, so the activity must not read them before it has been injected.
    injectValidationViewModels(instance, validationViewModelsProvider.get());
    injectOtpTool(instance, otpToolProvider.get());
    injectUser(instance, userSessionProvider.get());
    injectProgressDialog(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectValidationViewModels(AddMobileActivity instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }

  public static void injectOtpTool(AddMobileActivity instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }

  // Writes the session into userSession, which the activity reads for the login token sent with
  // the OTP request.
  public static void injectUser(AddMobileActivity instance, User userSession) {
    instance.userSession = userSession;
  }

  public static void injectProgressDialog(AddMobileActivity instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(AddMobileActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
