/*
 * Failure kinds a RemoteInitRegistrationException can carry, each naming an existing account.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

public enum RemoteInitRegistrationFailure {
    EXISTING_ACCOUNT_PRESTO,
    EXISTING_ACCOUNT_PRESTO_MALL,
    EXISTING_ACCOUNT_ONE_PRESTO
}
