/*
 * Dagger members injector that fills the picker's three package-private fields. injectMembers
 * takes one value from each provider, in the order toast, user, friend DAO, and assigns each
 * through a static inject method. Those methods can also be called on their own.
 */
package com.obbeza.presto.deals.ui.friends.selectfriend;

import dagger.MembersInjector;
import app.objectbox.FriendDao;
import ui.widget.AppToast;
import app.user.User;

public final class SelectFriendActivityMembersInjector implements MembersInjector {
  private final javax.inject.Provider pucToastProvider;

  private final javax.inject.Provider userProvider;

  private final javax.inject.Provider friendDbToolProvider;

  public SelectFriendActivityMembersInjector(javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider friendDbToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.friendDbToolProvider = friendDbToolProvider;
  }

  public static MembersInjector create(javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider friendDbToolProvider) {
    return new SelectFriendActivityMembersInjector(pucToastProvider, userProvider, friendDbToolProvider);
  }

  public static void injectFriendDbTool(SelectFriendActivity instance, FriendDao friendDbTool) {
    instance.friendDbTool = friendDbTool;
  }

  public static void injectPucToast(SelectFriendActivity instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectUser(SelectFriendActivity instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so an argument of any other type throws
    // ClassCastException.
    injectMembers((SelectFriendActivity) instance);
  }

  public void injectMembers(SelectFriendActivity instance) {
    // The providers are asked again on every call, so a provider that creates new objects gives
    // each activity its own.
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectFriendDbTool(instance, (FriendDao) friendDbToolProvider.get());
  }
}
