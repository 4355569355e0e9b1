/*
 * Observes the wrapped Boolean list state of the transaction history. Each update enters
 * onChanged, is routed through ObserverDispatch.dispatchNonNull with this observer, and the value
 * callback hands it to the held controller.
 */
package transactionhistory.ui;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

/**
 * Forwards each list-state update to TransactionListController.forwardListState.
 */
public final class HistoryListObserver implements NonNullObserver<ResourceWrapper<Boolean>> {
  /**
   * Set once in the constructor and shared with the code that builds this observer.
   */
  public final TransactionListController controller;

  public HistoryListObserver(TransactionListController controller) {
    this.controller = controller;
  }

  @Override
  public void onChanged(ResourceWrapper<Boolean> t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(ResourceWrapper<Boolean> p0) {
    controller.forwardListState(p0);
  }
}
