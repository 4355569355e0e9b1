/*
 * Creates a new ForgotPasswordVerificationResult on every get call, while create always returns
 * the one shared factory.
 */
package app.inject.captcha;

import dagger.internal.Factory;

public final class ForgotPasswordVerificationResultFactory implements Factory<ForgotPasswordVerificationResult> {
  @Override
  public ForgotPasswordVerificationResult get() {
    return newInstance();
  }

  public static ForgotPasswordVerificationResultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgotPasswordVerificationResult newInstance() {
    return new ForgotPasswordVerificationResult();
  }

  /**
   * The nested holder class defers building the instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ForgotPasswordVerificationResultFactory INSTANCE = new ForgotPasswordVerificationResultFactory();
  }
}
