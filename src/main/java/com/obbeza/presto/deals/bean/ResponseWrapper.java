/*
 * Wraps an ItemsSummary in a single response field, which is null until set.
 */
package com.obbeza.presto.deals.bean;

public class ResponseWrapper {

    private ItemsSummary response;

    public ItemsSummary getResponse() {
        return response;
    }

    public void setResponse(ItemsSummary response) {
        this.response = response;
    }
}
