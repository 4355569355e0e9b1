/*
 * Sets VerifyFragment's pucToast, user and progressDialog fields from three providers.
 * injectMembers gets one value from each provider per call. Each static inject method writes a
 * single field and can be called on its own.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class VerifyFragment_MembersInjector implements MembersInjector<VerifyFragment> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  public VerifyFragment_MembersInjector(Provider<AppToast> pucToastProvider, Provider<User> userProvider,
      Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are stored here and not queried
   * until injectMembers runs.
   */
  public static MembersInjector<VerifyFragment> create(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider, Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new VerifyFragment_MembersInjector(pucToastProvider, userProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(VerifyFragment instance) {
    // Fields are written in this order, each right after its provider's get. A provider that
    // throws leaves the fields after it unset.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectProgressDialog(instance, progressDialogToolProvider.get());
  }

  public static void injectProgressDialog(VerifyFragment instance, ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectPucToast(VerifyFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(VerifyFragment instance, User user) {
    instance.user = user;
  }
}
