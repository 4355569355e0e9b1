/*
 * Contract for an OTP flow. Implementations create and verify codes as Singles, and they get
 * default handling for invalid codes and success from OtpHelper.
 */
package deals.otp;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;

import java.lang.ref.WeakReference;

import io.reactivex.Single;

public interface OtpRepository {

    /**
     * By default an OTPInvalidCodeException error (OtpHelper holds the default bodies).
     */
    default Single<Object> invalidOTP() {
        return OtpHelper.createOtpError(this);
    }

    Single<Object> createOTP(OTPArgs args);

    Single<Object> executeOTP(String otpCode, OTPArgs otpArgs);

    /**
     * Override to react to success differently; by default the OTP activity finishes with the
     * confirmed result.
     */
    default void onOTPSuccess(WeakReference<GenericOTPActivity> activity, OTPArgs otpArgs,
        Object otpResult) {
        OtpHelper.finishWithResult(this, activity, otpArgs, otpResult);
    }
}
