/*
 * Describes parcelable arguments for a one-time-code screen. Implementations build the title,
 * instruction, invalid-code and resend texts from Resources. The two flags fall back, through the
 * nested helper, to resend enabled and no code sent on start.
 */
package com.obbeza.presto.deals.ui.generic.otp.args;

import android.content.res.Resources;
import android.os.Parcelable;

public interface OTPArgs extends Parcelable {

    CharSequence makeInstructionText(Resources resources);
    CharSequence makeTitle(Resources resources);
    CharSequence makeInvalidCodeText(Resources resources);
    CharSequence makeResendCodeText(Resources resources);
    default boolean isCodeResendEnabled() { return OTPArgDefaults.isCodeResendEnabled(this); }
    default boolean isOTPSentOnStart() { return OTPArgDefaults.isOTPSentOnStart(this); }

    /**
     * The static defaults ignore their argument, so every implementation gets the same answers
     * unless it overrides the interface methods.
     */
    abstract class OTPArgDefaults {
        public static boolean isCodeResendEnabled(OTPArgs otpArgs) {
            return true;
        }

        public static boolean isOTPSentOnStart(OTPArgs otpArgsImpl) {
            return false;
        }
    }
}
