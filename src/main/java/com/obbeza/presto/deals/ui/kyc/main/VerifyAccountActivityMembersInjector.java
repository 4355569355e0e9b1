/*
 * Sets the toast and complete-profile fields of a VerifyAccountActivity from two providers.
 * injectMembers asks each provider for a value on every call, toast first, and writes the fields
 * directly, so those fields must stay non-private and in this package.
 */
package com.obbeza.presto.deals.ui.kyc.main;

import app.completeprofile.CompleteProfileLauncher;

import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyAccountActivityMembersInjector implements MembersInjector<VerifyAccountActivity> {
  private final Provider<AppToast> factoryPucToast;

  private final Provider<CompleteProfileLauncher> factoryCompleteProfileTool;

  public VerifyAccountActivityMembersInjector(
      Provider<AppToast> factoryPucToast,
      Provider<CompleteProfileLauncher> factoryCompleteProfileTool) {
    this.factoryPucToast = factoryPucToast;
    this.factoryCompleteProfileTool = factoryCompleteProfileTool;
  }

  public static MembersInjector<VerifyAccountActivity> create(
      Provider<AppToast> factoryPucToast,
      Provider<CompleteProfileLauncher> factoryCompleteProfileTool) {
    return new VerifyAccountActivityMembersInjector(
        factoryPucToast, factoryCompleteProfileTool);
  }

  /**
   * Static so a single field can be assigned without an injector instance.
   */
  public static void injectCompleteProfileTool(VerifyAccountActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectPucToast(VerifyAccountActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  @Override
  public void injectMembers(VerifyAccountActivity instance) {
    // get runs once per injection; whether activities share an instance depends on the provider.
    injectPucToast(instance, factoryPucToast.get());
    injectCompleteProfileTool(instance, factoryCompleteProfileTool.get());
  }
}
