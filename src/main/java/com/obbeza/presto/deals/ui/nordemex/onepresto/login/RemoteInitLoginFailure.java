/*
 * Reasons an init login failed, chosen by LoginViewModel from the response's user-exists and
 * success flags.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

public enum RemoteInitLoginFailure {
    FAILURE_INVALID_PASSWORD,
    FAILURE_ACCOUNT_NOT_EXISTS,
    DEFAULT
}
