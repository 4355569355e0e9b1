/*
 * One-method interface; implementers are handed a GenericInsufficientBalanceActivity and give
 * nothing back to the caller.
 */
package wallet;

import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;

public interface GenericInsufficientBalanceInjector {

  void injectGenericInsufficientBalanceActivity(GenericInsufficientBalanceActivity genericInsufficientBalanceActivity);
}
