/*
 * Reports a feature flag as switched on: provide() returns true with no condition.
 */
package app.flags;

public abstract class FeatureFlagProvider {
  public static boolean provide() {
    return true;
  }
}
