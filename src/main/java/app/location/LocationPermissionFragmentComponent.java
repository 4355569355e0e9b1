/*
 * Declares one method that takes a LocationPermissionFragment for member injection.
 */
package app.location;

public interface LocationPermissionFragmentComponent {
    void injectLocationPermissionFragment(LocationPermissionFragment fragment);
}
