package deals.otp;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * OTP operations: create, verify a code, signal an invalid code, and deliver success.
 */
public interface OtpRepository {

    Observable<Object> invalidOTP();

    Observable<Object> createOTP(OTPArgs args);

    Observable<Object> executeOTP(String otpCode, OTPArgs otpArgs);

    /**
     * Takes a weak reference, so the activity may already be gone when this runs.
     */
    void onOTPSuccess(WeakReference<GenericOTPActivity> activity, OTPArgs otpArgs,
        Object otpResult);
}
