/*
 * Fills SettingsActivity's four package-private fields from Dagger providers. injectMembers calls
 * get() once per provider on each injection, casts the result to its field type and assigns them
 * in order: toast, user, complete-profile launcher, OTP tool. The static inject methods each set a
 * single field, so callers can inject one dependency at a time.
 */
package com.obbeza.presto.deals.ui.account.settings.main;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

import otp.OtpTool;

import ui.widget.AppToast;

import app.user.User;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Raw Provider types, so a provider of the wrong type only fails at the casts in injectMembers.
   */
  private final Provider pucToastProvider;
  private final Provider userProvider;
  private final Provider completeProfileToolProvider;
  private final Provider otpToolProvider;
  
  public SettingsActivityMembersInjector(Provider pucToastProvider,
      Provider userProvider, Provider completeProfileToolProvider,
      Provider otpToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.otpToolProvider = otpToolProvider;
  }
  
  public static MembersInjector create(Provider pucToastProvider,
      Provider userProvider, Provider completeProfileToolProvider,
      Provider otpToolProvider) {
    return new SettingsActivityMembersInjector(pucToastProvider, userProvider, completeProfileToolProvider, otpToolProvider);
  }
  
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Whether get() returns a shared instance or a new one depends on each binding's scope, not on
    // this class.
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
    injectOtpTool(instance, (OtpTool) otpToolProvider.get());
  }
  
  public static void injectPucToast(SettingsActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
  
  public static void injectUser(SettingsActivity instance, User user) {
    instance.user = user;
  }
  
  public static void injectCompleteProfileTool(SettingsActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
  
  public static void injectOtpTool(SettingsActivity instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }
}
