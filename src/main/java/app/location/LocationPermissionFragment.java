/*
 * Shows a location permission screen and, once the user allows it, gets one location fix and
 * stores it. The int type from the arguments picks the screen content in updateView, and the
 * enable buttons lead through checkAndRequestPermissions to checkLocationSettings. When Google
 * Play services are present, the fused provider's settings are checked, a resolution dialog may be
 * shown, and updates are requested with locationCallback; without them, startLocationUpdates uses
 * the platform LocationManager. Either path saves the fix as "latitude,longitude" in preferences,
 * sets RESULT_OK on the activity and calls finish(). Failures or an unavailable location switch
 * the screen to type 4, and onDestroyView removes whichever listener is still registered.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.snackbar.Snackbar;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import permission.PermissionRequester;
import permission.PermissionResult;

import my.lorlelin.app.R;

import app.binding.PermissionFragmentBinding;

import ui.widget.AppToast;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

public class LocationPermissionFragment extends GeneratedComponentFragment {

  /**
   * Both the fine and the coarse permission are checked and requested together.
   */
  private static final String[] LOCATION_PERMISSIONS = {
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};


  /**
   * fusedLocationClient, settingsClient and messenger are not assigned in this class. They must be
   * set before the settings path runs, because that path uses them without null checks.
   */
  FusedLocationProviderClient fusedLocationClient;

  SettingsClient settingsClient;

  AppToast messenger;

  private PermissionRequester permissions;

  private PermissionFragmentBinding binding;

  /**
   * Read from the arguments with 3 as the default, which falls into the default branch of
   * updateView. The location callbacks change it to 4 through setType.
   */
  private int type;

  private LocationRequest locationRequest;

  private LocationSettingsRequest settingsRequest;

  /**
   * locationCallback serves the fused provider path and locationListener serves the platform path.
   * onDestroyView removes each one if it is still registered.
   */
  private LocationCallback locationCallback;
  private LocationListenerCompat locationListener;

  /**
   * Stores type in the arguments so onCreate can read it back, including after the fragment is
   * recreated.
   */
  public static LocationPermissionFragment newInstance(int type) {

    LocationPermissionFragment instance = new LocationPermissionFragment();

    Bundle args = new Bundle();
    args.putInt("type", type);
    instance.setArguments(args);

    return instance;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case 1001: // location settings resolution

        // Request code 1001 is the one passed to startResolutionForResult. If the user accepts,
        // the settings are checked again; if the user cancels, the screen closes. Any other result
        // code is ignored.
        switch (resultCode) {
          case Activity.RESULT_OK:

            Logger.i("User agreed to make required location settings changes.");

            checkLocationSettings();
            break;

          case Activity.RESULT_CANCELED:

            finish();
            break;
        }

        break;
      default:

        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // getArguments() must not be null, so instances need to come from newInstance. A missing key
    // gives 3.
    type = getArguments().getInt("type", 3);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_permission, container, false);

    // binding and permissions must exist before updateView and before any click, so they are set
    // first. The location requests are then built once for each view.
    binding = DataBindingUtil.bind(view);

    permissions = new PermissionRequester(getActivity());

    updateView();

    prepareLocationRequests();

    return view;
  }

  @Override
  public void onDestroyView() {

    // Any location request still pending is removed together with the view.
    if (fusedLocationClient != null && locationCallback != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    if (locationListener != null) {
      LocationManager locationManager =
          (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
      LocationManagerCompat.removeUpdates(locationManager, locationListener);
      locationListener = null;
    }

    super.onDestroyView();
  }



  /**
   * Changes the screen state and redraws it immediately; the location callbacks use this to show
   * the timeout screen.
   */
  private void setType(int type) {
    this.type = type;
    updateView();
  }

  /**
   * settingsRequest wraps the same locationRequest that is later passed to the fused client, so
   * the settings check covers exactly that request.
   */
  private void prepareLocationRequests() {

    locationCallback = createLocationCallback();

    locationRequest = createLocationRequest();

    settingsRequest = createSettingsRequest(locationRequest);
  }

  private LocationCallback createLocationCallback() {

    return new LocationCallback() {

      @Override
      public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
        // When the provider reports that location is unavailable, loading stops, updates are
        // removed and the timeout screen is shown instead of waiting longer.
        if (!locationAvailability.isLocationAvailable()) {
          hideLoading();

          fusedLocationClient.removeLocationUpdates(locationCallback);
          setType(4);
        }
      }

      @Override
      public void onLocationResult(LocationResult locationResult) {

        hideLoading();

        // Updates are removed on the first result, so only one fix is used even though the request
        // is periodic.
        fusedLocationClient.removeLocationUpdates(locationCallback);

        Location location = locationResult.getLastLocation();

        if (location == null) {

          setType(4);

        } else {

          // When the fragment is detached, the fix is dropped without being stored.
          if (getActivity() != null) {

            // Example: latitude 3.15 and longitude 101.7 are stored as "3.15,101.7" under the key
            // last_location in the app preferences.
            PreferenceUtils.put(
                getActivity(), "app", "last_location",
                location.getLatitude() + "," + location.getLongitude());

            getActivity().setResult(Activity.RESULT_OK);
            finish();
          }
        }
      }
    };
  }

  private LocationRequest createLocationRequest() {

    // Asks for high-accuracy fixes every 10000 ms and accepts them as often as every 5000 ms; only
    // the first fix is used.
    LocationRequest request = new LocationRequest();

    request.setInterval(10000);
    request.setFastestInterval(5000);
    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    return request;
  }

  private LocationSettingsRequest createSettingsRequest(LocationRequest request) {

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

    builder.addLocationRequest(request);

    return builder.build();
  }

  private void updateView() {

    // Each branch sets the icon, title, subtitle, first button and both button listeners and
    // visibilities, so changing type leaves no listener from an earlier state.
    switch (type) {
      case 1: // first time
        binding.iconImage.setImageResource(R.drawable.ic_location_permission);
        binding.titleText.setText(R.string.permission_location_title_enable_location);
        binding.subtitleText.setText(R.string.permission_location_body_first_time);
        binding.firstButton.setText(R.string.dialog_enable);
        binding.firstButton.setOnClickListener(this::onPermissionClick);
        binding.spacer.setVisibility(View.VISIBLE);
        binding.secondButton.setOnClickListener(this::onFirstTimeCancelClick);
        binding.secondButton.setVisibility(View.VISIBLE);
        break;

      case 2: // out of msia
        binding.iconImage.setImageResource(R.drawable.ic_location_permission);
        binding.titleText.setText(R.string.permission_location_title_malaysia_perimeter);
        binding.subtitleText.setText(R.string.permission_location_body_malaysia_perimeter);
        binding.firstButton.setText(R.string.dialog_got_it);
        binding.firstButton.setOnClickListener(this::onPerimeterClick);
        binding.spacer.setVisibility(View.GONE);
        binding.secondButton.setOnClickListener(null);
        binding.secondButton.setVisibility(View.GONE);
        break;

      case 4: // timeout
        binding.iconImage.setImageResource(R.drawable.ic_location_error);
        binding.titleText.setText(R.string.permission_location_title_timeout);
        binding.subtitleText.setText(R.string.permission_location_body_timeout);
        binding.firstButton.setText(R.string.dialog_got_it);
        binding.firstButton.setOnClickListener(this::onTimeoutClick);
        binding.spacer.setVisibility(View.GONE);
        binding.secondButton.setOnClickListener(null);
        binding.secondButton.setVisibility(View.GONE);
        break;

      default: // not allowed
        binding.iconImage.setImageResource(R.drawable.ic_location_permission);
        binding.titleText.setText(R.string.permission_location_title_enable_location);
        binding.subtitleText.setText(R.string.permission_location_body_not_allowed);
        binding.firstButton.setText(R.string.dialog_enable);
        binding.firstButton.setOnClickListener(this::onEnableLocationClick);
        binding.spacer.setVisibility(View.VISIBLE);
        binding.secondButton.setOnClickListener(this::onNotAllowedCancelClick);
        binding.secondButton.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Starts the permission flow, which both enable buttons share. The returned subscription is
   * added to disposables.
   */
  private void onPermissionClick(View view) {
    disposables.add(checkAndRequestPermissions());
  }

  private void onFirstTimeCancelClick(View view) {
    finish();
  }

  private void onPerimeterClick(View view) {
    finish();
  }

  private void onEnableLocationClick(View view) {
    disposables.add(checkAndRequestPermissions());
  }

  private void onNotAllowedCancelClick(View view) {
    finish();
  }

  private void onTimeoutClick(View view) {
    finish();
  }

  /**
   * Only checkAndRequestPermissions calls this, and only when the permissions are already held, so
   * granted is always true here.
   */
  private void onPermissionResult(Boolean granted) {

    if (granted) {

      checkLocationSettings();
    } else {
      finish();
    }
  }

  /**
   * Opens this app's system details page in a new task so the user can grant the permission by
   * hand. The View parameter lets it serve as the Snackbar action.
   */
  private void openAppSettings(View view) {

    Intent intent = new Intent();

    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", "my.lorlelin.app", null));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    startActivity(intent);
  }

  /**
   * A grant continues to the settings check. A denial that still allows a rationale closes the
   * screen. Any other denial shows an indefinite Snackbar whose action opens the app settings.
   */
  private void onPermissionsResult(PermissionResult result) {

    if (result.granted) {

      checkLocationSettings();

    } else if (result.shouldShowRequestPermissionRationale) {

      finish();

    } else {

      Snackbar.make(binding.rootLayout, R.string.permission_location_denied, Snackbar.LENGTH_INDEFINITE)
          .setAction(R.string.dialog_settings, this::openAppSettings)
          .show();
    }
  }

  private void onLocationSettingsSatisfied(LocationSettingsResponse response) {

    Logger.i("All location settings are satisfied.");

    showLoading();

    // Updates are delivered on the calling thread's looper. If registration fails,
    // onLocationUpdateFailure switches to the timeout screen.
    fusedLocationClient.requestLocationUpdates(
        locationRequest, locationCallback, Looper.myLooper()
    ).addOnFailureListener(this::onLocationUpdateFailure);
  }

  private void handleLocationSettingsFailure(Exception exception) {

    // Assumes the failure is an ApiException. Status codes other than the two handled below are
    // ignored, and the screen stays as it is.
    int statusCode = ((ApiException) exception).getStatusCode();

    switch (statusCode) {
      case 6: // resolution required

        Logger.i("Location settings are not satisfied. Attempting to upgrade location settings.");

        try {

          // The resolution dialog is started on the activity with request code 1001, the code
          // handled in onActivityResult.
          if (getActivity() != null) {
            ResolvableApiException rae = (ResolvableApiException) exception;

            rae.startResolutionForResult(getActivity(), 1001);
          }
        } catch (IntentSender.SendIntentException sie) {
          Logger.i("PendingIntent unable to execute request.");
        }

        break;

      case 8502: // settings change unavailable

        String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings > Location.";

        Logger.e(errorMessage);

        messenger.setTextAndShow(errorMessage);

        break;
    }
  }

  private void onLocationUpdateFailure(Exception exception) {

    hideLoading();

    Logger.d("failure");

    setType(4);
  }

  private void showLoading() {
    showPWProgressDialog();
  }

  private void hideLoading() {
    dismissPWProgressDialog();
  }

  private Disposable checkAndRequestPermissions() {

    // When checkPermission reports that the permissions are already held, no prompt is shown. An
    // Observable of true then feeds onPermissionResult, so both branches return a subscription.
    if (AppUtils2.checkPermission(getContext(), LOCATION_PERMISSIONS)) {

      return Observable.just(true).subscribe(this::onPermissionResult);
    }

    return permissions.requestEach(LOCATION_PERMISSIONS).subscribe(this::onPermissionsResult);
  }

  /**
   * Used when Play services are missing. It relies on the platform LocationManager and the best
   * enabled provider for coarse accuracy.
   */
  private void startLocationUpdates() {

    Context context = requireContext();

    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    if (LocationManagerCompat.isLocationEnabled(locationManager)) {

      // Requests fixes every 1000 ms for at most 15000 ms and at most three updates. The listener
      // removes itself after the first fix.
      LocationRequestCompat locationRequest = (
          new LocationRequestCompat.Builder(1000L)
          .setDurationMillis(15000L)
          .setMaxUpdates(3)
          .build()
      );

      Criteria criteria = new Criteria();

      criteria.setAccuracy(Criteria.ACCURACY_COARSE);

      // With enabledOnly set to true, getBestProvider considers only enabled providers and returns
      // null when none fits; the empty check below catches that.
      String provider = locationManager.getBestProvider(criteria, true);

      if (!TextUtils.isEmpty(provider)) {

        locationListener = (new LocationListenerCompat() {

          @Override
          public void onLocationChanged(Location location) {
            hideLoading();
            PreferenceUtils.put(
                context, "app", "last_location",
                location.getLatitude() + "," + location.getLongitude()
            );
            LocationManagerCompat.removeUpdates(locationManager, locationListener);
            Activity activity = getActivity();
            if (activity != null) {
              activity.setResult(Activity.RESULT_OK);
              finish();
            }
          }

        });

        // Updates arrive on the main looper. The loading dialog is shown only after the request
        // has been registered.
        LocationManagerCompat.requestLocationUpdates(locationManager, provider, locationRequest, locationListener, Looper.getMainLooper());

        showLoading();

      } else {
        messenger.setTextAndShow("Device does not provide necessary location capabilities for secured functionality");
      }
    } else {
      messenger.setTextAndShow("Please enable Location");
    }
  }

  private void checkLocationSettings() {

    // 0 means Google Play services are available
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) ==
        0) {

      settingsClient
          .checkLocationSettings(settingsRequest)
          .addOnSuccessListener(this::onLocationSettingsSatisfied)
          .addOnFailureListener(this::handleLocationSettingsFailure);

    } else {

      // Without Play services the settings check and resolution dialog are skipped, so disabled
      // location only produces a message through messenger.
      startLocationUpdates();
    }
  }
}
