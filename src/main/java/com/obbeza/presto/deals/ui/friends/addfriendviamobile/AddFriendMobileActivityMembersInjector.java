/*
 * Assigns the toast and validation provider into AddFriendMobileActivity from two providers.
 * create wraps the providers; injectMembers pulls one instance from each and passes it to the
 * static setters, which write the activity's package-private fields directly.
 */
package com.obbeza.presto.deals.ui.friends.addfriendviamobile;

import dagger.MembersInjector;

import ui.widget.AppToast;

import validation.ValidationViewModelProvider;

public final class AddFriendMobileActivityMembersInjector implements MembersInjector<AddFriendMobileActivity> {
  private final javax.inject.Provider toastProvider;

  private final javax.inject.Provider validationProvider;

  public AddFriendMobileActivityMembersInjector(javax.inject.Provider toastProvider,
      javax.inject.Provider validationProvider) {
    this.toastProvider = toastProvider;
    this.validationProvider = validationProvider;
  }

  public static MembersInjector<AddFriendMobileActivity> create(javax.inject.Provider toastProvider,
      javax.inject.Provider validationProvider) {
    return new AddFriendMobileActivityMembersInjector(toastProvider, validationProvider);
  }

  @Override
  public void injectMembers(AddFriendMobileActivity instance) {
    // The providers are raw types, so these casts check the type at runtime and throw
    // ClassCastException if a provider supplies something else.
    injectPucToast(instance, (AppToast) toastProvider.get());
    injectValidationViewModels(instance, (ValidationViewModelProvider) validationProvider.get());
  }

  public static void injectPucToast(AddFriendMobileActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectValidationViewModels(AddFriendMobileActivity instance,
      ValidationViewModelProvider validationViewModels) {
    instance.validationViewModels = validationViewModels;
  }
}
