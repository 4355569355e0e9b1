package com.obbeza.presto.deals.http.rxhttp;

/**
 * Exception thrown when there is no internet connection.
 */
public class NoInternetException extends Exception {
    /**
     * The message is fixed; callers get no cause or detail.
     */
    public NoInternetException() {
        super("There is no Internet connection.");
    }
}
