package com.obbeza.presto.deals.ui.calvovia;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

/**
 * Hands each value to CalvoViaDetailsFragment.bridgeKycStatusState on the held fragment. The value
 * must be a ResourceWrapper, or the cast fails.
 */
public final class CalvoViaDetailsResultObserver implements NonNullObserver {
   public final CalvoViaDetailsFragment fragment;

   public CalvoViaDetailsResultObserver(CalvoViaDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ObserverDispatch.dispatchNonNull(this, value);
   }

   // Forwards the observed resource to the fragment.
   @Override
   public final void onValueChanged(Object value) {
      CalvoViaDetailsFragment.bridgeKycStatusState(this.fragment, (ResourceWrapper)value);
   }
}
