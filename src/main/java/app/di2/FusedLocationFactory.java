/*
 * Sits between Dagger and ServiceModule.provideFusedLocationProvider: get() and the static
 * provider method end in the same module call. Dagger's checkNotNullFromProvides turns a null
 * client into a NullPointerException at injection time.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import javax.inject.Provider;

/**
 * Supplies FusedLocationProviderClient through ServiceModule; nothing is cached here, so each get() pulls
 * the Application again and asks LocationServices for a client.
 */
public final class FusedLocationFactory implements Factory<FusedLocationProviderClient> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  public FusedLocationFactory(ServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProvider(module, applicationProvider.get());
  }

  public static FusedLocationFactory create(ServiceModule module,
      Provider<Application> applicationProvider) {
    return new FusedLocationFactory(module, applicationProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProvider(ServiceModule module,
      Application app) {
    // The static form lets graph code skip building a factory when it already holds an
    // Application.
    return Preconditions.checkNotNullFromProvides(module.provideFusedLocationProvider(app));
  }
}
