/*
 * Each of the three static entry points passes the listener and intent unchanged to
 * DefaultImpls.onConfirmOTPFailure, which only logs the listener's simple class name. None of them
 * reads the intent or touches the screen.
 */
package otp;

import android.content.Intent;

/** Failure handling that OTP listeners share: the listener's default (DefaultImpls). */
public final class IntentResultHandler {

    private IntentResultHandler() {
    }

    public static void handleFailure(OtpTool.OtpResultListener listener, Intent data) {
        DefaultImpls.onConfirmOTPFailure(listener, data);
    }

    public static void handleResult(OtpTool.OtpResultListener listener, Intent data) {
        DefaultImpls.onConfirmOTPFailure(listener, data);
    }

    public static void onConfirmOTPFailure(OtpTool.OtpResultListener listener, Intent data) {
        DefaultImpls.onConfirmOTPFailure(listener, data);
    }
}
