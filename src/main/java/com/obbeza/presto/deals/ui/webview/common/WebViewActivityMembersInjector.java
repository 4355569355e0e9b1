/*
 * Assigns a user, a toast widget and a progress dialog tool into WebViewActivity's package-visible
 * fields for Dagger. create and the constructor only keep the three providers. Each injectMembers
 * call fetches one value from each provider and passes it, user first, to a static setter that
 * writes a single field.
 */
package com.obbeza.presto.deals.ui.webview.common;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.AppToast;
import app.user.User;

public final class WebViewActivityMembersInjector implements dagger.MembersInjector<Object> {
  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<ProgressDialogTool> manageCardProgressDialogProvider;

  public WebViewActivityMembersInjector(javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<ProgressDialogTool> manageCardProgressDialogProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.manageCardProgressDialogProvider = manageCardProgressDialogProvider;
  }

  public static dagger.MembersInjector<Object> create(
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<ProgressDialogTool> manageCardProgressDialogProvider) {
    return new WebViewActivityMembersInjector(userProvider, pucToastProvider, manageCardProgressDialogProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any object that is not a WebViewActivity, before
    // any field is set.
    injectMembers((WebViewActivity) instance);
  }

  public void injectMembers(WebViewActivity instance) {
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    // WebViewActivity reads user while setting up the page, and polling and error handling use the
    // dialog, so these fields need to be set before those run.
    injectManageCardProgressDialog(instance, manageCardProgressDialogProvider.get());
  }

  public static void injectUser(WebViewActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(WebViewActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectManageCardProgressDialog(WebViewActivity instance,
      ProgressDialogTool manageCardProgressDialog) {
    instance.manageCardProgressDialog = manageCardProgressDialog;
  }
}
