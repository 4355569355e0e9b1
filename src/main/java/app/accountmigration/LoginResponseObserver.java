package app.accountmigration;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

/**
 * Passes each login response that needs migration to the edit form, which enables the fields the
 * user may change.
 */
public final class LoginResponseObserver implements NonNullObserver {
    public final AccountMigrationEditFragment fragment;

    public LoginResponseObserver(AccountMigrationEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        AccountMigrationEditFragment.onEditableFieldsChanged(this.fragment, (InitLoginResponse) value);
    }
}
