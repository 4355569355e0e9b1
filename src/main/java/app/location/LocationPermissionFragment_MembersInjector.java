/*
 * Fills three fields of a LocationPermissionFragment from providers. injectMembers calls get() on
 * the toast, fused location client and settings client providers, in that order, and hands each
 * result to a static setter. The setters write the fragment's fields directly, which works because
 * both classes share a package. Each setter can also be called alone to set a single field. Each
 * injectMembers call asks every provider again, so what a fragment receives depends on how each
 * provider hands out objects.
 */
package app.location;

import dagger.MembersInjector;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  private final Provider<AppToast> toastProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<SettingsClient> settingsClientProvider;

  public LocationPermissionFragment_MembersInjector(Provider<AppToast> toastProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<SettingsClient> settingsClientProvider) {
    this.toastProvider = toastProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.settingsClientProvider = settingsClientProvider;
  }

  /**
   * Builds an injector from the three providers, exactly as the constructor does.
   */
  public static MembersInjector<LocationPermissionFragment> create(
      Provider<AppToast> toastProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<SettingsClient> settingsClientProvider) {
    return new LocationPermissionFragment_MembersInjector(toastProvider, fusedLocationClientProvider, settingsClientProvider);
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    injectPucToast(instance, toastProvider.get());
    injectFusedLocationClient(instance, fusedLocationClientProvider.get());
    injectSettingsClient(instance, settingsClientProvider.get());
  }

  /**
   * Writes the toast into the fragment's messenger field; the method name and the field name
   * differ, so trace uses by the field.
   */
  public static void injectPucToast(LocationPermissionFragment instance, AppToast toast) {
    instance.messenger = toast;
  }

  public static void injectFusedLocationClient(LocationPermissionFragment instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }

  public static void injectSettingsClient(LocationPermissionFragment instance,
      SettingsClient settingsClient) {
    instance.settingsClient = settingsClient;
  }
}
