/*
 * Declares the single method a component uses to fill a CalvoViaClaimPrizeFragment.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize;

public interface ClaimPrizeFragmentInjector {

    void injectCalvoViaClaimPrizeFragment(CalvoViaClaimPrizeFragment fragment);
}
