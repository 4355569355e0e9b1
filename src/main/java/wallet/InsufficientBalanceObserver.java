/*
 * Feeds loaded amounts to the insufficient-balance screen: onChanged routes each value through
 * ObserverDispatch.dispatchNonNull, and onValueChanged renders it on the held activity as a
 * BalanceState.
 */
package wallet;

import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

/**
 * Renders each loaded combined balance on the insufficient-balance screen; a null value is skipped.
 */
public final class InsufficientBalanceObserver implements NonNullObserver<Integer> {
    public final GenericInsufficientBalanceActivity activity;

    public InsufficientBalanceObserver(GenericInsufficientBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public void onValueChanged(Integer amount) {
        // The Integer is unboxed into BalanceState's int, so a null reaching this line would throw
        // NullPointerException.
        GenericInsufficientBalanceActivity.renderBalance(activity, new BalanceState(amount));
    }
}
