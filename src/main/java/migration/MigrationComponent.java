/*
 * Injection contract with one method that fills an AccountMigrationActivity.
 */
package migration;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;

public interface MigrationComponent {

    void injectAccountMigrationActivity(AccountMigrationActivity accountMigrationActivity);

}
