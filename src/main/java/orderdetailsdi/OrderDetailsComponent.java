/*
 * Declares a single method that takes an OrderDetailsActivity and returns nothing.
 */
package orderdetailsdi;

import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;

public interface OrderDetailsComponent {

  void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity);
}
