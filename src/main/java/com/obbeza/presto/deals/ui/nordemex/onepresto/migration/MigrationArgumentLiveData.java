package com.obbeza.presto.deals.ui.nordemex.onepresto.migration;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;

/**
 * The login response that asked for the migration, set by AccountMigrationActivity from its start
 * intent and read by the migration screens.
 */
public class MigrationArgumentLiveData extends MutableLiveData<InitLoginResponse> {
}
