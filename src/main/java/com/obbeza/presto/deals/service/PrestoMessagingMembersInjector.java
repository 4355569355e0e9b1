/*
 * Dagger members injector that fills the user and notifierTool fields of a
 * PrestoFirebaseMessagingService. It keeps one provider per field. On each injectMembers call it
 * gets a value from each provider and writes it through the static inject methods, which can also
 * be called alone to set a single field.
 */
package com.obbeza.presto.deals.service;

import com.obbeza.presto.deals.notifier.NotifierTool;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.user.User;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrestoMessagingMembersInjector implements MembersInjector<PrestoFirebaseMessagingService> {
  private final Provider<User> userProvider;

  private final Provider<NotifierTool> notifierToolProvider;

  public PrestoMessagingMembersInjector(Provider<User> userProvider,
      Provider<NotifierTool> notifierToolProvider) {
    this.userProvider = userProvider;
    this.notifierToolProvider = notifierToolProvider;
  }

  public static MembersInjector<PrestoFirebaseMessagingService> create(
      Provider<User> userProvider, Provider<NotifierTool> notifierToolProvider) {
    return new PrestoMessagingMembersInjector(userProvider, notifierToolProvider);
  }

  public static void injectNotifierTool(PrestoFirebaseMessagingService instance,
      NotifierTool notifierTool) {
    // The field is package-private, so this assignment only compiles from the service's own
    // package.
    instance.notifierTool = notifierTool;
  }

  public static void injectUser(PrestoFirebaseMessagingService instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(PrestoFirebaseMessagingService instance) {
    // get is called on both providers again on every injection, user first, so injecting twice
    // replaces both fields.
    injectUser(instance, userProvider.get());
    injectNotifierTool(instance, notifierToolProvider.get());
  }
}
