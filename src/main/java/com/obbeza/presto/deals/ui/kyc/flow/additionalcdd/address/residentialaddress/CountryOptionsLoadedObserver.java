/*
 * Turns each observed value into a call to ResidentialAddressFragment.observeCountryOptionsLoaded
 * for the fragment captured at construction.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CountryOptionsLoadedObserver implements NonNullObserver {
  public final ResidentialAddressFragment fragment;

  public CountryOptionsLoadedObserver(ResidentialAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    // Makes no check or cast itself; the value goes to ObserverDispatch.dispatchNonNull together
    // with this observer.
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value of any type other than ResourceWrapper fails this cast with a ClassCastException.
    ResidentialAddressFragment.observeCountryOptionsLoaded(fragment, (ResourceWrapper) value);
  }
}
