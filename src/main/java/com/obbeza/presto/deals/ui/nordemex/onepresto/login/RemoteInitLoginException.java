/*
 * Checked exception recording which init-login failure occurred; LoginViewModel creates it from a
 * failed InitLoginResponse and posts it as the init-login error.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

public class RemoteInitLoginException extends Exception {
    private final RemoteInitLoginFailure failureType;
    RemoteInitLoginException(RemoteInitLoginFailure failureType) {
        this.failureType = failureType;
    }

    public RemoteInitLoginFailure getFailureType() {
        return failureType;
    }
}
