/*
 * Forwards updates to MailingAddressFragment.forwardCitySelected. onChanged sends each raw
 * ResourceWrapper through ObserverDispatch.dispatchNonNull, and onValueChanged passes it on with
 * the stored fragment.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class MailingAddressSubmitObserver implements NonNullObserver<ResourceWrapper> {
  /**
   * Held strongly while the observer is registered.
   */
  public final MailingAddressFragment fragment;

  public MailingAddressSubmitObserver(MailingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(ResourceWrapper onChanged) {
    ObserverDispatch.dispatchNonNull(this, onChanged);
  }

  @Override
  public final void onValueChanged(ResourceWrapper data) {
    MailingAddressFragment.forwardCitySelected(fragment, data);
  }
}
