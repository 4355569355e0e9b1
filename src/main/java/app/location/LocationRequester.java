/*
 * Obtains a one-off device location and caches it as a "latitude,longitude" string in preferences
 * under "app"/"last_location", which hasLocation reads. init builds the callback, request and
 * settings request that every later call shares, so it must run first. requestLocation checks
 * permission first. Without it, a full-screen dialog activity opens with result code 1023. With it
 * and Google Play services available, location settings are checked and fused updates start.
 * Otherwise requestLastLocation asks LocationManager directly. The host forwards activity results
 * to onActivityResult, which either notifies the listener or retries after a settings resolution
 * returned with code 1001.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentSender;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import my.lorlelin.app.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import ui.widget.AppToast;

public class LocationRequester {
    /**
     * Fine and coarse permissions, passed to AppUtils2.checkPermission before every location path.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Used instead of the passed-in activity or fragment for preferences, the location system
     * service and the dialog intent.
     */
    private final Application application;

    private final AppToast toast;

    private final FusedLocationProviderClient fusedLocationClient;

    private final SettingsClient settingsClient;

    /**
     * Set only by init(LocationResultListener); onActivityResult calls it on code 1023, so the
     * no-argument init leaves it unset.
     */
    private LocationResultListener resultListener;

    /**
     * These three are built together by init and shared by every settings check and fused update
     * request; they stay null until init runs.
     */
    private LocationCallback locationCallback;

    private LocationRequest locationRequest;

    private LocationSettingsRequest locationSettingsRequest;

    /**
     * Kept in a field for the LocationManager path; the listener unregisters itself after its
     * first fix.
     */
    private LocationListenerCompat locationListener;

    /**
     * Passed back to the listener after the permission dialog; the overloads without a type leave
     * the last value, NONE at start, in place.
     */
    private RequestLocationType requestType = RequestLocationType.NONE;

    LocationRequester(
            Application application,
            AppToast toast,
            FusedLocationProviderClient fusedLocationClient,
            SettingsClient settingsClient) {
        this.application = application;
        this.toast = toast;
        this.fusedLocationClient = fusedLocationClient;
        this.settingsClient = settingsClient;
    }

    /**
     * True once any path has stored a location; cleared again when the fused callback reports no
     * availability or a null fix.
     */
    public boolean hasLocation() {
        return PreferenceUtils.getString(application, "app", "last_location", null) != null;
    }

    public void init(LocationResultListener resultListener) {
        this.resultListener = resultListener;
        init();
    }

    public void init() {
        locationCallback = createLocationCallback();
        locationRequest = createLocationRequest();
        locationSettingsRequest = buildSettingsRequest(locationRequest);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        // Any result other than RESULT_OK, such as the user backing out, is dropped without
        // notifying anyone.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // 1023 is the code used when starting the full-screen dialog, so an OK result reports
            // the stored requestType to the listener.
            case 1023: {
                resultListener.onLocationResultSuccess(requestType);
                break;
            }
            // 1001 comes from startResolutionForResult in resolveLocationSettings; after the user
            // accepts, settings are checked again and updates start on success.
            case 1001: {
                Logger.i("User agreed to make required location settings changes.");
                resolveLocationSettings(activity);
                break;
            }
        }
    }

    public void requestLocation(Activity activity, int requestCode, RequestLocationType requestType) {
        this.requestType = requestType;
        requestLocation(activity, requestCode);
    }

    /**
     * Example: permission granted and Play services reporting SUCCESS leads to
     * checkSettingsForActivity; granted but Play services unavailable leads to
     * requestLastLocation; no permission opens the dialog with requestCode carried in its intent.
     */
    public void requestLocation(Activity activity, int requestCode) {
        if (AppUtils2.checkPermission(application, LOCATION_PERMISSIONS)) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS)
                checkSettingsForActivity(activity, requestCode);
            else
                requestLastLocation();
        } else {
            startDialogFromActivity(activity, requestCode);
        }
    }

    public void requestLocation(Fragment fragment, int requestCode, RequestLocationType requestType) {
        this.requestType = requestType;
        requestLocation(fragment, requestCode);
    }

    public void requestLocation(Fragment fragment, int requestCode) {
        if (AppUtils2.checkPermission(application, LOCATION_PERMISSIONS)) {
            // A fragment with no context skips the Play services path and falls back to
            // requestLastLocation.
            Context context = fragment.getContext();
            if (context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
                checkSettingsForFragment(fragment, requestCode);
            else
                requestLastLocation();
        } else {
            startDialogFromFragment(fragment, requestCode);
        }
    }

    /**
     * Unlike requestLocation, no failure listener is attached, so when settings are unsatisfied or
     * permission is missing nothing starts and nobody is told.
     */
    public void requestLocationUpdates() {
        if (AppUtils2.checkPermission(application, LOCATION_PERMISSIONS))
            settingsClient
                    .checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(this::requestUpdatesOnSettingsOk);
    }

    /**
     * Satisfied settings start fused updates at once; any failure, resolvable or not, opens the
     * permission dialog rather than a settings resolution.
     */
    private void checkSettingsForActivity(Activity activity, int requestCode) {
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this::requestUpdatesFromActivity)
                .addOnFailureListener(e -> fallbackToActivityDialog(activity, requestCode, e));
    }

    private void checkSettingsForFragment(Fragment fragment, int requestCode) {
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this::requestUpdatesFromFragment)
                .addOnFailureListener(e -> fallbackToFragmentDialog(fragment, requestCode, e));
    }

    /**
     * The listeners are bound to the activity, so Play services drops them if the activity stops
     * before the check completes.
     */
    private void resolveLocationSettings(Activity activity) {
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Logger.i("All location settings are satisfied.");
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                                Logger.i("Location settings are not satisfied. Attempting to upgrade location settings.");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = ((ResolvableApiException) e);
                                    // Request code 1001 brings the outcome back to
                                    // onActivityResult, which calls this method again on OK.
                                    rae.startResolutionForResult(activity, 1001);
                                } catch (IntentSender.SendIntentException sie) {
                                    Logger.i("PendingIntent unable to execute request.");
                                }
                                break;
                            // Other status codes leave the switch with no action.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                Logger.e(errorMessage);
                                toast.setTextAndShow(errorMessage);
                        }
                    }
                });
    }

    /**
     * Callers reach these three methods only after AppUtils2.checkPermission has passed, which is
     * why the missing-permission lint is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void requestUpdatesFromActivity(LocationSettingsResponse response) {
        // Updates arrive on the calling thread's Looper, and the callback removes itself after the
        // first result.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    private void requestUpdatesFromFragment(LocationSettingsResponse response) {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    private void requestUpdatesOnSettingsOk(LocationSettingsResponse response) {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    private void startDialogFromActivity(Activity activity, int requestCode) {
        // requestCode travels inside the intent, while the result always comes back to
        // onActivityResult as 1023.
        activity.startActivityForResult(FullScreenDialogActivity.getStartIntent(application, 2, requestCode), 1023);
    }

    private void startDialogFromFragment(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(FullScreenDialogActivity.getStartIntent(application, 2, requestCode), 1023);
    }

    /**
     * The exception is ignored; every settings failure leads to the same dialog.
     */
    private void fallbackToActivityDialog(Activity activity, int requestCode, Exception e) {
        startDialogFromActivity(activity, requestCode);
    }

    private void fallbackToFragmentDialog(Fragment fragment, int requestCode, Exception e) {
        startDialogFromFragment(fragment, requestCode);
    }

    @SuppressLint("MissingPermission")
    private void requestLastLocation() {
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Asks for a fix every 1000 ms, for at most 15 s and 3 updates; the listener
            // unregisters after the first fix, so normally one location is stored.
            LocationRequestCompat locationRequest = new LocationRequestCompat.Builder(1000L)
                    .setDurationMillis(15000L) // 15 secs
                    .setMaxUpdates(3)
                    .build();
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);

            // With enabledOnly true, a null or empty provider means none is enabled, so nothing is
            // requested and the stored location stays unchanged.
            final String locationProvider = locationManager.getBestProvider(criteria, true);
            if (!TextUtils.isEmpty(locationProvider)) {
                locationListener = new LocationListenerCompat() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Latitude 3.5 and longitude 101.25 are stored as "3.5,101.25", the same
                        // format the fused callback writes.
                        PreferenceUtils.put(application, "app", "last_location", location.getLatitude() + "," + location.getLongitude());
                        LocationManagerCompat.removeUpdates(locationManager, this);
                    }
                };

                LocationManagerCompat.requestLocationUpdates(locationManager, locationProvider, locationRequest, locationListener, Looper.myLooper());
            }
        }
    }

    private LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                // When location becomes unavailable, the user gets a toast, updates stop and the
                // cached value is cleared, so hasLocation turns false.
                if (!locationAvailability.isLocationAvailable()) {
                    toast.setTextAndShow(R.string.permission_location_not_available);
                    fusedLocationClient.removeLocationUpdates(this);
                    PreferenceUtils.remove(application, "app", "last_location");
                }
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Removing first makes this a one-shot fetch even though the request asks for
                // repeating updates.
                fusedLocationClient.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                // A null fix clears the cache rather than keeping an older value.
                if (location == null) {
                    PreferenceUtils.remove(application, "app", "last_location");
                } else {
                    PreferenceUtils.put(application, "app", "last_location", location.getLatitude() + "," + location.getLongitude());
                }
            }
        };
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Updates every 10 s, no faster than every 5 s, at high accuracy; the settings check built
        // from this request tests the device settings against that priority.
        request.setInterval(10000L);
        request.setFastestInterval(5000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    private LocationSettingsRequest buildSettingsRequest(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // The settings request covers only this one location request.
        builder.addLocationRequest(locationRequest);
        return builder.build();
    }

    /**
     * Implemented by whoever calls init(LocationResultListener); it receives the type from the
     * last requestLocation overload that took one, or NONE.
     */
    public interface LocationResultListener {
        void onLocationResultSuccess(RequestLocationType requestLocationType);
    }
}
