/*
 * Implemented by the component that Hilt_SRLoginFragment casts to inject an SRLoginFragment.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

public interface SRLoginFragmentInjector {
  void injectSRLoginFragment(SRLoginFragment srLoginFragment);
}
