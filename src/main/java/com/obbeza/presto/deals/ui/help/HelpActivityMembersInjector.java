package com.obbeza.presto.deals.ui.help;

import app.user.User;
import ui.widget.PucToast;
import com.obbeza.presto.deals.ui.devmode.DevConfig;

/**
 * Fills the three package-private fields of HelpActivity. Each provider is asked for a value once
 * per injectMembers call.
 */
public final class HelpActivityMembersInjector implements ek.b_2<HelpActivity> {
  private final ql.a_2<User> userProvider;

  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<DevConfig> developerModeConfigProvider;

  public HelpActivityMembersInjector(ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider, ql.a_2<DevConfig> developerModeConfigProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.developerModeConfigProvider = developerModeConfigProvider;
  }

  public static ek.b_2<HelpActivity> create(ql.a_2<User> userProvider,
      ql.a_2<PucToast> pucToastProvider, ql.a_2<DevConfig> developerModeConfigProvider) {
    return new HelpActivityMembersInjector(userProvider, pucToastProvider, developerModeConfigProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Order is user, toast, then developerModeConfig. All three are set before HelpActivity's
    // onCreate reads developerModeConfig.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectDeveloperModeConfig(instance, developerModeConfigProvider.get());
  }

  /**
   * The static setters write the fields directly, which is why those fields in HelpActivity cannot
   * be private.
   */
  public static void injectUser(HelpActivity instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(HelpActivity instance, PucToast pucToast) {
    instance.toast = pucToast;
  }

  public static void injectDeveloperModeConfig(HelpActivity instance,
      DevConfig developerModeConfig) {
    instance.developerModeConfig = developerModeConfig;
  }
}
