package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin;

import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a SelectLoginMethodsFragment (pucToast). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class SelectLoginMethodsFragment_MembersInjector implements MembersInjector<SelectLoginMethodsFragment> {
  private final Provider<AppToast> pucToastProvider;

  public SelectLoginMethodsFragment_MembersInjector(Provider<AppToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<SelectLoginMethodsFragment> create(Provider<AppToast> pucToastProvider) {
    return new SelectLoginMethodsFragment_MembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(SelectLoginMethodsFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectPucToast(SelectLoginMethodsFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
