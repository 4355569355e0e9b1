/*
 * Sets the validationVMs field of AccountMigrationConfirmAccountActivity from a provider: each
 * injectMembers call takes a ValidationViewModelProvider from validationVMsProvider and passes it
 * to the static injectValidationVMs, which can also be called directly with an instance already in
 * hand.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import validation.ValidationViewModelProvider;

public final class AccountMigrationConfirmAccountActivityMembersInjector implements MembersInjector<AccountMigrationConfirmAccountActivity> {
  private final Provider validationVMsProvider;

  public AccountMigrationConfirmAccountActivityMembersInjector(
      Provider validationVMsProvider) {
    this.validationVMsProvider = validationVMsProvider;
  }

  public static MembersInjector<AccountMigrationConfirmAccountActivity> create(
      Provider validationVMsProvider) {
    return new AccountMigrationConfirmAccountActivityMembersInjector(validationVMsProvider);
  }

  @Override
  public void injectMembers(AccountMigrationConfirmAccountActivity instance) {
    // The provider is raw, so its value is cast here, and a value of any other type fails with
    // ClassCastException at injection time.
    injectValidationVMs(instance, (ValidationViewModelProvider) validationVMsProvider.get());
  }

  public static void injectValidationVMs(AccountMigrationConfirmAccountActivity instance,
      ValidationViewModelProvider validationVMs) {
    instance.validationVMs = validationVMs;
  }
}
