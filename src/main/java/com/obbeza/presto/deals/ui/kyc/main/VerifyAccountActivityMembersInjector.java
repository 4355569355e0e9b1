package com.obbeza.presto.deals.ui.kyc.main;

import app.completeprofile.CompleteProfileLauncher;

import toast.PucToast;

import dagger.MembersInjector;
import ql.a_2;

/**
 * Assigns the activity's package-private fields. Those fields must stay non-private for the static
 * setters to reach them.
 */
public final class VerifyAccountActivityMembersInjector implements MembersInjector<VerifyAccountActivity> {
  private final a_2<PucToast> factoryPucToast;

  private final a_2<CompleteProfileLauncher> factoryCompleteProfileTool;

  public VerifyAccountActivityMembersInjector(
      a_2<PucToast> factoryPucToast,
      a_2<CompleteProfileLauncher> factoryCompleteProfileTool) {
    this.factoryPucToast = factoryPucToast;
    this.factoryCompleteProfileTool = factoryCompleteProfileTool;
  }

  public static MembersInjector<VerifyAccountActivity> create(
      a_2<PucToast> factoryPucToast,
      a_2<CompleteProfileLauncher> factoryCompleteProfileTool) {
    return new VerifyAccountActivityMembersInjector(
        factoryPucToast, factoryCompleteProfileTool);
  }

  public static void injectCompleteProfileTool(VerifyAccountActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectPucToast(VerifyAccountActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  /**
   * Both providers are read again on every call. Neither assignment depends on the other.
   */
  @Override
  public void injectMembers(VerifyAccountActivity instance) {
    injectPucToast(instance, factoryPucToast.get());
    injectCompleteProfileTool(instance, factoryCompleteProfileTool.get());
  }
}
