/*
 * Runs the one-time-code steps for resetting a forgotten password when the user identified
 * themselves by mobile number or by email. createOTP requests a code with
 * OTPStrategyType.FORGOT_PASSWORD, telling the API whether the input is an email, and emits true
 * whatever the response holds. executeOTP builds a ForgotPasswordFinalizeRequest from the code and
 * the mobile or email details, posts it, and on a valid-code response emits that same request with
 * the 2FA email and flag copied in; otherwise it falls back to invalidOTP. Args of any other type
 * fail with OTPArgNotHandledException.
 */
package app.otp.strategies;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmail;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotPassword;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ForgotPasswordOtpStrategy implements OtpRepository {
    private final ApiModelUtil api;

    public ForgotPasswordOtpStrategy(ApiModelUtil api) {this.api = api;}


    @Override
    public Single<Object> createOTP(OTPArgs args) {
        if (args instanceof OTPForgotPassword) {
            // The API call runs inside flatMap, so nothing is sent until the Single is subscribed.
            return Single.just((OTPForgotPassword) args).flatMap(
                    otpForgotPassword -> requestOtp(otpForgotPassword));
        }
        return Single.error(new OTPArgNotHandledException(args));
    }

    /**
     * Discards the response, so any successful emission from the send call counts as a sent code.
     */
    private static Boolean alwaysTrue(JSONObject response) {
        return Boolean.TRUE;
    }

    private SingleSource requestOtp(OTPForgotPassword otpForgotPassword) {
        // isEmailInput() is the third argument, so the send request differs for email and mobile
        // input.
        return Single.fromObservable(api.initOPSendOtp(otpForgotPassword,
                OTPStrategyType.FORGOT_PASSWORD, otpForgotPassword.isEmailInput()))
                .map(response -> alwaysTrue(response));
    }

    @Override
    public Single<Object> executeOTP(String otpValue, OTPArgs args) {
        if (args instanceof OTPForgotPassword) {
            return Single.just((OTPForgotPassword) args)
                    .flatMap(otpForgotPassword -> finalizeWithOtp(otpValue, otpForgotPassword));
        }
        return Single.error(new OTPArgNotHandledException(args));
    }

    /**
     * This request object is the success value emitted later, so callers get the code and contact
     * details together with the 2FA fields.
     */
    private SingleSource finalizeWithOtp(String otpValue, OTPForgotPassword otpForgotPassword) {
        ForgotPasswordFinalizeRequest forgotPasswordFinalizeRequest =
                new ForgotPasswordFinalizeRequest();
        forgotPasswordFinalizeRequest.setOtpValue(otpValue);
        // Mobile is tested first: if both isMobileInput and isEmailInput are true only the mobile
        // fields are set, and if neither is true the request carries just the code.
        if (otpForgotPassword.isMobileInput()) {
            OTPMobile otpMobile = otpForgotPassword.getOtpMobile();
            // Args that claim mobile input but hold no OTPMobile throw NullPointerException here;
            // thrown inside flatMap, it reaches the subscriber as an error.
            Objects.requireNonNull(otpMobile);
            forgotPasswordFinalizeRequest.setMobileNum(otpMobile.getMobileNo());
            forgotPasswordFinalizeRequest.setMobileCountryCode(otpMobile.getCountryCode());
        } else if (otpForgotPassword.isEmailInput()) {
            OTPEmail otpEmail = otpForgotPassword.getOtpEmail();
            Objects.requireNonNull(otpEmail);
            forgotPasswordFinalizeRequest.setEmail(otpEmail.getEmail());
        }
        return Single.fromObservable(api.finalizeOPForgotPassword(forgotPasswordFinalizeRequest))
                .flatMap(response-> finalizeForgotPassword(forgotPasswordFinalizeRequest,
                        response));
    }

    /**
     * Only delegates, letting the flatMap lambda return a SingleSource.
     */
    private SingleSource finalizeForgotPassword(ForgotPasswordFinalizeRequest forgotPasswordFinalizeRequest, JSONObject response) {
        return checkForgotResponse(response, forgotPasswordFinalizeRequest);
    }

    private Single checkForgotResponse(JSONObject response, ForgotPasswordFinalizeRequest forgotPasswordFinalizeRequest) {
        ForgotTransactionPinFinalizeResponse parsed =
                JsonObjectUtils.parseObject(response, ForgotTransactionPinFinalizeResponse.class);
        // A null parse result and a false getValidOtp both route to invalidOTP.
        if (parsed != null && parsed.getValidOtp()) {
            // Copies the response's email and 2FA-required flag onto the request that is emitted
            // as the result.
            forgotPasswordFinalizeRequest.setVerification2faEmail(parsed.getEmail());
            forgotPasswordFinalizeRequest.setVerification2faRequired(parsed.getVerification2faRequired());
            return Single.just(forgotPasswordFinalizeRequest);
        }
        return invalidOTP();
    }

    @Override
    public Single invalidOTP() {
        return OtpHelper.createOtpError(this);
    }

    @Override
    public void onOTPSuccess(WeakReference weakRef, OTPArgs args, Object result) {
        OtpHelper.finishWithResult(this, weakRef, args, result);
    }
}
