/*
 * Sets the toast and user fields of a VerifyAccountStatusFragment from two providers;
 * injectMembers takes a value from each provider per call, toast first, and writes the
 * package-private fields directly.
 */
package com.obbeza.presto.deals.ui.kyc.status;

import app.user.User;

import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyAccountStatusFragmentMembersInjector implements MembersInjector<VerifyAccountStatusFragment> {
  private final Provider<AppToast> factoryPucToast;

  private final Provider<User> factoryUser;

  public VerifyAccountStatusFragmentMembersInjector(Provider<AppToast> factoryPucToast,
      Provider<User> factoryUser) {
    this.factoryPucToast = factoryPucToast;
    this.factoryUser = factoryUser;
  }

  public static MembersInjector<VerifyAccountStatusFragment> create(
      Provider<AppToast> factoryPucToast, Provider<User> factoryUser) {
    return new VerifyAccountStatusFragmentMembersInjector(factoryPucToast, factoryUser);
  }

  public static void injectPucToast(VerifyAccountStatusFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  /**
   * The user set here is what showVerifyStatus passes to AppUtils.setUserVerified.
   */
  public static void injectUser(VerifyAccountStatusFragment instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(VerifyAccountStatusFragment instance) {
    injectPucToast(instance, factoryPucToast.get());
    injectUser(instance, factoryUser.get());
  }
}
