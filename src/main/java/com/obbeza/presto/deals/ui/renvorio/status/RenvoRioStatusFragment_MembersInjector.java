package com.obbeza.presto.deals.ui.renvorio.status;

import dagger.MembersInjector;

import ui.widget.PucToast;

/**
 * Assigns the fragment's toast field; the provider's get() result is cast to PucToast on every
 * injectMembers call.
 */
public final class RenvoRioStatusFragment_MembersInjector implements MembersInjector<RenvoRioStatusFragment> {
  private final ql.a_2 pucToastProvider;

  public RenvoRioStatusFragment_MembersInjector(ql.a_2 pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<RenvoRioStatusFragment> create(
      ql.a_2 pucToastProvider) {
    return new RenvoRioStatusFragment_MembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(RenvoRioStatusFragment instance) {
    injectPucToast(instance, (PucToast) pucToastProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and in this package.
   */
  public static void injectPucToast(RenvoRioStatusFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
