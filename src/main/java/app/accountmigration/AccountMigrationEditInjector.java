package app.accountmigration;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;

public interface AccountMigrationEditInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectAccountMigrationEditFragment(AccountMigrationEditFragment accountMigrationEditFragment);
}
