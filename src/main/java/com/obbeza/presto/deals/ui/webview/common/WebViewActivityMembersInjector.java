package com.obbeza.presto.deals.ui.webview.common;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import toast.PucToast;
import app.user.User;

public final class WebViewActivityMembersInjector implements ek.b_2<Object> {
  private final ql.a_2<User> userProvider;

  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<ProgressDialogTool> manageCardProgressDialogProvider;

  public WebViewActivityMembersInjector(ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider,
      ql.a_2<ProgressDialogTool> manageCardProgressDialogProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.manageCardProgressDialogProvider = manageCardProgressDialogProvider;
  }

  public static ek.b_2<Object> create(
      ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider,
      ql.a_2<ProgressDialogTool> manageCardProgressDialogProvider) {
    return new WebViewActivityMembersInjector(userProvider, pucToastProvider, manageCardProgressDialogProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((WebViewActivity) instance);
  }

  public void injectMembers(WebViewActivity instance) {
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectManageCardProgressDialog(instance, manageCardProgressDialogProvider.get());
  }

  public static void injectUser(WebViewActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(WebViewActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectManageCardProgressDialog(WebViewActivity instance,
      ProgressDialogTool manageCardProgressDialog) {
    instance.manageCardProgressDialog = manageCardProgressDialog;
  }
}
