/*
 * Dagger members injector for GenericTNCActivity. It holds one provider per injected field, and
 * injectMembers takes a value from each provider to assign mfaTool, pucToast and user in that
 * order. The static inject methods write the package-private fields directly and can be called on
 * their own. create builds the same object as the constructor.
 */
package com.obbeza.presto.deals.ui.generic.tnc;

import javax.inject.Provider;

import transactionpin.TransactionPinHelper;

import ui.widget.AppToast;

import app.user.User;

import dagger.MembersInjector;

public final class GenericTNCActivityMembersInjector implements MembersInjector<GenericTNCActivity> {
  private final Provider<TransactionPinHelper> mfaToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  public GenericTNCActivityMembersInjector(Provider<TransactionPinHelper> mfaToolProvider,
      Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
    this.mfaToolProvider = mfaToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<GenericTNCActivity> create(
      Provider<TransactionPinHelper> mfaToolProvider, Provider<AppToast> pucToastProvider,
      Provider<User> userProvider) {
    return new GenericTNCActivityMembersInjector(mfaToolProvider, pucToastProvider, userProvider);
  }

  @Override
  public void injectMembers(GenericTNCActivity instance) {
    // get is called on every injection, so whether instances are shared depends on each provider.
    injectMfaTool(instance, mfaToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectMfaTool(GenericTNCActivity instance, TransactionPinHelper mfaTool) {
    instance.mfaTool = mfaTool;
  }

  public static void injectPucToast(GenericTNCActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(GenericTNCActivity instance, User user) {
    instance.user = user;
  }
}
