/*
 * Holds the default bodies of OtpRepository's methods. finishWithResult closes the OTP screen with
 * a confirmed result that carries the args, plus the result payload when it is Parcelable.
 * createOtpError returns a Single that fails with OTPInvalidCodeException. Both receive the
 * repository but do not use it.
 */
package deals.otp;

import android.content.Intent;
import android.os.Parcelable;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.otp.OTPInvalidCodeException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;

import java.lang.ref.WeakReference;

import otp.OtpTool;

import io.reactivex.Single;

public abstract class OtpHelper {

    public static void finishWithResult(OtpRepository otpRepo,
        WeakReference<GenericOTPActivity> activity, OTPArgs otpArgs, Object otpResult) {
        GenericOTPActivity otpActivity = activity.get();
        // The activity is held weakly, so if it is already gone nothing happens and no result is
        // delivered.
        if (otpActivity != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ipc_otp_args",
                otpArgs);
            // A result that is not Parcelable, null included, is left out of the intent.
            if (otpResult instanceof Parcelable) {
                resultIntent.putExtra("ipc_otp_result_payload",
                    (Parcelable) otpResult);
            }
            // A caller reading this result must match this code and the two extra keys above.
            otpActivity
                .setResult(OtpTool.RESULT_OTP_CONFIRMED, resultIntent);
            // Finishing right after setResult returns this result to the screen that started the
            // activity.
            otpActivity.finish();
        }
    }

    public static Single createOtpError(OtpRepository otpRepo) {
        return Single.error(new OTPInvalidCodeException());
    }
}
