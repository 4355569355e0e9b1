/*
 * Passes a successful OTP confirmation's result Intent to
 * LoginWithMobileFragment.dispatchOtpResult, with the fragment it holds.
 */
package app.login;

import android.content.Intent;

import otp.OtpTool;

public final class OtpConfirmationListener implements OtpTool.ConfirmationCallback {
  public final LoginWithMobileFragment presenter;

  public OtpConfirmationListener(LoginWithMobileFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onConfirmOTPSuccess(Intent result) {
    LoginWithMobileFragment.dispatchOtpResult(presenter, result);
  }
}
