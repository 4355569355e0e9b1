/*
 * Holds one static provide() method that always returns true.
 */
package app.fingerprint;

public abstract class FingerprintModule {
  public static boolean provide() {
    return true;
  }
}
