/*
 * Offers one static provide method that always returns true.
 */
package app.inject.changemobile;

public abstract class ChangeMobileNumberModule {
  public static boolean provide() {
    return true;
  }
}
