/*
 * Declares the entry point that injects a TransferMoneyFragment's dependency members.
 */
package transfermoney;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragment;

public interface TransferMoneyFragmentInjector {
    void injectTransferMoneyFragment(TransferMoneyFragment fragment);
}
