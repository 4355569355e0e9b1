/*
 * Holds a single provider and writes its value into the fragment through the static
 * injectPucToast, which can also be called directly with a ready AppToast.
 */
package com.obbeza.presto.deals.ui.renvorio.status;

import dagger.MembersInjector;

import ui.widget.AppToast;

/**
 * Assigns the fragment's toast field; the provider's get() result is cast to AppToast on every
 * injectMembers call.
 */
public final class RenvoRioStatusFragment_MembersInjector implements MembersInjector<RenvoRioStatusFragment> {
  private final javax.inject.Provider pucToastProvider;

  public RenvoRioStatusFragment_MembersInjector(javax.inject.Provider pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<RenvoRioStatusFragment> create(
      javax.inject.Provider pucToastProvider) {
    return new RenvoRioStatusFragment_MembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(RenvoRioStatusFragment instance) {
    // The provider is asked again on each call, so whether fragments share one toast depends on
    // the provider's scope.
    injectPucToast(instance, (AppToast) pucToastProvider.get());
  }

  public static void injectPucToast(RenvoRioStatusFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
