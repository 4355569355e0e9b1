/*
 * Observes the wrapped transaction-detail request state. Each update enters onChanged and goes to
 * ObserverDispatch.dispatchNonNull with this observer. The value callback then passes it to the
 * held controller.
 */
package transactionhistory.ui;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

/**
 * Forwards each transaction-detail state to TransactionListController.forwardTxnDetailState.
 */
public final class TxnDetailObserver implements NonNullObserver<ResourceWrapper<TxnDetailRequest>> {
  public final TransactionListController controller;

  public TxnDetailObserver(TransactionListController controller) {
    this.controller = controller;
  }

  @Override
  public void onChanged(ResourceWrapper<TxnDetailRequest> t) {
    // Routing goes through ObserverDispatch instead of calling onValueChanged directly, so that
    // helper decides when the controller is reached.
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(ResourceWrapper<TxnDetailRequest> p0) {
    controller.forwardTxnDetailState(p0);
  }
}
