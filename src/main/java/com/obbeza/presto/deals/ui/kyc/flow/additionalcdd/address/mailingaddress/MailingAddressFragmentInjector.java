/*
 * Hilt_MailingAddressFragment casts its component to this type to inject the fragment.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

public interface MailingAddressFragmentInjector {
  void injectMailingAddressFragment(MailingAddressFragment fragment);
}
