/*
 * Hands Dagger a SettingsClient by passing the provided Application to
 * ServiceModule.provideSettingsClient. get() and the static provider method share one code path.
 * That path throws through checkNotNullFromProvides if the module yields null.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.location.SettingsClient;
import javax.inject.Provider;

public final class SettingsClientFactory implements Factory<SettingsClient> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public SettingsClientFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsClient get() {
    // The Application provider is read on every call, so each call goes back to LocationServices.
    return provideSettingsClient(module, applicationProvider.get());
  }

  public static SettingsClientFactory create(ServiceModule module,
      Provider<Application> applicationProvider) {
    return new SettingsClientFactory(module, applicationProvider);
  }

  public static SettingsClient provideSettingsClient(ServiceModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsClient(app));
  }
}
