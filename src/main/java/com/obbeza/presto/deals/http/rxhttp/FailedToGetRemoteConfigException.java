/*
 * Checked exception whose only constructor sets a fixed remote-config failure message.
 */
package com.obbeza.presto.deals.http.rxhttp;

public class FailedToGetRemoteConfigException extends Exception {

    public FailedToGetRemoteConfigException() {
        super("Failed to get remote config.");
    }
}
