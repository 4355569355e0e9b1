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
import com.obbeza.presto.deals.utils.JsonUtils;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import java.lang.ref.WeakReference;
import java.util.Objects;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import zk.i0_2;
import zk.o0_2;

public class RegistrationOtpStrategy implements OtpRepository {
    private final ApiModelUtil api;

    public RegistrationOtpStrategy(ApiModelUtil api) {this.api = api;}

    @Override
    public i0_2<Object> createOTP(OTPArgs args) {
        if (args instanceof OTPRegistration) {
            return i0_2.defer(() -> requestOtp(args))
                    .flatMap(response -> registrationSuccess((JSONObject) response));
        } else {
            return i0_2.error(new OTPArgNotHandledException(args));
        }
    }

    //Request
    private o0_2 requestOtp(OTPArgs args) {
        return i0_2.fromObservable(
                api.initOPSendOtp(args, OTPStrategyType.REGISTER, false));
    }

    //Response
    private static o0_2 registrationSuccess(JSONObject response) {
        return i0_2.just(true);
    }

    @Override
    public i0_2<Object> executeOTP(String otpValue, OTPArgs args) {
        if (args instanceof OTPRegistration) {
            FinalizeRegistrationRequest registrationModel = ((OTPRegistration) args).getRegistrationModel();
            registrationModel.setOtpValue(otpValue);
            return i0_2.defer(() -> finalizeRegistration(registrationModel))
                    .flatMap(response -> parseRegistrationResponse((JSONObject) response));
        }
        return i0_2.error(new OTPArgNotHandledException(args));
    }

    //Request
    private o0_2 finalizeRegistration(FinalizeRegistrationRequest registrationModel) {
        return i0_2.fromObservable(api.finalizeOPSignUp(registrationModel));
    }

    //Response
    private static o0_2 parseRegistrationResponse(JSONObject response) {
        //check OTP response is valid or not.
        if (!ResponseJsonParser.isValidOtp(response)) {
            return i0_2.error(new OTPInvalidCodeException());
        }
        //data is valid. Parse the response.
        return i0_2.just(Objects.requireNonNull(JsonUtils.parseObject(response, FinalizeRegistrationResponse.class)));
    }

    @Override
    public i0_2 invalidOTP() {
        return OtpHelper.createOtpError(this);
    }

    @Override
    public void onOTPSuccess(WeakReference weakRef, OTPArgs args, Object result) {
        OtpHelper.finishWithResult(this, weakRef, args, result);
    }
}
