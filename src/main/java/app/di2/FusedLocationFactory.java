package app.di2;

import android.app.Application;

import inject.provider.ObjectProvider;
import inject.provider.ProvidesNullCheck;
import location.FusedLocationClient;
import provider.Provider;

/**
 * Supplies FusedLocationClient through ServiceModule; nothing is cached here, so each get() pulls
 * the Application again and asks LocationServices for a client.
 */
public final class FusedLocationFactory implements ObjectProvider<FusedLocationClient> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public FusedLocationFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationClient get() {
    return provideFusedLocationProvider(module, applicationProvider.get());
  }

  public static FusedLocationFactory create(ServiceModule module,
      Provider<Application> applicationProvider) {
    return new FusedLocationFactory(module, applicationProvider);
  }

  /**
   * Static path for callers already holding the module and Application.
   */
  public static FusedLocationClient provideFusedLocationProvider(ServiceModule module,
      Application app) {
    return ProvidesNullCheck.checkNotNullFromProvides(module.provideFusedLocationProvider(app));
  }
}
