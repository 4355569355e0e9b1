/*
 * Fills the three injected fields of an AuthenticationActivity from Dagger providers. The create
 * method and the constructor only keep the providers. injectMembers calls get on each provider at
 * injection time and passes the results to the static inject methods, which assign them directly
 * to the activity's fields. Those static methods can also be called alone to set a single field,
 * so the fields must stay visible to this package.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication;

import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class AuthenticationActivityMembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<PendingGuestDataTool> pendingGuestDataToolProvider;

  public AuthenticationActivityMembersInjector(
      Provider<ProgressDialogTool> progressDialogToolProvider,
      Provider<AppToast> pucToastProvider,
      Provider<PendingGuestDataTool> pendingGuestDataToolProvider) {
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<ProgressDialogTool> progressDialogToolProvider, Provider<AppToast> pucToastProvider,
      Provider<PendingGuestDataTool> pendingGuestDataToolProvider) {
    return new AuthenticationActivityMembersInjector(progressDialogToolProvider, pucToastProvider, pendingGuestDataToolProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Fields are set in a fixed order: progress dialog tool, then toast, then pending guest data
    // tool. If a provider throws, the fields after it stay unset.
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectPendingGuestDataTool(instance, pendingGuestDataToolProvider.get());
  }

  public static void injectProgressDialogTool(AuthenticationActivity instance,
      ProgressDialogTool progressDialogTool) {
    // Plain field assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(AuthenticationActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectPendingGuestDataTool(AuthenticationActivity instance,
      PendingGuestDataTool pendingGuestDataTool) {
    instance.pendingGuestDataTool = pendingGuestDataTool;
  }
}
