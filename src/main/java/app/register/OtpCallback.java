/*
 * Listener passed to OtpTool when the registration OTP is launched. Success goes to
 * RegisterCreateAccountFragment.handleOtpSuccess with the held fragment. Failure goes to
 * IntentResultHandler.onConfirmOTPFailure together with this listener.
 */
package app.register;

import android.content.Intent;

import otp.IntentResultHandler;
import otp.OtpTool;

public final class OtpCallback implements OtpTool.OtpResultListener {


    public final RegisterCreateAccountFragment fragment;

    @Override
    public void onConfirmOTPFailure(Intent intent) {
        IntentResultHandler.onConfirmOTPFailure(this, intent);
    }

    public OtpCallback(RegisterCreateAccountFragment registerCreateAccountFragment) {
        this.fragment = registerCreateAccountFragment;
    }

    @Override
    public final void onConfirmOTPSuccess(final Intent intent) {
        RegisterCreateAccountFragment.handleOtpSuccess(this.fragment, intent);
    }
}
