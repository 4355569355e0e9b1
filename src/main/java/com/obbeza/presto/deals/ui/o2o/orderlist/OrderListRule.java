/*
 * Keeps only orders whose isOrderCompleted() is true, before they are turned into UI items.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist;

import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderListRule {

    /**
     * Keeps only completed orders
     * @param list order list
     * @return filtered list
     */
    public static List<OrderItemJson> preFilter(final List<OrderItemJson> list) {
        if(list != null) {
            // Sized to the input and filled in input order, so the kept orders keep their original
            // sequence.
            List<OrderItemJson> filtered = new ArrayList<>(list.size());
            for(OrderItemJson orderItemJson : list) {
                if(orderItemJson.isOrderCompleted())
                    filtered.add(orderItemJson);
            }
            return filtered;
        }
        // Null input gives an empty list, which Collections.emptyList() makes immutable.
        return Collections.emptyList();
    }
}
