/*
 * Sets FriendRequestContainerActivity's package-private user field from a User provider, calling
 * get() on each injectMembers call; the static injectUser setter performs the same assignment
 * without an injector instance.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests;

import app.user.User;

public final class FriendRequestContainerMembersInjector implements dagger.MembersInjector<FriendRequestContainerActivity> {
  private final javax.inject.Provider<User> userProvider;

  public FriendRequestContainerMembersInjector(javax.inject.Provider<User> userProvider) {
    this.userProvider = userProvider;
  }

  public static dagger.MembersInjector<FriendRequestContainerActivity> create(
      javax.inject.Provider<User> userProvider) {
    return new FriendRequestContainerMembersInjector(userProvider);
  }

  public static void injectUser(FriendRequestContainerActivity instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(FriendRequestContainerActivity instance) {
    // The user comes from the provider when injection runs, not when the injector is built.
    injectUser(instance, userProvider.get());
  }
}
