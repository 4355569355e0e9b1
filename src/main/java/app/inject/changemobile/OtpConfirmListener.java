/*
 * Routes OTP confirmation results for a ChangeMobileNumberFragment: success passes the result
 * intent to the fragment's static handleOtpSuccess, while failure hands this listener and the
 * intent to IntentResultHandler.handleResult.
 */
package app.inject.changemobile;

import android.content.Intent;

import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;

import otp.IntentResultHandler;
import otp.OtpTool;

public final class OtpConfirmListener implements OtpTool.OtpResultListener {
  public final ChangeMobileNumberFragment handler;

  public OtpConfirmListener(final ChangeMobileNumberFragment handler) {
    this.handler = handler;
  }

  @Override
  public void onConfirmOTPFailure(final Intent data) {
    IntentResultHandler.handleResult(this, data);
  }

  @Override
  public final void onConfirmOTPSuccess(final Intent data) {
    ChangeMobileNumberFragment.handleOtpSuccess(handler, data);
  }
}
