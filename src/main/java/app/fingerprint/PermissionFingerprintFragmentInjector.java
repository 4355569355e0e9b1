/*
 * Declares the method a component uses to inject a PermissionFingerprintFragment.
 */
package app.fingerprint;

public interface PermissionFingerprintFragmentInjector {
  void injectPermissionFingerprintFragment(PermissionFingerprintFragment permissionFingerprintFragment);
}
