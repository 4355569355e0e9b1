/*
 * Creates LocationRequester objects for the ObjectProvider interface. get() resolves the
 * application, toast, fused location client and settings client providers and passes them to
 * newInstance, which calls the package-private constructor. Each get() call builds a new
 * LocationRequester and asks every provider again. The static create and newInstance methods let
 * callers build the factory, or a requester, without an existing instance.
 */
package app.location;

import android.app.Application;

import inject.provider.ObjectProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class LocationRequester_Factory implements ObjectProvider {
  private final Provider<Application> applicationProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<SettingsClient> settingsClientProvider;

  public LocationRequester_Factory(Provider<Application> applicationProvider,
      Provider<AppToast> toastProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<SettingsClient> settingsClientProvider) {
    this.applicationProvider = applicationProvider;
    this.toastProvider = toastProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.settingsClientProvider = settingsClientProvider;
  }

  public static LocationRequester_Factory create(Provider<Application> applicationProvider,
      Provider<AppToast> toastProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<SettingsClient> settingsClientProvider) {
    return new LocationRequester_Factory(applicationProvider, toastProvider, fusedLocationClientProvider, settingsClientProvider);
  }

  @Override
  public LocationRequester get() {
    return newInstance(applicationProvider.get(), toastProvider.get(), fusedLocationClientProvider.get(), settingsClientProvider.get());
  }

  /**
   * Sits in the same package as LocationRequester, which lets it reach that class's
   * package-private constructor.
   */
  public static LocationRequester newInstance(Application application, AppToast toast,
      FusedLocationProviderClient fusedLocationClient, SettingsClient settingsClient) {
    return new LocationRequester(application, toast, fusedLocationClient, settingsClient);
  }
}
