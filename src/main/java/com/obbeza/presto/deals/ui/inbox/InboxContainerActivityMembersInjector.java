package com.obbeza.presto.deals.ui.inbox;

import app.user.User;

/**
 * Sets the one package-private user field of InboxContainerActivity. The provider is queried once
 * per injectMembers call.
 */
public final class InboxContainerActivityMembersInjector implements ek.b_2<InboxContainerActivity> {
  private final ql.a_2<User> userProvider;

  public InboxContainerActivityMembersInjector(ql.a_2<User> userProvider) {
    this.userProvider = userProvider;
  }

  public static ek.b_2<InboxContainerActivity> create(
      ql.a_2<User> userProvider) {
    return new InboxContainerActivityMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(InboxContainerActivity instance) {
    injectUser(instance, userProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private in the activity.
   */
  public static void injectUser(InboxContainerActivity instance, User user) {
    instance.user = user;
  }
}
