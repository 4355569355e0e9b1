/*
 * Observer for the combined data-init state. onChanged routes values through
 * ObserverDispatch.dispatchNonNull, and onValueChanged casts each one to a kotlin Triple for
 * WalletFragment.onDataInitStates.
 */
package com.obbeza.presto.deals.ui.wallet.main;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

import kotlin.Triple;

public final class WalletFragmentTripleObserver implements NonNullObserver {
   public final WalletFragment fragment;

   public WalletFragmentTripleObserver(WalletFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ObserverDispatch.dispatchNonNull(this, value);
   }

   @Override
   public final void onValueChanged(Object value) {
      WalletFragment.onDataInitStates(this.fragment, (Triple) value);
   }
}
