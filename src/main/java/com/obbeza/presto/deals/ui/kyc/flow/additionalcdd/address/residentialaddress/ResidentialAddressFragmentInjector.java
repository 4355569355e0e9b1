/*
 * Contract that the base class's inject casts the generated component to.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress;

public interface ResidentialAddressFragmentInjector {
  void injectResidentialAddressFragment(ResidentialAddressFragment residentialAddressFragment);
}
