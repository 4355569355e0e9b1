package migration;

import androidx.lifecycle.u0_2;

public class MigrationViewModel extends u0_2 {
    private final MigrationArguments migrationArgument;

    public MigrationViewModel(MigrationArguments migrationArgument) {
        this.migrationArgument = migrationArgument;
    }

    /**
     * Returns the instance given to the constructor, the same object on every call.
     */
    public MigrationArguments getMigrationArgumentLive() {
        return this.migrationArgument;
    }
}
