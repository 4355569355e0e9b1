/*
 * Handles the one-time-code steps of sign-up. createOTP asks the API to send a code with
 * OTPStrategyType.REGISTER and emits true once the send call answers. executeOTP stamps the
 * entered code onto the FinalizeRegistrationRequest taken from the OTPRegistration args, calls
 * finalizeOPSignUp and emits the parsed FinalizeRegistrationResponse. A response that fails
 * ResponseJsonParser.isValidOtp becomes an OTPInvalidCodeException, and args of any other type
 * fail with OTPArgNotHandledException.
 */
package app.otp.strategies;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.OTPInvalidCodeException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPRegistration;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import java.lang.ref.WeakReference;
import java.util.Objects;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class RegistrationOtpStrategy implements OtpRepository {
    private final ApiModelUtil api;

    public RegistrationOtpStrategy(ApiModelUtil api) {this.api = api;}

    @Override
    public Single<Object> createOTP(OTPArgs args) {
        if (args instanceof OTPRegistration) {
            // defer keeps the send request from running until subscription, and each new
            // subscription calls the API again.
            return Single.defer(() -> requestOtp(args))
                    .flatMap(response -> registrationSuccess((JSONObject) response));
        } else {
            return Single.error(new OTPArgNotHandledException(args));
        }
    }

    //Request
    private SingleSource requestOtp(OTPArgs args) {
        return Single.fromObservable(
                api.initOPSendOtp(args, OTPStrategyType.REGISTER, false));
    }

    //Response
    private static SingleSource registrationSuccess(JSONObject response) {
        // The response content is not checked; reaching here only means the send call emitted
        // without error.
        return Single.just(true);
    }

    @Override
    public Single<Object> executeOTP(String otpValue, OTPArgs args) {
        if (args instanceof OTPRegistration) {
            FinalizeRegistrationRequest registrationModel = ((OTPRegistration) args).getRegistrationModel();
            // Changes the model owned by the args at once, before any subscription.
            registrationModel.setOtpValue(otpValue);
            return Single.defer(() -> finalizeRegistration(registrationModel))
                    .flatMap(response -> parseRegistrationResponse((JSONObject) response));
        }
        return Single.error(new OTPArgNotHandledException(args));
    }

    //Request
    private SingleSource finalizeRegistration(FinalizeRegistrationRequest registrationModel) {
        return Single.fromObservable(api.finalizeOPSignUp(registrationModel));
    }

    //Response
    private static SingleSource parseRegistrationResponse(JSONObject response) {
        //check OTP response is valid or not.
        if (!ResponseJsonParser.isValidOtp(response)) {
            return Single.error(new OTPInvalidCodeException());
        }
        //data is valid. Parse the response.
        return Single.just(Objects.requireNonNull(JsonObjectUtils.parseObject(response, FinalizeRegistrationResponse.class)));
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
