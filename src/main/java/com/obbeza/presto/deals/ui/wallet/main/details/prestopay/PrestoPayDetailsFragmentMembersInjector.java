/*
 * Fills the pucToast, user and transactionListTool fields of a PrestoPayDetailsFragment from three
 * providers. create and the constructor only store the providers. injectMembers queries each one
 * in turn and passes the result to a static setter, which assigns the package-visible field
 * directly. The static setters can also set a single field with a value obtained elsewhere.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.prestopay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import transactionhistory.ui.TransactionListController;

import app.user.User;

public final class PrestoPayDetailsFragmentMembersInjector implements MembersInjector<PrestoPayDetailsFragment> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  private final Provider<TransactionListController> transactionListToolProvider;

  public PrestoPayDetailsFragmentMembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider,
      Provider<TransactionListController> transactionListToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.transactionListToolProvider = transactionListToolProvider;
  }

  public static MembersInjector<PrestoPayDetailsFragment> create(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider,
      Provider<TransactionListController> transactionListToolProvider) {
    return new PrestoPayDetailsFragmentMembersInjector(pucToastProvider, userProvider, transactionListToolProvider);
  }

  @Override
  public void injectMembers(PrestoPayDetailsFragment instance) {
    // Every call takes a fresh get() from each provider, so injecting again may replace the
    // fragment's instances, depending on how each provider is scoped.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectTransactionListTool(instance, transactionListToolProvider.get());
  }

  public static void injectPucToast(PrestoPayDetailsFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(PrestoPayDetailsFragment instance, User user) {
    instance.user = user;
  }

  public static void injectTransactionListTool(PrestoPayDetailsFragment instance,
      TransactionListController transactionListTool) {
    instance.transactionListTool = transactionListTool;
  }
}
