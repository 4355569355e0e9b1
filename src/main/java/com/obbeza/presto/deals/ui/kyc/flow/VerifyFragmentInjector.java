/*
 * Implemented by the fragment component; Hilt_VerifyFragment casts to this type to inject fields.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

public interface VerifyFragmentInjector {
  void injectVerifyFragment(VerifyFragment fragment);
}
