package permission;

import android.Manifest;

import androidx.activity.result.ActivityResultCaller;

/**
 * Asks for the device location (fine and coarse), as a web page's geolocation prompt needs. Like
 * PermissionRequester, create it while the screen is being created.
 */
public class LocationPermissionRequester extends PermissionRequester {

    public LocationPermissionRequester(ActivityResultCaller caller) {
        super(caller, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
