/*
 * Fills three non-private fields that ProfileActivity reads directly: the user, the toast helper
 * and the profile-completion launcher. injectMembers takes one value from each provider per call
 * and hands it to the static setters, which the generated component can also call on their own.
 */
package com.obbeza.presto.deals.ui.account.settings.profile;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import app.user.User;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public ProfileActivityMembersInjector(Provider<User> userProvider,
      Provider<AppToast> toastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.userProvider = userProvider;
    this.toastProvider = toastProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<User> userProvider,
      Provider<AppToast> toastProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new ProfileActivityMembersInjector(userProvider, toastProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The user must be set here before ProfileActivity.onCreate reaches initView, which reads it
    // at once.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, toastProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectCompleteProfileTool(ProfileActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectPucToast(ProfileActivity instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectUser(ProfileActivity instance, User user) {
    instance.user = user;
  }
}
