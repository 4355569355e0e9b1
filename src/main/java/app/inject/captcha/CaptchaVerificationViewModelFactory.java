/*
 * Builds CaptchaVerificationViewModel instances from two providers: get pulls a fresh value from
 * each on every call and passes both to newInstance, which casts the result holder and calls the
 * constructor. create is a static shortcut for the constructor.
 */
package app.inject.captcha;

import com.obbeza.presto.deals.utils.ApiModelUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaVerificationViewModelFactory implements Factory<CaptchaVerificationViewModel> {
  private final Provider<ForgotPasswordVerificationResult> verificationResultProvider;

  /**
   * Supplies the ApiModelUtil passed as the view model's helper argument.
   */
  private final Provider<ApiModelUtil> errorReporterProvider;

  public CaptchaVerificationViewModelFactory(
      Provider<ForgotPasswordVerificationResult> verificationResultProvider,
      Provider<ApiModelUtil> errorReporterProvider) {
    this.verificationResultProvider = verificationResultProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public CaptchaVerificationViewModel get() {
    return newInstance(verificationResultProvider.get(), errorReporterProvider.get());
  }

  public static CaptchaVerificationViewModelFactory create(
      Provider<ForgotPasswordVerificationResult> verificationResultProvider,
      Provider<ApiModelUtil> errorReporterProvider) {
    return new CaptchaVerificationViewModelFactory(verificationResultProvider, errorReporterProvider);
  }

  /**
   * verificationResult is typed Object here and cast, so callers must pass a
   * ForgotPasswordVerificationResult.
   */
  public static CaptchaVerificationViewModel newInstance(
      Object verificationResult, ApiModelUtil helper) {
    return new CaptchaVerificationViewModel((ForgotPasswordVerificationResult) verificationResult, helper);
  }
}
