/*
 * Fills the termination activity's progressDialogTool and pucToast fields from two raw providers,
 * casting each value to its field type. Each injectMembers call asks both providers for a value,
 * and the static setters assign the package-private fields directly.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import ui.widget.AppToast;

public final class MembershipTerminationActivity_MembersInjector implements MembersInjector<MembershipTerminationActivity> {
  private final javax.inject.Provider progressDialogToolProvider;

  private final javax.inject.Provider pucToastProvider;

  public MembershipTerminationActivity_MembersInjector(
      javax.inject.Provider progressDialogToolProvider,
      javax.inject.Provider pucToastProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<MembershipTerminationActivity> create(
      javax.inject.Provider progressDialogToolProvider,
      javax.inject.Provider pucToastProvider) {
    return new MembershipTerminationActivity_MembersInjector(progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(MembershipTerminationActivity instance) {
    // The progress dialog tool is set first, then the toast; the two setters do not depend on each
    // other.
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
  }

  /**
   * Can be called on its own to set just this field, without going through the providers.
   */
  public static void injectProgressDialogTool(MembershipTerminationActivity instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(MembershipTerminationActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
