package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet;

import injection.MembersInjector;

import app.user.User;
import toast.PucToast;

import provider.Provider;

/**
 * Assigns the package-visible user and pucToast fields directly, so it must stay in the fragment's
 * package.
 */
public final class TxnHistoryFragmentMembersInjector implements MembersInjector<TxnHistoryFragment> {
  private final Provider<User> userProvider;

  private final Provider<PucToast> pucToastProvider;

  public TxnHistoryFragmentMembersInjector(Provider<User> userProvider,
      Provider<PucToast> pucToastProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<TxnHistoryFragment> create(Provider<User> userProvider,
      Provider<PucToast> pucToastProvider) {
    return new TxnHistoryFragmentMembersInjector(userProvider, pucToastProvider);
  }

  /**
   * Each provider is queried once per call, so every injection receives whatever instance the
   * provider returns at that time.
   */
  @Override
  public void injectMembers(TxnHistoryFragment instance) {
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectUser(TxnHistoryFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(TxnHistoryFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
