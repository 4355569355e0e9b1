/*
 * Fills TxnHistoryFragment's User and AppToast fields from two providers. injectMembers takes one
 * value from each provider per call and passes it to the static injectUser and injectPucToast
 * methods. Those methods assign the package-visible fields directly, so the same statics also work
 * with values obtained elsewhere.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet;

import dagger.MembersInjector;

import app.user.User;
import ui.widget.AppToast;

import javax.inject.Provider;

public final class TxnHistoryFragmentMembersInjector implements MembersInjector<TxnHistoryFragment> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> pucToastProvider;

  public TxnHistoryFragmentMembersInjector(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<TxnHistoryFragment> create(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider) {
    return new TxnHistoryFragmentMembersInjector(userProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(TxnHistoryFragment instance) {
    // The user is assigned before the toast, and each call asks both providers again.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectUser(TxnHistoryFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(TxnHistoryFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
