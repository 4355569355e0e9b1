/*
 * Pairs a DirectInputBean response with a StatusInfo status; each is set on its own, so either can
 * be null while the other is present.
 */
package com.obbeza.presto.deals.bean;

public class ResultWrapper {

    private DirectInputBean response;

    private StatusInfo status;

    public DirectInputBean getResponse() {
        return response;
    }

    public StatusInfo getStatus() {
        return status;
    }

    public void setResponse(DirectInputBean response) {
        this.response = response;
    }

    public void setStatus(StatusInfo status) {
        this.status = status;
    }
}
