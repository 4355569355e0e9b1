/*
 * Forwards each value from the observed data through ObserverDispatch.dispatchNonNull, which calls
 * back onValueChanged; that method casts the value to ResourceWrapper and hands it, with the held
 * fragment, to AccountMigrationEditFragment.onMigrationResult.
 */
package app.accountmigration;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

/**
 * Passes each state of the migration request to the edit form.
 */
public final class ResourceObserver implements NonNullObserver {
    public final AccountMigrationEditFragment fragment;

    public ResourceObserver(AccountMigrationEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // A value that is not a ResourceWrapper throws ClassCastException here.
        AccountMigrationEditFragment.onMigrationResult(this.fragment, (ResourceWrapper) value);
    }
}
