/*
 * Dagger members injector that copies one FriendDao and one CompleteProfileLauncher from its two
 * providers into a TransferMoneyActivity's package-private fields. injectMembers calls each
 * provider's get() once per call and casts the raw result, while the static inject methods assign
 * a single field directly.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer;

import app.completeprofile.CompleteProfileLauncher;
import app.objectbox.FriendDao;

import dagger.MembersInjector;

public final class TransferMoneyActivity_MembersInjector implements MembersInjector<TransferMoneyActivity> {
  private final javax.inject.Provider friendsDbProvider;

  private final javax.inject.Provider completeProfileToolProvider;

  public TransferMoneyActivity_MembersInjector(javax.inject.Provider friendsDbProvider,
      javax.inject.Provider completeProfileToolProvider) {
    this.friendsDbProvider = friendsDbProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static MembersInjector<TransferMoneyActivity> create(
      javax.inject.Provider friendsDbProvider,
      javax.inject.Provider completeProfileToolProvider) {
    return new TransferMoneyActivity_MembersInjector(friendsDbProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(TransferMoneyActivity instance) {
    // The casts rely on each provider being bound to the matching type; a mismatched binding fails
    // here with a ClassCastException.
    injectFriendsDbTool(instance, (FriendDao) friendsDbProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
  }

  public static void injectFriendsDbTool(TransferMoneyActivity instance, FriendDao friendsDb) {
    instance.friendsDb = friendsDb;
  }

  public static void injectCompleteProfileTool(TransferMoneyActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
