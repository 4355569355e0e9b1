package com.obbeza.presto.deals.ui.kyc.status;

import app.user.User;

import toast.PucToast;

import dagger.MembersInjector;
import ql.a_2;

/**
 * Sets the fragment's package-private pucToast and user. Those fields must stay non-private for
 * the static setters to reach them.
 */
public final class VerifyAccountStatusFragmentMembersInjector implements MembersInjector<VerifyAccountStatusFragment> {
  private final a_2<PucToast> factoryPucToast;

  private final a_2<User> factoryUser;

  public VerifyAccountStatusFragmentMembersInjector(a_2<PucToast> factoryPucToast,
      a_2<User> factoryUser) {
    this.factoryPucToast = factoryPucToast;
    this.factoryUser = factoryUser;
  }

  public static MembersInjector<VerifyAccountStatusFragment> create(
      a_2<PucToast> factoryPucToast, a_2<User> factoryUser) {
    return new VerifyAccountStatusFragmentMembersInjector(factoryPucToast, factoryUser);
  }

  public static void injectPucToast(VerifyAccountStatusFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(VerifyAccountStatusFragment instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(VerifyAccountStatusFragment instance) {
    // Both providers are read again on every call, and the two assignments are independent.
    injectPucToast(instance, factoryPucToast.get());
    injectUser(instance, factoryUser.get());
  }
}
