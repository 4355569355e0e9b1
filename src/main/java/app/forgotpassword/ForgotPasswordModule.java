/*
 * Holds one static provide() method, which always returns true.
 */
package app.forgotpassword;

public abstract class ForgotPasswordModule {
  public static boolean provide() {
    return true;
  }
}
