package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ui.widget.PucToast;

/**
 * Writes progressDialogTool and pucToast straight into the activity, so those fields must be
 * package-visible. Constructor and create take the progress-dialog provider first. Swapping the
 * arguments would make the casts in injectMembers fail.
 */
public final class MembershipTerminationActivity_MembersInjector implements MembersInjector<MembershipTerminationActivity> {
  private final ql.a_2 progressDialogToolProvider;

  private final ql.a_2 pucToastProvider;

  public MembershipTerminationActivity_MembersInjector(
      ql.a_2 progressDialogToolProvider,
      ql.a_2 pucToastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<MembershipTerminationActivity> create(
      ql.a_2 progressDialogToolProvider,
      ql.a_2 pucToastProvider) {
    return new MembershipTerminationActivity_MembersInjector(progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(MembershipTerminationActivity instance) {
    // Each provider result is cast to its field type. A provider yielding another type throws
    // ClassCastException here.
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectPucToast(instance, (PucToast) pucToastProvider.get());
  }

  public static void injectProgressDialogTool(MembershipTerminationActivity instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(MembershipTerminationActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
