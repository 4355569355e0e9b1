/*
 * Abstract class with no members, so it adds no state or behavior.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

public abstract class OrderListPlaceholder {
}
