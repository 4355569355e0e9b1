package com.obbeza.presto.deals.ui.friends.friendinvite;

import app.user.User;
import toast.PucToast;

/**
 * This writes straight into FriendInviteActivity's fields. user and pucToast must stay non-private
 * and in this package.
 */
public final class FriendInviteMembersInjector implements ek.b_2<FriendInviteActivity> {
  private final ql.a_2<User> userProvider;

  private final ql.a_2<PucToast> pucToastProvider;

  public FriendInviteMembersInjector(ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static ek.b_2<FriendInviteActivity> create(ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider) {
    return new FriendInviteMembersInjector(userProvider, pucToastProvider);
  }

  public static void injectPucToast(FriendInviteActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(FriendInviteActivity instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(FriendInviteActivity instance) {
    // Each call takes a fresh value from each provider: user first, then pucToast.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
  }
}
