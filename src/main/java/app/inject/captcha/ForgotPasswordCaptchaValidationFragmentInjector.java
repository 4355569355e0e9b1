/*
 * Declares the one call that injects a ForgotPasswordCaptchaValidationFragment's fields.
 */
package app.inject.captcha;

public interface ForgotPasswordCaptchaValidationFragmentInjector {
  void injectForgotPasswordCaptchaValidationFragment(
      ForgotPasswordCaptchaValidationFragment fragment);
}
