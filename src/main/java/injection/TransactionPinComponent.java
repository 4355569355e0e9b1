package injection;

import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;

public interface TransactionPinComponent {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectTransactionPinFragment(TransactionPinFragment transactionPinFragment);
}
