/*
 * Injection entry point that supplies dependencies to a ReceiveDisplayActivity instance passed in.
 */
package app.wallet.receive;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;

public interface ReceiveDisplayInjector {

    /**
     * Fills the given activity's dependencies in place and returns nothing.
     */
    void injectReceiveDisplayActivity(ReceiveDisplayActivity receiveDisplayActivity);
}
