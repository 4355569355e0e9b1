/*
 * Dagger members injector for the activity: injectMembers takes an AppToast from the provider and
 * writes it straight into the activity's package-visible pucToast field. This direct write needs
 * both classes in the same package.
 */
package com.obbeza.presto.deals.ui.friends.velnetia;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class VelneTiaActivityMembersInjector implements MembersInjector<VelneTiaActivity> {
  private final Provider<AppToast> pucToastProvider;

  public VelneTiaActivityMembersInjector(Provider<AppToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<VelneTiaActivity> create(Provider<AppToast> pucToastProvider) {
    return new VelneTiaActivityMembersInjector(pucToastProvider);
  }

  public static void injectPucToast(VelneTiaActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  @Override
  public void injectMembers(VelneTiaActivity instance) {
    // Asks the provider for an instance on each call.
    injectPucToast(instance, pucToastProvider.get());
  }
}
