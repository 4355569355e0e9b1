/*
 * Copies three dependencies from Dagger providers into a CompleteProfileFragment's fields. The
 * constructor, or create(), keeps the providers. injectMembers() then calls get() on each one and
 * passes the result to a static setter, in the order toast, progress dialog, launcher.
 */
package com.obbeza.presto.deals.ui.completeprofile;

import app.completeprofile.CompleteProfileLauncher;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import ui.widget.AppToast;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a CompleteProfileFragment (pucToast, progressDialog, completeProfileTool). The fields are assigned directly, so
 * they must stay visible to this package.
 */
public final class CompleteProfileFragment_MembersInjector implements MembersInjector<CompleteProfileFragment> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers() runs.
   */
  private final Provider<AppToast> pucToastProvider;

  private final Provider<ProgressDialogTool> progressDialogProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public CompleteProfileFragment_MembersInjector(Provider<AppToast> pucToastProvider,
      Provider<ProgressDialogTool> progressDialogProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * Does the same as the constructor; create() only returns the result typed as a MembersInjector.
   */
  public static MembersInjector<CompleteProfileFragment> create(Provider<AppToast> pucToastProvider,
      Provider<ProgressDialogTool> progressDialogProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new CompleteProfileFragment_MembersInjector(pucToastProvider, progressDialogProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(CompleteProfileFragment instance) {
    // get() runs again on every injection, and the provider's scope decides whether the fragment
    // gets a new or a shared instance.
    injectPucToast(instance, pucToastProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  /**
   * Public and static, so one field can be set without building the injector.
   */
  public static void injectPucToast(CompleteProfileFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialog(CompleteProfileFragment instance, ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectCompleteProfileTool(CompleteProfileFragment instance, CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
