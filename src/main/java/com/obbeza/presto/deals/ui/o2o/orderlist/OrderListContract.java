/*
 * Declares the callbacks an order list view implements: toggling expired orders and handling a
 * tapped order.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;

public class OrderListContract {
    public interface View {
        void showExpired(boolean value);

        void onClickOrderItem(UIOrderItem order);
    }
}
