/*
 * Implemented by the component that Hilt_SRContainerActivity casts to inject an
 * SRContainerActivity.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

public interface SRContainerActivityInjector {
  void injectSRContainerActivity(SRContainerActivity srContainerActivity);
}
