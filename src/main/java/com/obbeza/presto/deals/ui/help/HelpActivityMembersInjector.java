/*
 * Assigns HelpActivity's injected fields. injectMembers calls get() once on each of the three
 * providers and passes each value to a static setter that writes the matching package-private
 * field. create is a static factory that builds the same injector as the constructor. The static
 * setters can also be called alone to set a single field.
 */
package com.obbeza.presto.deals.ui.help;

import app.user.User;
import ui.widget.AppToast;
import com.obbeza.presto.deals.ui.devmode.DevConfig;

public final class HelpActivityMembersInjector implements dagger.MembersInjector<HelpActivity> {
  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<DevConfig> developerModeConfigProvider;

  public HelpActivityMembersInjector(javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider, javax.inject.Provider<DevConfig> developerModeConfigProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.developerModeConfigProvider = developerModeConfigProvider;
  }

  public static dagger.MembersInjector<HelpActivity> create(javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> pucToastProvider, javax.inject.Provider<DevConfig> developerModeConfigProvider) {
    return new HelpActivityMembersInjector(userProvider, pucToastProvider, developerModeConfigProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectDeveloperModeConfig(instance, developerModeConfigProvider.get());
  }

  public static void injectUser(HelpActivity instance, User user) {
    instance.user = user;
  }

  /**
   * Writes the value to the activity's toast field.
   */
  public static void injectPucToast(HelpActivity instance, AppToast pucToast) {
    instance.toast = pucToast;
  }

  public static void injectDeveloperModeConfig(HelpActivity instance,
      DevConfig developerModeConfig) {
    // HelpActivity.setupViews reads this field to decide whether the version line gets a click
    // action.
    instance.developerModeConfig = developerModeConfig;
  }
}
