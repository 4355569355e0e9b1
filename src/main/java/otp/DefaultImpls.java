package otp;

import android.content.Intent;

import com.obbeza.presto.deals.utils.Logger;

/** The default answers of OtpTool.OtpResultListener, for listeners that fall back to them. */
public final class DefaultImpls {

    private DefaultImpls() {
    }

    /** An unconfirmed OTP needs nothing from the screen: the OTP screen has closed and the form stays as it was. */
    public static void onConfirmOTPFailure(OtpTool.OtpResultListener listener, Intent data) {
        Logger.d("OtpTool", "OTP not confirmed for " + listener.getClass().getSimpleName());
    }
}
