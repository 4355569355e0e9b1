package com.obbeza.presto.deals.ui.friends.velnetia;

import dagger.MembersInjector;

import ql.a_2;

import toast.PucToast;

/**
 * Sets pucToast on the activity, which is why that field is package-private rather than private.
 */
public final class VelneTiaActivityMembersInjector implements MembersInjector<VelneTiaActivity> {
  private final a_2<PucToast> pucToastProvider;

  public VelneTiaActivityMembersInjector(a_2<PucToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<VelneTiaActivity> create(a_2<PucToast> pucToastProvider) {
    return new VelneTiaActivityMembersInjector(pucToastProvider);
  }

  public static void injectPucToast(VelneTiaActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  @Override
  public void injectMembers(VelneTiaActivity instance) {
    injectPucToast(instance, pucToastProvider.get());
  }
}
