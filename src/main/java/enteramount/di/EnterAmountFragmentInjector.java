package enteramount.di;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;

/**
 * Injects dependencies into {@link EnterMoneyFragment}.
 */
public interface EnterAmountFragmentInjector {
    /**
     * Injects dependencies into fragment.
     * @param fragment The target instance.
     */
    void injectEnterMoneyFragment(EnterMoneyFragment fragment);
}
