/*
 * Fills PermissionFingerprintFragment's package-private otpTool and user fields from two
 * providers. The providers are raw-typed, so injectMembers casts each get() result, and a provider
 * of the wrong type fails with ClassCastException during injection. injectMembers queries both
 * providers on every call, and the static setters let a caller set one field alone.
 */
package app.fingerprint;

import app.user.User;
import dagger.MembersInjector;
import otp.OtpTool;

public final class PermissionFingerprintMembersInjector implements MembersInjector<PermissionFingerprintFragment> {
  private final javax.inject.Provider otpToolProvider;

  private final javax.inject.Provider userProvider;

  public PermissionFingerprintMembersInjector(javax.inject.Provider otpToolProvider,
      javax.inject.Provider userProvider) {
    this.otpToolProvider = otpToolProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<PermissionFingerprintFragment> create(
      javax.inject.Provider otpToolProvider, javax.inject.Provider userProvider) {
    return new PermissionFingerprintMembersInjector(otpToolProvider, userProvider);
  }

  @Override
  public void injectMembers(PermissionFingerprintFragment instance) {
    injectOtpTool(instance, (OtpTool) otpToolProvider.get());
    injectUser(instance, (User) userProvider.get());
  }

  public static void injectOtpTool(PermissionFingerprintFragment instance, OtpTool otpTool) {
    instance.otpTool = otpTool;
  }

  public static void injectUser(PermissionFingerprintFragment instance, User user) {
    instance.user = user;
  }
}
