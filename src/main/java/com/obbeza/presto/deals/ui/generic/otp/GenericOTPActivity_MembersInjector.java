/*
 * Assigns the activity's toast and progress-dialog fields from two providers, with one get call on
 * each per injectMembers, through static setters that write package-private fields.
 */
package com.obbeza.presto.deals.ui.generic.otp;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.AppToast;

public final class GenericOTPActivity_MembersInjector implements dagger.MembersInjector<GenericOTPActivity> {
  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider;

  public GenericOTPActivity_MembersInjector(javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static dagger.MembersInjector<GenericOTPActivity> create(javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new GenericOTPActivity_MembersInjector(pucToastProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(GenericOTPActivity instance) {
    injectPucToast(instance, pucToastProvider.get());
    // Each call takes a fresh get from both providers, so injecting the same instance twice would
    // replace both fields.
    injectProgressDialog(instance, progressDialogToolProvider.get());
  }

  public static void injectPucToast(GenericOTPActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  /**
   * Writes GenericOTPActivity.progressDialogTool despite the shorter parameter name; that field
   * must stay non-private and in this package.
   */
  public static void injectProgressDialog(GenericOTPActivity instance,
      ProgressDialogTool progressDialog) {
    instance.progressDialogTool = progressDialog;
  }
}
