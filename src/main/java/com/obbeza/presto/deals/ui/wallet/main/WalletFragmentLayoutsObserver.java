/*
 * Observer for wallet layout state. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged casts it to ResourceWrapper and hands it
 * with the held fragment to WalletFragment.onWalletLayoutsState.
 */
package com.obbeza.presto.deals.ui.wallet.main;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class WalletFragmentLayoutsObserver implements NonNullObserver {
   public final WalletFragment fragment;

   public WalletFragmentLayoutsObserver(WalletFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ObserverDispatch.dispatchNonNull(this, value);
   }

   @Override
   public final void onValueChanged(Object value) {
      WalletFragment.onWalletLayoutsState(this.fragment, (ResourceWrapper) value);
   }
}
