/*
 * Fills FriendsFragment's three @Inject fields: injectMembers draws one instance from each
 * provider and assigns it to the user, toast and profile-launcher fields. The static inject
 * methods each set one field by writing straight to it, so those fields must stay visible within
 * the package. create builds the injector from the same three providers.
 */
package com.obbeza.presto.deals.ui.friends.main;

import app.completeprofile.CompleteProfileLauncher;
import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public FriendsFragment_MembersInjector(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static MembersInjector<FriendsFragment> create(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new FriendsFragment_MembersInjector(userProvider, pucToastProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // The providers are asked on each injection, so whether instances are shared depends on how
    // they are bound.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectUser(FriendsFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(FriendsFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectCompleteProfileTool(FriendsFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
