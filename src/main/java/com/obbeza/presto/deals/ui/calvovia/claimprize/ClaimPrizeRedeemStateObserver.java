/*
 * Links an observed stream to the claim-prize fragment's redeem handling. onChanged passes each
 * value, with this observer, to ObserverDispatch.dispatchNonNull, and onValueChanged forwards it
 * with the stored fragment.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ClaimPrizeRedeemStateObserver implements NonNullObserver {

    public final CalvoViaClaimPrizeFragment fragment;

    public ClaimPrizeRedeemStateObserver(CalvoViaClaimPrizeFragment claimPrizeFragment) {
        this.fragment = claimPrizeFragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // A value that is not a ResourceWrapper throws ClassCastException at this cast.
        CalvoViaClaimPrizeFragment.observeRedeemPrizeState(this.fragment, (ResourceWrapper) value);
    }
}
