/*
 * Forwards OTP confirmation results for an SRLoginFragment. On success, the result Intent and the
 * stored fragment go to the static SRLoginFragment.onOtpResult. Failure is handed to
 * OtpResultListenerDefaults.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import android.content.Intent;

import otp.OtpResultListenerDefaults;
import otp.OtpTool;

public final class SRLoginOtpCallback implements OtpTool.OtpResultListener {
  public final SRLoginFragment fragment;

  public SRLoginOtpCallback(SRLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfirmOTPSuccess(Intent data) {
    SRLoginFragment.onOtpResult(fragment, data);
  }

  @Override
  public void onConfirmOTPFailure(Intent data) {
    // Falls back to the listener's default failure handling
    OtpResultListenerDefaults.onConfirmOTPFailure(this, data);
  }
}
