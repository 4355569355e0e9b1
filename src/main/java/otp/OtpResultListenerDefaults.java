package otp;

import android.content.Intent;

/** The default failure answer of OtpTool.OtpResultListener (DefaultImpls). */
public final class OtpResultListenerDefaults {

    private OtpResultListenerDefaults() {
    }

    public static void onConfirmOTPFailure(OtpTool.OtpResultListener listener, Intent data) {
        DefaultImpls.onConfirmOTPFailure(listener, data);
    }
}
