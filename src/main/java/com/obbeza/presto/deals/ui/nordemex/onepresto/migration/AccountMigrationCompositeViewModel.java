/*
 * Holds one MigrationArgumentLiveData given to the constructor and hands back that same instance
 * from its getter, so every caller reads the same migration arguments.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration;

import androidx.lifecycle.ViewModel;

public class AccountMigrationCompositeViewModel extends ViewModel {
    private final MigrationArgumentLiveData migrationArgumentLive;

    public AccountMigrationCompositeViewModel(MigrationArgumentLiveData migrationArgumentLive) {
        this.migrationArgumentLive = migrationArgumentLive;
    }

    public MigrationArgumentLiveData getMigrationArgumentLive() {
        return migrationArgumentLive;
    }
}
