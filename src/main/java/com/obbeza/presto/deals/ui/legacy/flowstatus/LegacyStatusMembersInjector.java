/*
 * Fills the status activity's two injected fields from providers. injectMembers asks each provider
 * for one instance per call, first the user and then the toast, and hands each to a static setter.
 * The static setters assign the field directly and can also be called on their own with an
 * instance already in hand.
 */
package com.obbeza.presto.deals.ui.legacy.flowstatus;

import app.user.User;
import ui.widget.AppToast;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class LegacyStatusMembersInjector implements MembersInjector<LegacyStatusActivity> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> appToastProvider;

  public LegacyStatusMembersInjector(Provider<User> userProvider,
      Provider<AppToast> appToastProvider) {
    this.userProvider = userProvider;
    this.appToastProvider = appToastProvider;
  }

  public static MembersInjector<LegacyStatusActivity> create(Provider<User> userProvider,
      Provider<AppToast> appToastProvider) {
    return new LegacyStatusMembersInjector(userProvider, appToastProvider);
  }

  @Override
  public void injectMembers(LegacyStatusActivity instance) {
    // Each call to get() is a separate request to the provider, so what the activity receives
    // depends on that provider's scoping.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, appToastProvider.get());
  }

  public static void injectUser(LegacyStatusActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(LegacyStatusActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
