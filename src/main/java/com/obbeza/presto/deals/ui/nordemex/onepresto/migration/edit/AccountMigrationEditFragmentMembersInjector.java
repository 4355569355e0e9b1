/*
 * Fills the four injected fields of AccountMigrationEditFragment: the constructor, or the static
 * create, stores one provider per field, and each injectMembers call takes a value from every
 * provider and assigns it through the matching static inject method. Those static setters can also
 * be used alone to set a single field. Each provider is raw, so its value is cast to the field's
 * type, and a provider of the wrong type fails with ClassCastException during injection.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

public final class AccountMigrationEditFragmentMembersInjector implements MembersInjector<AccountMigrationEditFragment> {
  private final Provider validationVMsProvider;

  private final Provider progressDialogToolProvider;

  private final Provider toastProvider;

  private final Provider otpToolProvider;

  public AccountMigrationEditFragmentMembersInjector(
      Provider validationVMsProvider,
      Provider progressDialogToolProvider, Provider toastProvider,
      Provider otpToolProvider) {
    this.validationVMsProvider = validationVMsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.toastProvider = toastProvider;
    this.otpToolProvider = otpToolProvider;
  }

  public static MembersInjector<AccountMigrationEditFragment> create(
      Provider validationVMsProvider,
      Provider progressDialogToolProvider, Provider toastProvider,
      Provider otpToolProvider) {
    return new AccountMigrationEditFragmentMembersInjector(validationVMsProvider, progressDialogToolProvider, toastProvider, otpToolProvider);
  }

  @Override
  public void injectMembers(AccountMigrationEditFragment instance) {
    // All four fields must be set before the fragment's onViewCreated, where bindFields already
    // uses validationVMs.
    injectValidationVMs(instance, (ValidationViewModelProvider) validationVMsProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectToast(instance, (AppToast) toastProvider.get());
    injectOtpTool(instance, (OtpTool) otpToolProvider.get());
  }

  public static void injectValidationVMs(AccountMigrationEditFragment instance,
      ValidationViewModelProvider validationVMs) {
    instance.validationVMs = validationVMs;
  }

  public static void injectProgressDialogTool(AccountMigrationEditFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectToast(AccountMigrationEditFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectOtpTool(AccountMigrationEditFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }
}
