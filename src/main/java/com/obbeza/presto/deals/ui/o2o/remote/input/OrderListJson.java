/*
 * Maps the order list response: status, paging and one page of orders.
 */
package com.obbeza.presto.deals.ui.o2o.remote.input;

import com.obbeza.presto.deals.ui.o2o.remote.common.IStatusJson;
import com.obbeza.presto.deals.ui.o2o.remote.common.PagingJson;
import com.obbeza.presto.deals.ui.o2o.remote.common.StatusJson;

import java.util.List;

public class OrderListJson implements IStatusJson {

    public StatusJson status;
    public PagingJson paging;
    public List<OrderItemJson> data;

    public OrderListJson() {
        // Default constructor
    }

    /**
     * Exposes status through IStatusJson so shared code can check any response the same way.
     */
    @Override
    public StatusJson getStatusJson() {
        return status;
    }
}
