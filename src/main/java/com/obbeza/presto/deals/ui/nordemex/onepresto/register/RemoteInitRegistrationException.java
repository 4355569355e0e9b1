/*
 * Checked exception whose only data is a RemoteInitRegistrationFailure, read back through
 * getFailureType; it sets no message or cause.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

public class RemoteInitRegistrationException extends Exception {
    private final RemoteInitRegistrationFailure failureType;
    RemoteInitRegistrationException(RemoteInitRegistrationFailure failureType) {
        this.failureType = failureType;
    }

    RemoteInitRegistrationFailure getFailureType() {
        return failureType;
    }
}
