/*
 * Wraps one MigrationArguments LiveData given at construction and hands back that same instance,
 * so every observer shares it.
 */
package migration;

import androidx.lifecycle.ViewModel;

public class MigrationViewModel extends ViewModel {
    private final MigrationArguments migrationArgument;

    public MigrationViewModel(MigrationArguments migrationArgument) {
        this.migrationArgument = migrationArgument;
    }

    public MigrationArguments getMigrationArgumentLive() {
        return this.migrationArgument;
    }
}
