/*
 * Forwards ResourceWrapper<Integer> updates to MailingAddressFragment.forwardCountrySelected.
 * onChanged routes each value through ObserverDispatch.dispatchNonNull, and onValueChanged passes
 * it with the stored fragment.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class MailingAddressValidationObserver implements NonNullObserver<ResourceWrapper<Integer>> {
  /**
   * Strong reference kept for as long as the observer is registered.
   */
  public final MailingAddressFragment fragment;

  public MailingAddressValidationObserver(MailingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(ResourceWrapper<Integer> onChanged) {
    ObserverDispatch.dispatchNonNull(this, onChanged);
  }

  @Override
  public final void onValueChanged(ResourceWrapper<Integer> data) {
    MailingAddressFragment.forwardCountrySelected(fragment, data);
  }
}
