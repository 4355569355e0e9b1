/*
 * Sets the avatar activity's injected user and pucToast fields from two raw providers, casting
 * each provided value. injectMembers calls get() on both providers every time it runs, and the
 * static setters write the package-private fields directly, which is why those fields cannot be
 * private.
 */
package com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate;

import dagger.MembersInjector;

import app.user.User;

import ui.widget.AppToast;

public final class ProfileUpdateAvatarActivity_MembersInjector implements MembersInjector<ProfileUpdateAvatarActivity> {
  private final javax.inject.Provider userProvider;

  private final javax.inject.Provider pucToastProvider;

  public ProfileUpdateAvatarActivity_MembersInjector(javax.inject.Provider userProvider,
      javax.inject.Provider pucToastProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<ProfileUpdateAvatarActivity> create(javax.inject.Provider userProvider,
      javax.inject.Provider pucToastProvider) {
    return new ProfileUpdateAvatarActivity_MembersInjector(userProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(ProfileUpdateAvatarActivity instance) {
    injectUser(instance, (User) userProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
  }

  public static void injectUser(ProfileUpdateAvatarActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(ProfileUpdateAvatarActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
