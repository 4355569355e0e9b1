/*
 * Routes OtpTool results back to PermissionFingerprintFragment. Success hands the result intent to
 * onOtpConfirmed, while failure falls through to the shared behaviour in DefaultImpls.
 */
package app.fingerprint;

import android.content.Intent;

import otp.DefaultImpls;
import otp.OtpTool;

public final class FingerprintOtpListener implements OtpTool.OtpResultListener {

  public final PermissionFingerprintFragment fragment;

  public FingerprintOtpListener(PermissionFingerprintFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirmOTPFailure(Intent data) {
    DefaultImpls.onConfirmOTPFailure(this, data);
  }

  @Override
  public final void onConfirmOTPSuccess(Intent dataWrapper) {
    PermissionFingerprintFragment.onOtpConfirmed(fragment, dataWrapper);
  }
}
