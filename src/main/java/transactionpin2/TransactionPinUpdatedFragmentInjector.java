/*
 * ComponentFragment.inject casts the component to this interface to inject the fragment.
 */
package transactionpin2;

public interface TransactionPinUpdatedFragmentInjector {

  void injectTransactionPinUpdatedFragment(TransactionPinUpdatedFragment transactionPinUpdatedFragment);
}
