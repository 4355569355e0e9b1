/*
 * Holds one static provide method that always returns true.
 */
package app.inject.captcha;

public abstract class CaptchaModule {
  public static boolean provide() {
    return true;
  }
}
