package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

import ek.b_2;

import ql.a_2;

import ui.widget.PucToast;

public final class SRContainerFragmentMembersInjector implements b_2 {
  private final a_2 pucToastProvider;

  public SRContainerFragmentMembersInjector(a_2 pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static b_2 create(a_2 pucToastProvider) {
    return new SRContainerFragmentMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything but an SRContainerFragment.
    injectMembers((SRContainerFragment) instance);
  }

  public void injectMembers(SRContainerFragment instance) {
    injectPucToast(instance, (PucToast) pucToastProvider.get());
  }

  public static void injectPucToast(SRContainerFragment instance, PucToast pucToast) {
    // Writes the field directly, so pucToast must stay visible to this package.
    instance.pucToast = pucToast;
  }
}
