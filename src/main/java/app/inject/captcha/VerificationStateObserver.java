/*
 * Forwards verification results to the fragment: onChanged hands each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged passes it to the fragment's renderResult,
 * which drives the progress dialog and the success or error handlers.
 */
package app.inject.captcha;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceResult;

public final class VerificationStateObserver implements NonNullObserver<ResourceResult> {
  public final ForgotPasswordCaptchaValidationFragment fragment;

  public VerificationStateObserver(ForgotPasswordCaptchaValidationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(final ResourceResult value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(final ResourceResult value) {
    ForgotPasswordCaptchaValidationFragment.renderResult(fragment, value);
  }
}
