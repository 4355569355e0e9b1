/*
 * Maps an AccountMigrationResponse to a single outcome in a fixed order. A success with both an
 * account reference and a session token gives MIGRATION_SUCCESS, and a success missing either
 * gives a login error. Failures are tested as mobileExists, then requiresLogin, then requiresOtp,
 * and otherwise give the generic error.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationResponse;

public enum MigrationEvent
{
    EXISTING_MOBILE_NO, REQUIRES_LOGIN, REQUIRES_OTP, MIGRATION_SUCCESS, MIGRATION_ERROR_LOGIN, MIGRATION_ERROR_GENERIC;
    
    public static MigrationEvent from(AccountMigrationResponse response)
    {
        if (response.success)
        {
            if (response.accountRefNum != null && response.sessionToken != null) return MIGRATION_SUCCESS;
            return MIGRATION_ERROR_LOGIN;
        }
        if (response.mobileExists) return EXISTING_MOBILE_NO;
        if (response.requiresLogin) return REQUIRES_LOGIN;
        if (response.requiresOtp) return REQUIRES_OTP;
        return MIGRATION_ERROR_GENERIC;
    }
}
