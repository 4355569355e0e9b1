/*
 * Status block of a response; code is text, such as "200".
 */
package com.obbeza.presto.deals.ui.o2o.remote.common;

public class StatusJson {

    public String code;
    public String message;

    public StatusJson() {
        // Default constructor
    }
}
