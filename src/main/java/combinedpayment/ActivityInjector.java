/*
 * Declares one method that takes the combined payment activity so its dependencies can be
 * injected.
 */
package combinedpayment;

import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;

public interface ActivityInjector {

  void injectGenericCombinedPaymentActivity(GenericCombinedPaymentActivity genericCombinedPaymentActivity);
}
