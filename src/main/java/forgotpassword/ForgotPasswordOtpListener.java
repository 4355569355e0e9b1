/*
 * OTP result listener made in navigateNextScreen. A success passes the result intent to the
 * fragment's onOtpResult through forwardOtpResult. A failure goes to
 * IntentResultHandler.handleFailure.
 */
package forgotpassword;

import android.content.Intent;

import otp.IntentResultHandler;
import otp.OtpTool;

public final class ForgotPasswordOtpListener implements OtpTool.OtpResultListener {

	public final ForgotPasswordFragment fragment;

	public ForgotPasswordOtpListener(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirmOTPFailure(Intent data) {
		IntentResultHandler.handleFailure(this, data);
	}


	@Override
	public final void onConfirmOTPSuccess(Intent data) {
		ForgotPasswordFragment.forwardOtpResult(fragment, data);
	}

}
