package com.obbeza.presto.deals.http.rxhttp;

/**
 * Server error carrying an error code; the code is 2 when none is given.
 */
public class ServerException extends Exception {

    private int errorCode;

    /**
     * Falls back to error code 2 when only a message is given.
     */
    public ServerException(String message) {
        this(2, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The code is mutable, so it may differ from the constructed value.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ServerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
