/*
 * Declares the method a component uses to inject a ForgotPasswordCreatePasswordFragment.
 */
package app.forgotpassword;

public interface ForgotPasswordCreatePasswordInjector {
  void injectForgotPasswordCreatePasswordFragment(ForgotPasswordCreatePasswordFragment forgotPasswordCreatePasswordFragment);
}
