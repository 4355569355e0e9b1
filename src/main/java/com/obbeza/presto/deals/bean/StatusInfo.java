/*
 * Holds a numeric status code with message and error strings; the code is a primitive int, so a
 * code that is never set reads as 0.
 */
package com.obbeza.presto.deals.bean;

public class StatusInfo {

    private String message;

    private int code;

    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
