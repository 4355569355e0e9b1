/*
 * Single method that receives a WithdrawActivity to inject into.
 */
package wallet.withdraw.model;

import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;

public interface WithdrawActivityInjector {

    void injectWithdrawActivity(WithdrawActivity activity);
}
