/*
 * Sets O2OActivity's user field. injectMembers asks the provider for a User on every call and
 * assigns it through the static injectUser, which callers can also use directly.
 */
package com.obbeza.presto.deals.ui.o2o;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.user.User;

public final class O2OActivity_MembersInjector implements MembersInjector<O2OActivity> {
  private final Provider<User> userProvider;

  public O2OActivity_MembersInjector(Provider<User> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<O2OActivity> create(Provider<User> userProvider) {
    return new O2OActivity_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(O2OActivity instance) {
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(O2OActivity instance, User user) {
    instance.user = user;
  }
}
