/*
 * Implemented by the component that Hilt_AccountMigrationConfirmAccountActivity casts to before it
 * injects its activity.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm;

public interface AccountMigrationConfirmAccountActivityInjector {
  void injectAccountMigrationConfirmAccountActivity(AccountMigrationConfirmAccountActivity activity);
}
