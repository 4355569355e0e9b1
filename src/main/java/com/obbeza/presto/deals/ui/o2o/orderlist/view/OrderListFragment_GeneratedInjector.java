/*
 * Declares one method that receives an OrderListFragment for its implementer to fill in.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

public interface OrderListFragment_GeneratedInjector {
  void injectOrderListFragment(OrderListFragment fragment);
}
