package otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;

/**
 * Starts the OTP screen (GenericOTPActivity) for one flow and hands its outcome to a listener.
 * The screen finishes with result code 100 and the extras "ipc_otp_args" and
 * "ipc_otp_result_payload" once the code is confirmed (deals.otp.OtpHelper); any other result
 * means the code was not confirmed. One tool serves one screen and remembers the listener of the
 * OTP flow it started last.
 */
public class OtpTool {

    /** Request code of the OTP screen; screens pass every activity result to evaluateOnActivityResult. */
    public static final int REQUEST_CODE_OTP = 1050;
    /** Result code with which the OTP screen reports a confirmed code. */
    public static final int RESULT_OTP_CONFIRMED = 100;
    public static final String EXTRA_OTP_ARGS = "ipc_otp_args";
    public static final String EXTRA_OTP_RESULT_PAYLOAD = "ipc_otp_result_payload";

    private OtpResultListener listener;

    public interface OtpResultListener {
        void onConfirmOTPSuccess(Intent data);

        /** The user left the OTP screen without a confirmed code. */
        default void onConfirmOTPFailure(Intent data) {
            DefaultImpls.onConfirmOTPFailure(this, data);
        }
    }

    /** A listener that only cares about a confirmed code. */
    public interface ConfirmationCallback extends OtpResultListener {
    }

    /** What a confirmed OTP screen returns: the args it was started with and the server's answer. */
    public static final class OtpResult {
        private final OTPArgs otpArgs;
        private final Parcelable result;

        public OtpResult(OTPArgs otpArgs, Parcelable result) {
            this.otpArgs = otpArgs;
            this.result = result;
        }

        public OTPArgs getOtpArgs() {
            return otpArgs;
        }

        public Parcelable getResult() {
            return result;
        }
    }

    public interface ResultCallback {
        void onResult(Intent data);
    }

    public static Intent createIntent(Context context, OTPStrategyType type, OTPArgs args) {
        return GenericOTPActivity.getStartIntent(context, args, type);
    }

    /** The args and answer of a confirmed OTP screen's result, or null if it has no args. */
    public static OtpResult loadResult(Intent data) {
        if (data == null) {
            return null;
        }
        OTPArgs args = data.getParcelableExtra(EXTRA_OTP_ARGS);
        if (args == null) {
            return null;
        }
        return new OtpResult(args, data.getParcelableExtra(EXTRA_OTP_RESULT_PAYLOAD));
    }

    /**
     * Registers, on fragment, a launcher for intents of createIntent; callback gets the result
     * intent of a confirmed code only.
     */
    public static ActivityResultLauncher<Intent> createLauncher(Fragment fragment, ResultCallback callback) {
        return fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OTP_CONFIRMED && result.getData() != null) {
                callback.onResult(result.getData());
            }
        });
    }

    public void launchOTP(Fragment fragment, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        this.listener = listener;
        fragment.startActivityForResult(createIntent(fragment.requireContext(), type, args), REQUEST_CODE_OTP);
    }

    public void launchOTP(Activity activity, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        this.listener = listener;
        activity.startActivityForResult(createIntent(activity, type, args), REQUEST_CODE_OTP);
    }

    public void launchOTPForLogin(Fragment fragment, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(fragment, args, type, listener);
    }

    public void launchOTPForRegistration(Fragment fragment, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(fragment, args, type, listener);
    }

    public void launchOTPForChangeMobileNum(Fragment fragment, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(fragment, args, type, listener);
    }

    public void launchOTPForChangeMobileNum(Activity activity, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(activity, args, type, listener);
    }

    public void launchOTPForBiometric(Fragment fragment, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(fragment, args, type, listener);
    }

    public void launchOTPForBiometric(Activity activity, OTPArgs args, OTPStrategyType type, OtpResultListener listener) {
        launchOTP(activity, args, type, listener);
    }

    /**
     * Takes any activity result; one of the OTP screen this tool started goes to its listener
     * (success for a confirmed code, failure otherwise), once. Returns whether it was one.
     */
    public boolean evaluateOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_OTP || listener == null) {
            return false;
        }
        OtpResultListener pending = listener;
        listener = null;
        if (resultCode == RESULT_OTP_CONFIRMED) {
            pending.onConfirmOTPSuccess(data);
        } else {
            pending.onConfirmOTPFailure(data);
        }
        return true;
    }
}
