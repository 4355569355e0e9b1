package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ql.a_2;

import toast.ToastTool;

import validation.ValidationViewModelProvider;

import otp.OtpTool;

/**
 * Sets the four injected fields of AccountMigrationEditFragment. Each provider is queried once per
 * injectMembers call.
 */
public final class AccountMigrationEditFragmentMembersInjector implements MembersInjector<AccountMigrationEditFragment> {
  private final a_2 validationVMsProvider;

  private final a_2 progressDialogToolProvider;

  private final a_2 toastProvider;

  private final a_2 otpToolProvider;

  public AccountMigrationEditFragmentMembersInjector(
      a_2 validationVMsProvider,
      a_2 progressDialogToolProvider, a_2 toastProvider,
      a_2 otpToolProvider) {
    this.validationVMsProvider = validationVMsProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.toastProvider = toastProvider;
    this.otpToolProvider = otpToolProvider;
  }

  public static MembersInjector<AccountMigrationEditFragment> create(
      a_2 validationVMsProvider,
      a_2 progressDialogToolProvider, a_2 toastProvider,
      a_2 otpToolProvider) {
    return new AccountMigrationEditFragmentMembersInjector(validationVMsProvider, progressDialogToolProvider, toastProvider, otpToolProvider);
  }

  @Override
  public void injectMembers(AccountMigrationEditFragment instance) {
    // Each provider result is cast to its field's type. A wrong type throws ClassCastException
    // here, leaving the later fields unset.
    injectValidationVMs(instance, (ValidationViewModelProvider) validationVMsProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectToast(instance, (ToastTool) toastProvider.get());
    injectOtpTool(instance, (OtpTool) otpToolProvider.get());
  }

  /**
   * The static setters write fields directly, so validationVMs, progressDialogTool, toast and
   * otpTool must stay non-private and in this package.
   */
  public static void injectValidationVMs(AccountMigrationEditFragment instance,
      ValidationViewModelProvider validationVMs) {
    instance.validationVMs = validationVMs;
  }

  public static void injectProgressDialogTool(AccountMigrationEditFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectToast(AccountMigrationEditFragment instance, ToastTool toast) {
    instance.toast = toast;
  }

  public static void injectOtpTool(AccountMigrationEditFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }
}
