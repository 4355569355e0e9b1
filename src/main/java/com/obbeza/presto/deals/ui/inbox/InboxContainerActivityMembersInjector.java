/*
 * Sets InboxContainerActivity's user field: injectMembers takes one User from the provider per
 * call and passes it to the static injectUser, which writes the package-private field directly.
 * create builds an injector around the given provider.
 */
package com.obbeza.presto.deals.ui.inbox;

import app.user.User;

public final class InboxContainerActivityMembersInjector implements dagger.MembersInjector<InboxContainerActivity> {
  private final javax.inject.Provider<User> userProvider;

  public InboxContainerActivityMembersInjector(javax.inject.Provider<User> userProvider) {
    this.userProvider = userProvider;
  }

  public static dagger.MembersInjector<InboxContainerActivity> create(
      javax.inject.Provider<User> userProvider) {
    return new InboxContainerActivityMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(InboxContainerActivity instance) {
    injectUser(instance, userProvider.get());
  }

  public static void injectUser(InboxContainerActivity instance, User user) {
    instance.user = user;
  }
}
