/*
 * Assigns FriendInviteActivity's package-private user and pucToast fields from two providers.
 * injectMembers asks each provider for a value on every call, user first and then pucToast, and
 * the static setters let the same assignments be made without an injector instance.
 */
package com.obbeza.presto.deals.ui.friends.friendinvite;

import app.user.User;
import ui.widget.AppToast;

public final class FriendInviteMembersInjector implements dagger.MembersInjector<FriendInviteActivity> {
  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  public FriendInviteMembersInjector(javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static dagger.MembersInjector<FriendInviteActivity> create(javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider) {
    return new FriendInviteMembersInjector(userProvider, pucToastProvider);
  }

  public static void injectPucToast(FriendInviteActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(FriendInviteActivity instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(FriendInviteActivity instance) {
    // Values are fetched when injection runs, not when the injector is built.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }
}
