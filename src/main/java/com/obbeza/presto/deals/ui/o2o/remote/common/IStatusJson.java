/*
 * Lets callers read the status block of any response type the same way.
 */
package com.obbeza.presto.deals.ui.o2o.remote.common;

public interface IStatusJson {
    StatusJson getStatusJson();
}
