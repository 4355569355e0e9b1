/*
 * Provides a static flag value that is true on every call.
 */
package app.di4;

public abstract class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
