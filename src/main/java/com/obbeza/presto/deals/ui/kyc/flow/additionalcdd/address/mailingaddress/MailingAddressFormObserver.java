/*
 * Forwards ResourceWrapper<Object> updates to MailingAddressFragment.forwardSubmitState. onChanged
 * routes each value through ObserverDispatch.dispatchNonNull, and onValueChanged hands it over
 * with the stored fragment.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class MailingAddressFormObserver implements NonNullObserver<ResourceWrapper<Object>> {
  /**
   * Strong reference kept while this observer remains registered.
   */
  public final MailingAddressFragment fragment;

  public MailingAddressFormObserver(MailingAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(ResourceWrapper<Object> onChanged) {
    ObserverDispatch.dispatchNonNull(this, onChanged);
  }

  @Override
  public final void onValueChanged(ResourceWrapper<Object> data) {
    MailingAddressFragment.forwardSubmitState(fragment, data);
  }
}
