/*
 * Adapts OTP tool callbacks to an email login fragment. A confirmed OTP hands the success intent,
 * with the held fragment, to LoginWithEmailFragment.forwardOtpResult. A failure goes to the
 * interface's default handler.
 */
package app.login;

import android.content.Intent;

import otp.OtpTool;

public final class OtpResultListener implements OtpTool.OtpResultListener {
  public final LoginWithEmailFragment fragment;

  public OtpResultListener(final LoginWithEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirmOTPFailure(final Intent intent) {
    // Defers to the interface's default handling and does not touch the fragment.
    OtpTool.OtpResultListener.super.onConfirmOTPFailure(intent);
  }

  @Override
  public final void onConfirmOTPSuccess(final Intent successIntent) {
    LoginWithEmailFragment.forwardOtpResult(fragment, successIntent);
  }
}
