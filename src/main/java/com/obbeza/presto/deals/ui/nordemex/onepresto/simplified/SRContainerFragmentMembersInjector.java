/*
 * Sets the pucToast field of an SRContainerFragment from a Provider, calling the provider's get()
 * on every injectMembers call. The Object overload casts its argument, so anything that is not an
 * SRContainerFragment throws ClassCastException. injectPucToast can also be called alone to assign
 * a given AppToast directly.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class SRContainerFragmentMembersInjector implements MembersInjector {
  private final Provider pucToastProvider;

  public SRContainerFragmentMembersInjector(Provider pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector create(Provider pucToastProvider) {
    return new SRContainerFragmentMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SRContainerFragment) instance);
  }

  public void injectMembers(SRContainerFragment instance) {
    injectPucToast(instance, (AppToast) pucToastProvider.get());
  }

  public static void injectPucToast(SRContainerFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
