/*
 * Fills the devConfig field of DeveloperModeActivity from a single provider. This happens either
 * through injectMembers or by passing a value to the static setter directly.
 */
package com.obbeza.presto.deals.ui.devmode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeveloperModeActivity_MembersInjector implements MembersInjector<DeveloperModeActivity> {
   private final Provider<DevConfig> devConfigProvider;

   public DeveloperModeActivity_MembersInjector(Provider<DevConfig> devConfigProvider) {
      this.devConfigProvider = devConfigProvider;
   }

   public static MembersInjector<DeveloperModeActivity> create(Provider<DevConfig> devConfigProvider) {
      return new DeveloperModeActivity_MembersInjector(devConfigProvider);
   }

   public static void injectDevConfig(DeveloperModeActivity activity, DevConfig devConfig) {
      activity.devConfig = devConfig;
   }

   @Override
   public void injectMembers(DeveloperModeActivity activity) {
      // Asks the provider on every call and overwrites any earlier value.
      injectDevConfig(activity, (DevConfig)this.devConfigProvider.get());
   }
}
