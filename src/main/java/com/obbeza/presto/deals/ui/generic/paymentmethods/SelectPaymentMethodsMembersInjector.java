/*
 * Dagger members injector that sets the pucToast field of SelectPaymentMethodsFragment from a
 * provider. The untyped injectMembers casts its argument and delegates to the typed overload. That
 * overload calls provider.get() on every injection and assigns the result through the static
 * helper, which other code can also call directly.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

import ui.widget.AppToast;

import dagger.MembersInjector;

public final class SelectPaymentMethodsMembersInjector implements MembersInjector {

  private final javax.inject.Provider provider;

  public SelectPaymentMethodsMembersInjector(javax.inject.Provider provider) {
    this.provider = provider;
  }

  public static MembersInjector create(javax.inject.Provider provider) {
    return new SelectPaymentMethodsMembersInjector(provider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-fragment argument throws ClassCastException here, before the provider is touched.
    injectMembers((SelectPaymentMethodsFragment) instance);
  }

  public void injectMembers(SelectPaymentMethodsFragment selectPaymentMethodsFragment) {
    // The provider is raw, so a provider yielding something other than AppToast fails at this
    // cast.
    injectPucToast(selectPaymentMethodsFragment, (AppToast) provider.get());
  }

  public static void injectPucToast(SelectPaymentMethodsFragment selectPaymentMethodsFragment,
      AppToast toast) {
    selectPaymentMethodsFragment.pucToast = toast;
  }
}
