/*
 * Declares one method that injects dependencies into a given LuckyMoneyOpenedActivity.
 */
package wallet.injection;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;

public interface LuckyMoneyOpenedInjector {
    void injectLuckyMoneyOpenedActivity(LuckyMoneyOpenedActivity activity);
}
